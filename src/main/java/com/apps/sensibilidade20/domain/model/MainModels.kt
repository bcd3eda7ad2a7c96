package com.apps.sensibilidade20.domain.model

/**
 * One phone brand on the home list; title is the model value the sensitivity data uses.
 */
data class MainModels(
    val title: String
)
