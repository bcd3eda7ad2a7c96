/*
 * The same two lookups over the DPI rows: all rows of one model, or one row by title and version.
 */
package com.apps.sensibilidade20.domain.repository.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity

/**
 * Reads the stored DPI sensitivity table.
 */
interface RepoSensibilidadeDpi {
    suspend fun getSensitivityDpiByModel(model: String): List<Sensitivity>
    suspend fun getSensitivityDpiById(title: String, version: Int): Sensitivity
}
