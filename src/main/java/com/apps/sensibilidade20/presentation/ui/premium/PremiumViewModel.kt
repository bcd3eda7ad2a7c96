/*
 * Backs the premium list screen. On creation it starts collecting the premium list, publishing
 * Loading, then a Success for each emission, or an Error carrying the exception's message. The
 * screen clears a handled state with resetUiStateList and reports through dataList whether its
 * list is empty. verifyCount runs its callback only when the count check passes.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.premium.GetPremiumUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class PremiumViewModel @Inject constructor(
    private val getPremiumUseCase: GetPremiumUseCase,
    private val verifyCountUseCase: VerifyCountUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
) : ViewModel() {

    /**
     * null (after resetUiStateList) is not passed on, so collectors only ever see a state to handle.
     */
    private val _uiState = MutableStateFlow<UiState<List<Premium>>?>(null)
    val uiState: Flow<UiState<List<Premium>>> = _uiState.filterNotNull()

    private val _statusDataList = MutableLiveData(false)
    val statusDataList: LiveData<Boolean> = _statusDataList

    init {
        getPremiumList()
    }

    /**
     * Follows the list for the life of the view model: each change publishes a new Success.
     */
    private fun getPremiumList() {
        viewModelScope.launch {
            _uiState.value = UiState.Loading
            // Collection runs in viewModelScope, so it lasts until the view model is cleared;
            // after catch publishes an Error the flow completes and no further Success arrives.
            getPremiumUseCase()
                .catch { _uiState.value = UiState.Error(it.message ?: it.toString()) }
                .collect { _uiState.value = UiState.Success(it) }
        }
    }

    fun dataList(isEmpty: Boolean) {
        _statusDataList.value = isEmpty
    }

    fun resetUiStateList() {
        _uiState.value = null
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The load result is ignored here, so nothing in this view model records whether an ad is
        // ready.
        loadInterstitialAdUseCase(admobInterstitial) { }
    }

    fun showInterstitialAd(activity: Activity, onSuccess: () -> Unit) {
        showInterstitialAdUseCase(activity, onSuccess)
    }

    fun verifyCount(onSuccess: () -> Unit) {
        // onSuccess runs only when the count check returns true; otherwise nothing happens and the
        // caller gets no signal.
        if (verifyCountUseCase()) onSuccess()
    }
}
