package com.apps.sensibilidade20.presentation.common

/**
 * The state of one load or action. A plain abstract class rather than a sealed one: several
 * `when`s over it list only some of the states.
 */
abstract class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
