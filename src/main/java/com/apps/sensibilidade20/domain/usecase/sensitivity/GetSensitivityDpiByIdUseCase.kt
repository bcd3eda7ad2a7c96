package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import javax.inject.Inject

/**
 * One stored DPI sensitivity by title and version; throws when there is none.
 */
class GetSensitivityDpiByIdUseCase @Inject constructor(private val repository: RepoSensibilidadeDpi) {
    suspend operator fun invoke(title: String, version: Int): Sensitivity =
        repository.getSensitivityDpiById(title, version)
}
