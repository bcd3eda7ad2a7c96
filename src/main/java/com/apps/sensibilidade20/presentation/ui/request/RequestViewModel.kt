/*
 * Backs the standard request screen: to TicketViewModel's shared ticket, comment and token
 * handling it adds one call that sends a request in viewModelScope.
 */
package com.apps.sensibilidade20.presentation.ui.request

import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.remoteconfig.CommentUseCase
import com.apps.sensibilidade20.domain.usecase.request.SentRequestUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RequestViewModel @Inject constructor(
    private val sentRequestUseCase: SentRequestUseCase,
    loadRewardedAdUseCase: LoadRewardedAdUseCase,
    showRewardedAdUseCase: ShowRewardedAdUseCase,
    preferencesHelper: Prefs,
    commentUseCase: CommentUseCase
) : TicketViewModel(loadRewardedAdUseCase, showRewardedAdUseCase, preferencesHelper, commentUseCase) {

    fun sendRequest(request: Request) {
        // No state is published for the send, so the screen gets no success or failure result from
        // this view model.
        viewModelScope.launch { sentRequestUseCase(request) }
    }
}
