package com.apps.sensibilidade20.data.remote.dto

import com.apps.sensibilidade20.domain.model.Premium

/**
 * A premium entry as stored under "data_premium"; the defaults give the no-argument constructor
 * the database mapping needs.
 */
data class PremiumDto(
    var title: String? = null,
    var general: Int = 0,
    var redDot: Int = 0,
    var scope2: Int = 0,
    var scope4: Int = 0,
    var awm: Int = 0,
    var lookFree: Int = 0,
    var dpi: Int = 0,
    var btnShot: Int = 0
) {
    fun toDomain(): Premium =
        Premium(title.orEmpty(), general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot)
}
