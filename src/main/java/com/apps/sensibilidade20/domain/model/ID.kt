package com.apps.sensibilidade20.domain.model

/**
 * A player id entered for a raffle.
 */
data class ID(
    val id: String
)
