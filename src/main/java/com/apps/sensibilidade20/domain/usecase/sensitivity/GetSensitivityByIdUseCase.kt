package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import javax.inject.Inject

/**
 * One stored standard sensitivity by title and version; throws when there is none.
 */
class GetSensitivityByIdUseCase @Inject constructor(private val repository: RepoSensibilidade) {
    suspend operator fun invoke(title: String, version: Int): Sensitivity =
        repository.getSensitivityById(title, version)
}
