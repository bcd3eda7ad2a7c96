package com.apps.sensibilidade20.domain.model

/**
 * A request for a device's sensitivity; device is the build device name, token may be null.
 */
data class Request(
    val model: String,
    val device: String,
    val languageAndCountry: String,
    val token: String?,
    val dpi: Boolean
)
