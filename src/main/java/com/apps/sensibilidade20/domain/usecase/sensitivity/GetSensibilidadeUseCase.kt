package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import javax.inject.Inject

/**
 * Every stored standard sensitivity of one model (brand), all versions.
 */
class GetSensibilidadeUseCase @Inject constructor(private val repository: RepoSensibilidade) {
    suspend operator fun invoke(model: String): List<Sensitivity> =
        repository.getSensitivityByModel(model)
}
