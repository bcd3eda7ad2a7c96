/*
 * Holds model, device, languageAndCountry, a nullable token and a dpi flag.
 */
package com.apps.sensibilidade20.data.remote.dto

data class RequestDto(
    val model: String,
    var device: String,
    var languageAndCountry: String,
    var token: String?,
    var dpi: Boolean,
)
