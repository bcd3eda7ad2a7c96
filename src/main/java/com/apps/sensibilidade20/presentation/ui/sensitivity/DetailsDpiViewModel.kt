/*
 * Backs the DPI details screen. getSensitivityById fetches one entry by title and version,
 * publishing Loading and then the fetchData result, and also keeps a successful entry in
 * detailsList. saveFavorite stores a favourite and reports its UiState<Int> result the same way.
 * Interstitials are loaded by id, and after one is shown the next is loaded with the same id.
 * verifyCount runs its callback only when the button count check passes.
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
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensitivityDpiByIdUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * DetailsViewModel's counterpart for the DPI details screen: the options are looked up in the DPI
 * table.
 */
@HiltViewModel
class DetailsDpiViewModel @Inject constructor(
    private val getSensitivityDpiByIdUseCase: GetSensitivityDpiByIdUseCase,
    private val verifyCountUseCase: VerifyCountButtonUseCase,
    private val saveFavoriteUseCase: SaveFavoriteUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
) : ViewModel() {

    /**
     * Holds only the last successful entry; a later failed lookup leaves the previous one in
     * place.
     */
    private val _detailsList = MutableLiveData<Sensitivity>()
    val detailsList: LiveData<Sensitivity> = _detailsList

    private val _uiStateSensitivity = MutableLiveData<UiState<Sensitivity>>()
    val uiStateSensitivity: LiveData<UiState<Sensitivity>> = _uiStateSensitivity

    private val _uiStateSave = MutableLiveData<UiState<Int>>()
    val uiStateSave: LiveData<UiState<Int>> = _uiStateSave

    fun getSensitivityById(title: String, version: Int) {
        viewModelScope.launch {
            _uiStateSensitivity.value = UiState.Loading
            // fetchData turns the use case call into a UiState; for example, a successful lookup
            // of ("Galaxy A12", 2) sets detailsList to that entry, then uiStateSensitivity to
            // Success.
            val result = fetchData { getSensitivityDpiByIdUseCase(title, version) }
            // detailsList is set first, so observers reacting to Success can already read it.
            if (result is UiState.Success) _detailsList.value = result.data
            _uiStateSensitivity.value = result
        }
    }

    fun saveFavorite(model: Favorite) {
        viewModelScope.launch {
            _uiStateSave.value = UiState.Loading
            // Each save publishes Loading first, so observers can tell a new save from a repeated
            // result.
            _uiStateSave.value = fetchData { saveFavoriteUseCase(model) }
        }
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The empty callback ignores whether loading succeeded.
        loadInterstitialAdUseCase(admobInterstitial) { }
    }

    fun showInterstitialAd(activity: Activity, admobInterstitial: String) {
        // The next ad is loaded once the current one has been shown.
        showInterstitialAdUseCase(activity) { loadInterstitialAd(admobInterstitial) }
    }

    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase()) onSuccess()
    }
}
