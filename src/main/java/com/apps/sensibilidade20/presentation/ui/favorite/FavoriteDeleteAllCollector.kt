/*
 * Turns each delete-all state from the ViewModel into UI feedback for FavoriteFragment: a progress
 * bar while loading, a toast on success, and an alert with the message on error.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.presentation.common.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteDeleteAllCollector(
    private val fragment: FavoriteFragment
) : FlowCollector<UiState<Unit>?> {

    override suspend fun emit(value: UiState<Unit>?) {
        // Null and any other state do nothing; both the success and error branches hide the
        // progress bar first and then ask the ViewModel to reset the delete-all state.
        when (value) {
            is UiState.Loading -> {
                UtilsCommon.show(fragment.binding.progressBar)
            }
            is UiState.Success -> {
                UtilsCommon.hide(fragment.binding.progressBar)
                UtilsMessage.toast(fragment.requireContext(), fragment.getString(R.string.msg_sensitivity_deleted))
                fragment.viewModel.resetUiStateDeleteAll()
            }
            is UiState.Error -> {
                UtilsCommon.hide(fragment.binding.progressBar)
                UtilsMessage.showAlert(fragment.requireContext(), "ERROR", value.message)
                fragment.viewModel.resetUiStateDeleteAll()
            }
            else -> Unit
        }
    }
}
