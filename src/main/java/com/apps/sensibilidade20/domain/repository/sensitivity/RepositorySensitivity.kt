/*
 * Gives the standard sensitivity lists as a Flow, obtained without suspending.
 */
package com.apps.sensibilidade20.domain.repository.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import kotlinx.coroutines.flow.Flow

interface RepositorySensitivity {
    fun getSensitivity(): Flow<List<Sensitivity>>
}
