package com.apps.sensibilidade20.data.local.entity.sensitivity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Matches the sensitivity_dpi table of MIGRATION_2_3, including its index
 * index_sensitivity_dpi_title_version.
 */
@Entity(tableName = "sensitivity_dpi", indices = [Index(value = ["title", "version"])])
data class SensitivityDpiEntity(
    @PrimaryKey
    val id: Int,
    val title: String,
    val general: Int,
    @ColumnInfo(name = "red_dot") val redDot: Int,
    val scope2: Int,
    val scope4: Int,
    val awm: Int,
    @ColumnInfo(name = "look_free") val lookFree: Int,
    val dpi: Int,
    @ColumnInfo(name = "btn_shot") val btnShot: Int,
    val model: String,
    val version: Int
)
