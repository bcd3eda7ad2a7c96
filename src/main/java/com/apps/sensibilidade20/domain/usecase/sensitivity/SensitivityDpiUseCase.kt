package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositoryDpiSensitivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The stored DPI list, then the API's list when a sync was due.
 */
class SensitivityDpiUseCase @Inject constructor(private val repository: RepositoryDpiSensitivity) {
    operator fun invoke(): Flow<List<Sensitivity>> = repository.getSensitivityDpi()
}
