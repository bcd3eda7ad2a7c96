/*
 * Supplies DPI sensitivity data by emitting the locally stored rows first and then, when a sync is
 * due, fetching from the API, replacing the table and emitting the fresh list, so a collector can
 * receive up to two lists. Refresh failures are printed and swallowed, so the flow still completes
 * normally.
 */
package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.mapper.SensitivityDpiMapper
import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositoryDpiSensitivity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class RepositoryDpiSensitivityImpl @Inject constructor(
    private val dao: SensitivityDpiDao,
    private val api: Api
) : RepositoryDpiSensitivity {

    override fun getSensitivityDpi(): Flow<List<Sensitivity>> = flow {
        // Only the first value of the DAO flow is read, and a null or empty result skips the
        // cached emission.
        val local = dao.getSensitivityDpi().firstOrNull()
        if (!local.isNullOrEmpty()) {
            emit(SensitivityDpiMapper.fromEntityListToDomainList(local))
        }

        val countLocal = dao.getSensitivityDpiCount()
        val remoteDateLocal = SensibilidadeApp.prefs.getLastRemoteDate()
        val localDate = SensibilidadeApp.prefs.getLastSyncDate()
        // Refresh from the API when the local table is empty or the stored dates differ
        if (remoteDateLocal != localDate || countLocal == 0) {
            try {
                val response = api.getSensitivityDpi()
                if (response.isSuccessful) {
                    val sensitivityData = response.body()?.map { SensitivityDpiMapper.toDomainApi(it) } ?: emptyList()
                    dao.deleteDpiAll()
                    dao.insertDpiAll(sensitivityData.map { SensitivityDpiMapper.fromDomainToEntity(it) })
                    // Storing the same date under both keys makes the dates equal, so later calls
                    // refetch only when the table is empty or one of the dates changes.
                    SensibilidadeApp.prefs.saveLastRemoteDate(remoteDateLocal)
                    SensibilidadeApp.prefs.saveLastSyncDate(remoteDateLocal)
                    emit(sensitivityData)
                } else {
                    throw Exception("Error al obtener datos: ${response.code()}")
                }
            } catch (e: Exception) {
                println("Error al sincronizar con la API: ${e.message}")
            }
        }
    }
}
