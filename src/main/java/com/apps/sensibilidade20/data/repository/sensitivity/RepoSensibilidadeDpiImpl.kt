/*
 * Serves DPI sensitivities from the local Room table only, mapping each row to a domain object. A
 * model lookup with no match returns an empty list. A title and version lookup with no match
 * throws NoSuchElementException instead of returning null.
 */
package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.mapper.SensitivityDpiMapper
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import javax.inject.Inject

class RepoSensibilidadeDpiImpl @Inject constructor(
    private val dao: SensitivityDpiDao
) : RepoSensibilidadeDpi {

    override suspend fun getSensitivityDpiByModel(model: String): List<Sensitivity> =
        SensitivityDpiMapper.fromEntityListToDomainList(dao.getSensitivityDpiByModel(model))

    override suspend fun getSensitivityDpiById(title: String, version: Int): Sensitivity {
        val entity = dao.getSensitivityDpiById(title, version)
            ?: throw NoSuchElementException("No DPI sensitivity \"$title\" version $version")
        return SensitivityDpiMapper.toDomain(entity)
    }
}
