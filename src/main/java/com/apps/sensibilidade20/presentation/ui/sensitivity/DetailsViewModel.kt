/*
 * Backs a sensitivity detail screen by fetching one Sensitivity by title and version, saving
 * favorites, and driving interstitial ads and a button-count gate. The fetch and the save each run
 * in viewModelScope and post Loading first. They then pass the fetchData result to their LiveData,
 * and a successful fetch also fills detailsList. Showing an ad starts loading the next one from
 * the show use case's callback.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountButtonUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensitivityByIdUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val getSensitivityByIdUseCase: GetSensitivityByIdUseCase,
    private val verifyCountUseCase: VerifyCountButtonUseCase,
    private val saveFavoriteUseCase: SaveFavoriteUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
) : ViewModel() {

    /**
     * Holds the last successfully fetched Sensitivity; an Error result leaves the previous value
     * in place.
     */
    private val _detailsList = MutableLiveData<Sensitivity>()
    val detailsList: LiveData<Sensitivity> = _detailsList

    private val _uiStateSensitivity = MutableLiveData<UiState<Sensitivity>>()
    val uiStateSensitivity: LiveData<UiState<Sensitivity>> = _uiStateSensitivity

    /**
     * Published as uiStateSave; the Int in a Success comes from saveFavoriteUseCase.
     */
    private val _uiStateSaveFavorite = MutableLiveData<UiState<Int>>()
    val uiStateSave: LiveData<UiState<Int>> = _uiStateSaveFavorite

    fun getSensitivityById(title: String, version: Int) {
        viewModelScope.launch {
            _uiStateSensitivity.value = UiState.Loading
            // Only Success and Error are forwarded, so any other result leaves the state at
            // Loading.
            when (val result = fetchData {
                getSensitivityByIdUseCase(title, version)
            }) {
                is UiState.Success -> {
                    // detailsList is set before the Success state, so an observer reacting to
                    // Success can already read the new value.
                    _detailsList.value = result.data
                    _uiStateSensitivity.value = result
                }

                is UiState.Error -> _uiStateSensitivity.value = result
                else -> Unit
            }
        }
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The load result is ignored
        loadInterstitialAdUseCase.invoke(admobInterstitial) { }
    }

    fun saveFavorite(model: Favorite) {
        viewModelScope.launch {
            _uiStateSaveFavorite.value = UiState.Loading
            // Like the fetch, any result other than Success or Error keeps the save state at
            // Loading.
            when (val result = fetchData { saveFavoriteUseCase(model) }) {
                is UiState.Success -> _uiStateSaveFavorite.value = result
                is UiState.Error -> _uiStateSaveFavorite.value = result
                else -> Unit
            }
        }
    }

    fun showInterstitialAd(activity: Activity, admobInterstitial: String) {
        // Preload the next ad once the current one has been shown
        showInterstitialAdUseCase.invoke(activity) {
            loadInterstitialAd(admobInterstitial)
        }
    }

    /**
     * onSuccess runs at once, and only when the use case returns true; otherwise nothing happens.
     */
    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase.invoke()) {
            onSuccess()
        }
    }
}
