package com.apps.sensibilidade20.presentation.ui.favorite

import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.presentation.common.UiState

internal class FavoriteListStateHandler(
    private val fragment: FavoriteFragment
) {
    /**
     * A null state means nothing is pending, so it is ignored.
     */
    fun handle(state: UiState<List<Favorite>>?) {
        state?.let { fragment.handleUiStateList(it) }
    }
}
