package com.apps.sensibilidade20.data.remote.dto

/**
 * Brand and model from the device list; a missing field stays empty.
 */
data class DeviceDto(
    val brand: String = "",
    val model: String = ""
)
