package com.apps.sensibilidade20.data.remote.dto

import com.apps.sensibilidade20.domain.model.Players

/**
 * A player as stored in the Realtime Database; the defaults give the no-argument constructor the
 * database mapping needs.
 */
data class PlayersDto(
    var title: String = "",
    var player: String = "",
    var general: Int = 0,
    var redDot: Int = 0,
    var scope2: Int = 0,
    var scope4: Int = 0,
    var awm: Int = 0,
    var lookFree: Int = 0,
    var dpi: Int = 0,
    var btnShot: Int = 0,
    var token: String = "",
    var language: String = ""
) {
    fun toDomain(): Players =
        Players(title, player, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot, token, language)
}
