/*
 * Two suspending lookups: every row of one model as a list, or the single row for a title and
 * version.
 */
package com.apps.sensibilidade20.domain.repository.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity

/**
 * Reads the stored standard sensitivity table.
 */
interface RepoSensibilidade {
    suspend fun getSensitivityByModel(model: String): List<Sensitivity>
    suspend fun getSensitivityById(title: String, version: Int): Sensitivity
}
