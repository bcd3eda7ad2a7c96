/*
 * The domain form of a favorite; an id of 0 lets Room generate the key on insert.
 */
package com.apps.sensibilidade20.domain.model

data class Favorite(
    val id: Int = 0,
    val title: String,
    val general: Int,
    val redDot: Int,
    val scope2: Int,
    val scope4: Int,
    val awm: Int,
    val lookFree: Int,
    val dpi: Int,
    val btnShot: Int,
    val idFav: String = ""
) {
    /**
     * idFav is dropped, and Sensitivity's remaining fields keep their defaults.
     */
    fun toSensitivity(): Sensitivity =
        Sensitivity(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot)
}
