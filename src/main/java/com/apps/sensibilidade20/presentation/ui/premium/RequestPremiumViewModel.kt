/*
 * Backs the premium request screen on top of TicketViewModel's ticket, comment and token handling.
 * It loads the device list for the pickers once at creation, submits a premium request and reports
 * its outcome. It also forwards banner lifecycle calls to the ads layer. The device list goes out
 * through a Flow that skips null, so resetUiStateDeviceList clears a handled result without
 * collectors seeing anything. The request outcome goes out through LiveData, Loading first, then
 * the state fetchData returns.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.device.DeviceUseCase
import com.apps.sensibilidade20.domain.usecase.premium.RequestPremiumUseCase
import com.apps.sensibilidade20.domain.usecase.remoteconfig.CommentUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import com.apps.sensibilidade20.presentation.common.makeCallApi
import com.apps.sensibilidade20.presentation.ui.request.TicketViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class RequestPremiumViewModel @Inject constructor(
    private val loadBannerUseCase: LoadBannerUseCase,
    private val adsManager: AdsManager,
    private val requestPremiumUseCase: RequestPremiumUseCase,
    private val deviceUseCase: DeviceUseCase,
    loadRewardedAdUseCase: LoadRewardedAdUseCase,
    showRewardedAdUseCase: ShowRewardedAdUseCase,
    preferencesHelper: Prefs,
    commentUseCase: CommentUseCase
) : TicketViewModel(loadRewardedAdUseCase, showRewardedAdUseCase, preferencesHelper, commentUseCase) {

    /**
     * The device list for the brand and model pickers, loaded once when the view model is created.
     * null (after resetUiStateDeviceList) is not passed on.
     */
    private val _uiStateDeviceList = MutableStateFlow<UiState<List<Device>>?>(UiState.Loading)
    val uiStateDeviceList: Flow<UiState<List<Device>>> = _uiStateDeviceList.filterNotNull()

    private val _uiStateRequest = MutableLiveData<UiState<Unit>>()
    val uiStateRequest: LiveData<UiState<Unit>> = _uiStateRequest

    init {
        // The initial Loading stays until makeCallApi returns the final state; this runs only in
        // init, so after resetUiStateDeviceList the list is not loaded again by this view model.
        viewModelScope.launch { _uiStateDeviceList.value = deviceUseCase().makeCallApi() }
    }

    fun resetUiStateDeviceList() {
        _uiStateDeviceList.value = null
    }

    fun requestPremium(request: Request) {
        viewModelScope.launch {
            _uiStateRequest.value = UiState.Loading
            // Each call publishes Loading before its own result, and every call launches a
            // separate request; nothing here cancels or merges a second one.
            _uiStateRequest.value = fetchData { requestPremiumUseCase(request) }
        }
    }

    /**
     * The banner is loaded through the use case but paused, resumed and destroyed through
     * adsManager.
     */
    fun loadBanner(container: ViewGroup) = loadBannerUseCase(container)

    fun pauseBanner() = adsManager.pauseBanner()

    fun resumeBanner() = adsManager.resumeBanner()

    fun destroyBanner() = adsManager.destroyBanner()
}
