/*
 * Room database holding a favorites table and two sensitivity tables of the same shape kept apart.
 * The schema is at version 3 and is not exported. Room implements each abstract accessor, and
 * generateDao returns the favorite DAO.
 */
package com.apps.sensibilidade20.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityDpiEntity
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityEntity

/**
 * Built by AppModule as "sensibilidade_20" with MIGRATION_1_2 and MIGRATION_2_3.
 */
@Database(
    entities = [FavoriteEntity::class, SensitivityEntity::class, SensitivityDpiEntity::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room hands back one DAO implementation bound to this database instance.
     */
    abstract fun generateDao(): FavoriteDao
    abstract fun sensitivityDao(): SensitivityDao
    abstract fun sensitivityDpiDao(): SensitivityDpiDao
}
