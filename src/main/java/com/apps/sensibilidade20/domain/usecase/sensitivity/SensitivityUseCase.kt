package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositorySensitivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The stored standard list, then the API's list when a sync was due.
 */
class SensitivityUseCase @Inject constructor(private val repository: RepositorySensitivity) {
    operator fun invoke(): Flow<List<Sensitivity>> = repository.getSensitivity()
}
