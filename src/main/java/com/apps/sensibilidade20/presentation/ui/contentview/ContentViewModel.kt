/*
 * Holds the state for the content view screen. It starts loading two sensitivity lists as soon as
 * it is created and exposes each one through a StateFlow that begins at null. Each load runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Ad loading and showing, the
 * phone model lookup and the count check are passed straight to the injected use cases. The reset
 * methods put a flow back to null after a result has been read.
 */
package com.apps.sensibilidade20.presentation.ui.contentview

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.MainModels
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.phone.GetPhoneModelsUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.SensitivityDpiUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.SensitivityUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.makeCallApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContentViewModel @Inject constructor(
  private val verifyCountUseCase: VerifyCountUseCase,
  private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
  private val showInterstitialAdUseCase: ShowInterstitialAdUseCase,
  private val getPhoneModelsUseCase: GetPhoneModelsUseCase,
  private val sensitivityUseCase: SensitivityUseCase,
  private val sensitivityDpiUseCase: SensitivityDpiUseCase
) : ViewModel() {

  /**
   * Null means no result has arrived yet, or that the result was cleared by uiStateListReset.
   */
  private val _uiStateList = MutableStateFlow<UiState<List<Sensitivity>>?>(null)
  val uiStateList: StateFlow<UiState<List<Sensitivity>>?> = _uiStateList

  private val _uiStateDpiList = MutableStateFlow<UiState<List<Sensitivity>>?>(null)
  val uiStateDpiList: StateFlow<UiState<List<Sensitivity>>?> = _uiStateDpiList

  /**
   * The two loads run in separate coroutines, so either list may be published first.
   */
  init {
    getSensitivityList()
    getSensitivityDpiList()
  }

  private fun getSensitivityDpiList() {
    viewModelScope.launch {
      // Only a Success or an Error result is published. Any other UiState is dropped and the flow
      // keeps its previous value.
      val state = sensitivityDpiUseCase().makeCallApi()
      if (state is UiState.Success) {
        _uiStateDpiList.value = state
      } else if (state is UiState.Error) {
        _uiStateDpiList.value = state
      }
    }
  }

  private fun getSensitivityList() {
    viewModelScope.launch {
      val state = sensitivityUseCase().makeCallApi()
      if (state is UiState.Success) {
        _uiStateList.value = state
      } else if (state is UiState.Error) {
        _uiStateList.value = state
      }
    }
  }

  fun loadInterstitialAd(admobInterstitial: String) {
    // The empty callback ignores the result of the ad load, so callers cannot tell whether the ad
    // is ready.
    loadInterstitialAdUseCase(admobInterstitial, { })
  }

  fun phoneModels(): List<MainModels> {
    return getPhoneModelsUseCase()
  }

  fun showInterstitialAd(activity: Activity) {
    // The completion callback is empty, so nothing here reacts to the ad being shown or dismissed.
    showInterstitialAdUseCase(activity, { })
  }

  /**
   * Resetting to null makes the flow look as it did before any result arrived.
   */
  fun uiStateDpiListReset() {
    _uiStateDpiList.value = null
  }

  fun uiStateListReset() {
    _uiStateList.value = null
  }

  /**
   * onSuccess runs synchronously, and only when verifyCountUseCase returns true. A false result
   * does nothing and gives the caller no signal.
   */
  fun verifyCount(onSuccess: () -> Unit) {
    if (verifyCountUseCase()) {
      onSuccess.invoke()
    }
  }
}
