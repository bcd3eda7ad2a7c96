/*
 * Maps each UiState emission to view changes on PremiumFragment: Loading shows the spinner,
 * Success fills the list and updates the empty flag, and Error shows an alert then resets the list
 * state. It reads the fragment's binding, so it must only collect while the fragment's view
 * exists.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.presentation.common.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumStateCollector(
    private val fragment: PremiumFragment
) : FlowCollector<UiState<List<Premium>>> {
    override suspend fun emit(value: UiState<List<Premium>>) {
        when (value) {
            is UiState.Loading -> {
                UtilsCommon.show(fragment.binding.progressbar)
            }

            is UiState.Success -> {
                UtilsCommon.hide(fragment.binding.progressbar)
                (fragment.binding.recyclerView.adapter as PremiumAdapter)
                    .submitList(value.data.reversed())

                if (value.data.isEmpty()) {
                    // This flag feeds statusDataList, which checkNoItem observes to swap the
                    // placeholder and request button.
                    fragment.viewModel.dataList(true)
                } else {
                    fragment.viewModel.dataList(false)
                }
                fragment.checkNoItem()
            }

            is UiState.Error -> {
                UtilsCommon.hide(fragment.binding.progressbar)

                UtilsMessage.showAlert(fragment.requireContext(), "ERROR", value.message)

                fragment.viewModel.resetUiStateList()
            }

            else -> Unit
        }
    }
}
