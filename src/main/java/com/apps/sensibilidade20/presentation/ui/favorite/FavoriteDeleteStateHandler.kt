/*
 * Drops null delete states and passes the rest to FavoriteFragment.handleUiStateDelete.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import com.apps.sensibilidade20.presentation.common.UiState

internal class FavoriteDeleteStateHandler(
    private val fragment: FavoriteFragment
) {
    fun handle(state: UiState<Int>?) {
        state?.let { fragment.handleUiStateDelete(it) }
    }
}
