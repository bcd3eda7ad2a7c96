/*
 * Parcelable player record holding a title, a name, integer settings, a token and a language;
 * every field defaults to "" or 0, so it can be built with no arguments.
 */
package com.apps.sensibilidade20.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Players(
    var title: String = "",
    var player: String = "",
    var general: Int = 0,
    var redDot: Int = 0,
    var scope2: Int = 0,
    var scope4: Int = 0,
    val awm: Int = 0,
    val lookFree: Int = 0,
    val dpi: Int = 0,
    val btnShot: Int = 0,
    val token: String = "",
    var language: String = ""
) : Parcelable
