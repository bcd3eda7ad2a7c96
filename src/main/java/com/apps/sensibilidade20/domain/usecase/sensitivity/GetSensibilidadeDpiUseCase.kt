package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import javax.inject.Inject

/**
 * Every stored DPI sensitivity of one model (brand), all versions.
 */
class GetSensibilidadeDpiUseCase @Inject constructor(private val repository: RepoSensibilidadeDpi) {
    suspend operator fun invoke(model: String): List<Sensitivity> =
        repository.getSensitivityDpiByModel(model)
}
