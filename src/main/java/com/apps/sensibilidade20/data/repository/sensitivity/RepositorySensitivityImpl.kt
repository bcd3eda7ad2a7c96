/*
 * Serves the sensitivity list as a Flow that first emits the locally stored rows, then refreshes
 * from the Api when the table is empty or the two saved dates differ. A successful refresh
 * replaces the table, sets both dates to the same value and emits the new list; any failure is
 * only printed, so collectors get zero, one or two emissions and never an error.
 */
package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.mapper.SensitivityMapper
import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositorySensitivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class RepositorySensitivityImpl @Inject constructor(
    private val dao: SensitivityDao,
    private val api: Api
) : RepositorySensitivity {

    override fun getSensitivity(): Flow<List<Sensitivity>> = flow {

        // firstOrNull takes one snapshot of the DAO flow, so later database changes are not
        // emitted here.
        val localData = dao.getSensitivity().firstOrNull()

        if (!localData.isNullOrEmpty()) {
            emit(SensitivityMapper.fromEntityListToDomainList(localData))
        }

        val remoteDate = SensibilidadeApp.prefs.lastRemoteDate
        // Example: lastRemoteDate "B" with lastSyncDate "A" triggers a fetch even with rows
        // present; after success both hold "B" and later calls skip the network.
        val shouldFetchFromApi = dao.getSensitivityCount() == 0 || remoteDate != SensibilidadeApp.prefs.lastSyncDate

        if (shouldFetchFromApi) {
            try {
                val response = api.getSensitivity()
                if (response.isSuccessful) {
                    val sensitivities = response.body()?.map {
                        SensitivityMapper.toDomainApi(it)
                    } ?: emptyList()

                    // A null body maps to an empty list, so this can clear the table and insert
                    // nothing.
                    dao.deleteAll()
                    val entities = sensitivities.map { SensitivityMapper.fromDomainToEntity(it) }
                    dao.insertAll(entities)

                    SensibilidadeApp.prefs.saveLastRemoteDate(remoteDate)
                    SensibilidadeApp.prefs.saveLastSyncDate(remoteDate)

                    emit(sensitivities)
                } else {
                    throw Exception("Error al obtener datos: ${response.code()}")
                }
            } catch (e: Exception) {
                println("Error al sincronizar con la API: ${e.message}")
            }
        }
    }

}
