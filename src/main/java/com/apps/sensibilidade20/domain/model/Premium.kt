/*
 * Parcelable settings record with Sensitivity's value fields but no id, model or version; every
 * field has a default.
 */
package com.apps.sensibilidade20.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Premium(
    val title: String = "",
    val general: Int = 0,
    val redDot: Int = 0,
    val scope2: Int = 0,
    val scope4: Int = 0,
    val awm: Int = 0,
    val lookFree: Int = 0,
    val dpi: Int = 0,
    val btnShot: Int = 0
) : Parcelable
