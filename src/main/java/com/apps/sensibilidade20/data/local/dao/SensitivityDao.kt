/*
 * Room access to the sensitivity table. It can observe or count all rows, clear them, bulk-insert
 * a list, list the rows for one model, or fetch a single row by title and version.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SensitivityDao {

    @Query("SELECT * FROM sensitivity")
    fun getSensitivity(): Flow<List<SensitivityEntity>>

    @Query("SELECT COUNT(*) FROM sensitivity")
    suspend fun getSensitivityCount(): Int

    @Query("DELETE FROM sensitivity")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites any row with the same primary key id, so inserting a list again updates
     * it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sensitivities: List<SensitivityEntity>)

    @Query("SELECT * FROM sensitivity WHERE model = :model")
    suspend fun getSensitivityByModel(model: String): List<SensitivityEntity>

    /**
     * LIMIT 1 keeps only the first matching row; the result is null when none matches.
     */
    @Query("SELECT * FROM sensitivity WHERE title = :title AND version = :version LIMIT 1")
    suspend fun getSensitivityById(title: String, version: Int): SensitivityEntity?
}
