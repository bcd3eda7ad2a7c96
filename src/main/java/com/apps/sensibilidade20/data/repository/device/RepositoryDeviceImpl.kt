package com.apps.sensibilidade20.data.repository.device

import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.data.remote.dto.DeviceDto
import com.apps.sensibilidade20.data.remote.mappers.DeviceMapper
import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.repository.device.RepositoryDevice

import javax.inject.Inject

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RepositoryDeviceImpl @Inject constructor(
    private val api: Api
) : RepositoryDevice {

    /**
     * Each collection enqueues a new request and emits exactly one list; a failed call or an error
     * reply is thrown from collect instead.
     */
    override suspend fun getListDevice(): Flow<List<Device>> = flow {
        val deviceList = suspendCancellableCoroutine<List<Device>> { cont ->
            // Inicia a requisição assíncrona
            api.getDevicesAll().enqueue(object : Callback<ArrayList<DeviceDto>> {
                override fun onResponse(
                    call: Call<ArrayList<DeviceDto>>,
                    response: Response<ArrayList<DeviceDto>>
                ) {
                    // A non-2xx reply is an error; a 2xx reply with no body becomes an empty list.
                    if (!response.isSuccessful) {
                        cont.resumeWithException(Exception("Error al obtener datos: ${response.code()}"))
                        return
                    }
                    val list = response.body()?.map { DeviceMapper.toDomain(it) } ?: emptyList()
                    // If the collector was cancelled before the reply, the list is dropped.
                    cont.resume(list) { } // Retorna a lista para a coroutina
                }

                override fun onFailure(call: Call<ArrayList<DeviceDto>>, t: Throwable) {
                    cont.resumeWithException(t) // Retorna o erro para a coroutina
                }
            })
        }

        // Emitir a lista obtida para o Flow
        emit(deviceList)
    }
}
