/*
 * Serves plain sensitivities from the local Room table and maps each row to the domain model. An
 * unknown model yields an empty list, but a missing title and version pair throws
 * NoSuchElementException with both in the message.
 */
package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.mapper.SensitivityMapper
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import javax.inject.Inject

class RepoSensibilidadeImpl @Inject constructor(
    private val dao: SensitivityDao
) : RepoSensibilidade {

    override suspend fun getSensitivityByModel(model: String): List<Sensitivity> =
        SensitivityMapper.fromEntityListToDomainList(dao.getSensitivityByModel(model))

    override suspend fun getSensitivityById(title: String, version: Int): Sensitivity {
        val entity = dao.getSensitivityById(title, version)
            ?: throw NoSuchElementException("No sensitivity \"$title\" version $version")
        return SensitivityMapper.toDomain(entity)
    }
}
