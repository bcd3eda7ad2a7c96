/*
 * Room access to the favorite table. It inserts and deletes single rows, clears the table, and
 * observes every row, newest id first, as a Flow that re-emits after each change.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {

    /**
     * Returns the new row id; an id of 0 lets Room generate it.
     */
    @Insert
    suspend fun insert(sensitivity: FavoriteEntity): Long

    @Delete
    suspend fun delete(sensitivity: FavoriteEntity): Int

    @Query("DELETE FROM favorite")
    suspend fun deleteAll()

    @Query("SELECT * FROM favorite ORDER BY id DESC")
    fun getFavoriteList(): Flow<List<FavoriteEntity>>
}
