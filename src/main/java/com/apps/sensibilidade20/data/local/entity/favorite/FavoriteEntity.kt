package com.apps.sensibilidade20.data.local.entity.favorite

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns keep their camelCase names, as MIGRATION_1_2 creates them.
 */
@Entity(tableName = "favorite")
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val title: String,
    val general: Int,
    val redDot: Int,
    val scope2: Int,
    val scope4: Int,
    val awm: Int,
    val lookFree: Int,
    val dpi: Int,
    val btnShot: Int
)
