/*
 * A phone's brand and model as the domain layer holds them.
 */
package com.apps.sensibilidade20.domain.model

data class Device(
    val brand: String,
    val model: String
)
