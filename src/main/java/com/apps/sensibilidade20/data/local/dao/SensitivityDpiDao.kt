/*
 * Room access to the sensitivity_dpi table, which has the same operations as the plain sensitivity
 * table. It observes or counts the rows, clears them, bulk-inserts a list, lists the rows for one
 * model, or fetches one row by title and version.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityDpiEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SensitivityDpiDao {

    @Query("SELECT * FROM sensitivity_dpi")
    fun getSensitivityDpi(): Flow<List<SensitivityDpiEntity>>

    @Query("SELECT COUNT(*) FROM sensitivity_dpi")
    suspend fun getSensitivityDpiCount(): Int

    @Query("DELETE FROM sensitivity_dpi")
    suspend fun deleteDpiAll()

    /**
     * With REPLACE, an incoming row whose id already exists replaces the stored one instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDpiAll(sensitivities: List<SensitivityDpiEntity>)

    @Query("SELECT * FROM sensitivity_dpi WHERE model = :model")
    suspend fun getSensitivityDpiByModel(model: String): List<SensitivityDpiEntity>

    /**
     * Returns only the first match, or null when no row has that title and version.
     */
    @Query("SELECT * FROM sensitivity_dpi WHERE title = :title AND version = :version LIMIT 1")
    suspend fun getSensitivityDpiById(title: String, version: Int): SensitivityDpiEntity?
}
