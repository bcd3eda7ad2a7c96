package com.apps.sensibilidade20.presentation.common

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Runs block and wraps its result: Success, or Error with the exception's message.
 */
suspend fun <T> fetchData(block: suspend () -> T): UiState<T> =
    try {
        UiState.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        UiState.Error(e.message ?: e.toString())
    }

/**
 * Collects the whole flow and gives its last value as Success; Error when the flow throws or
 * ends without a value. Only for flows that complete.
 */
suspend fun <T> Flow<T>.makeCallApi(): UiState<T> =
    try {
        var last: UiState<T> = UiState.Error("No data")
        collect { last = UiState.Success(it) }
        last
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        UiState.Error(e.message ?: e.toString())
    }
