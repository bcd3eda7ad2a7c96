/*
 * Holds the favorites screen's state in three nullable StateFlows of UiState: one for the list,
 * one for a single delete and one for delete-all. Each operation runs in viewModelScope, sets
 * Loading first and then the outcome it gets through fetchData. Null is the idle value before the
 * first call and after the matching reset. The ad and count methods keep no state here.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.DeleteFavoriteAllUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.DeleteFavoriteUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.GetFavoriteListUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelFavorite @Inject constructor(
    private val getFavoriteListUseCase: GetFavoriteListUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val deleteFavoriteAllUseCase: DeleteFavoriteAllUseCase,
    private val verifyCountUseCase: VerifyCountUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
): ViewModel() {

    /**
     * Null until getFavoriteList runs, and again after resetUiStateList.
     */
    private val _uiStateList: MutableStateFlow<UiState<List<Favorite>>?> = MutableStateFlow(null)
    val uiStateList: StateFlow<UiState<List<Favorite>>?> = _uiStateList
    fun getFavoriteList() {
        viewModelScope.launch {
            _uiStateList.value = UiState.Loading
            // The list state is published from inside the fetch block, and a failure after it.
            val result = fetchData {
                // collect suspends until the flow completes, so each emission replaces the Success
                // value in turn, and the check below runs only after collection ends.
                getFavoriteListUseCase().collect { favorites ->
                    _uiStateList.value = UiState.Success(favorites)
                }
            }
            // A non-error result is dropped because the latest list has already been published.
            if (result is UiState.Error) _uiStateList.value = result
        }
    }
    fun resetUiStateList() {
        _uiStateList.value = null
    }

    /**
     * Carries the Int result of deleteFavoriteUseCase as wrapped by fetchData.
     */
    private val _uiStateDelete: MutableStateFlow<UiState<Int>?> = MutableStateFlow(null)
    val uiStateDelete: StateFlow<UiState<Int>?> = _uiStateDelete
    fun deleteFavorite(model: Favorite) {
        viewModelScope.launch {
            _uiStateDelete.value = UiState.Loading
            val state = fetchData { deleteFavoriteUseCase(model) }
            _uiStateDelete.value = state
        }
    }
    fun resetUiStateDelete() {
        _uiStateDelete.value = null
    }

    private val _uiStateDeleteAll: MutableStateFlow<UiState<Unit>?> = MutableStateFlow(null)
    val uiStateDeleteAll: StateFlow<UiState<Unit>?> = _uiStateDeleteAll
    fun deleteAllFavorite() {
        viewModelScope.launch {
            _uiStateDeleteAll.value = UiState.Loading
            val state = fetchData { deleteFavoriteAllUseCase() }
            _uiStateDeleteAll.value = state
        }
    }
    fun resetUiStateDeleteAll() {
        _uiStateDeleteAll.value = null
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The second argument is an empty lambda, so nothing in this class reacts to it.
        loadInterstitialAdUseCase(
            admobInterstitial,
            {}
        )
    }

    fun showInterstitialAd(activity: Activity) {
        showInterstitialAdUseCase(
            activity,
            {}
        )
    }

    /**
     * onSuccess runs synchronously on the caller's thread, and only when verifyCountUseCase
     * returns true; otherwise the call does nothing.
     */
    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase())
            onSuccess()
    }
}
