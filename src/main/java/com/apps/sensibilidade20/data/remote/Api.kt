/*
 * Retrofit endpoints relative to the base URL. The device list comes back as a Call, while both
 * sensitivity lists are suspend calls whose Response lets callers check the HTTP status.
 */
package com.apps.sensibilidade20.data.remote

import com.apps.sensibilidade20.data.remote.dto.DeviceDto
import com.apps.sensibilidade20.data.remote.dto.SensitivityDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

interface Api {

    @GET("devices")
    fun getDevicesAll(): Call<ArrayList<DeviceDto>>

    @GET("sensitivity")
    suspend fun getSensitivity(): Response<List<SensitivityDto>>

    @GET("sensitivity_dpi")
    suspend fun getSensitivityDpi(): Response<List<SensitivityDto>>
}
