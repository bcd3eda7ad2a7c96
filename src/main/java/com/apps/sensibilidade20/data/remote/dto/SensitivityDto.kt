package com.apps.sensibilidade20.data.remote.dto

/**
 * One entry of the sensitivity and sensitivity_dpi lists, read by Gson. The defaults give Gson a
 * no-argument constructor, so a missing field keeps its default.
 */
data class SensitivityDto(
    val id: Int = 0,
    val title: String = "",
    val general: Int = 0,
    val redDot: Int = 0,
    val scope2: Int = 0,
    val scope4: Int = 0,
    val awm: Int = 0,
    val lookFree: Int = 0,
    val dpi: Int = 0,
    val btnShot: Int = 0,
    val model: String = "",
    val version: Int = 0
)
