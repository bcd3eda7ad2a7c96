/*
 * Holds the generator screen's state: it loads and shows rewarded ads through use cases, reads and
 * raises the coin count kept in Prefs, and saves favorites. Ad load results and save results reach
 * the UI through LiveData. A save sets Loading first, then sets the result wrapped by fetchData.
 * The UI should call resetUiStateSaveFavorite after it has handled a result.
 */
package com.apps.sensibilidade20.presentation.ui.generator

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GenerateViewModel @Inject constructor(
    private val saveFavoriteUseCase: SaveFavoriteUseCase,
    private val loadRewardedAdUseCase: LoadRewardedAdUseCase,
    private val showRewardedAdUseCase: ShowRewardedAdUseCase,
    private val preferencesHelper: Prefs
) : ViewModel() {
    /**
     * The use case reports whether the ad loaded through the callback. postValue is used so the
     * value can be set from any thread.
     */
    fun loadRewardedAd(rewardedId: String) {
        loadRewardedAdUseCase(
            rewardedId
        ) {
            _rewardedAdLoaded.postValue(it)
        }
    }

    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        showRewardedAdUseCase(activity, onRewardEarned)
    }

    /**
     * Reads Prefs on every access, so the value is never cached here and always matches the stored
     * count.
     */
    val coins: Int
        get() = preferencesHelper.getCoin()

    private val _rewardedAdLoaded = MutableLiveData<Boolean>()
    val rewardedAdLoaded: LiveData<Boolean> = _rewardedAdLoaded

    private val _uiStateSaveFavorite = MutableLiveData<UiState<Int>?>()
    val uiStateSave: LiveData<UiState<Int>?> = _uiStateSaveFavorite

    /**
     * Reads the stored count and writes it back plus 2, so 5 becomes 7.
     */
    fun updateCoins() {
        preferencesHelper.saveCoin(preferencesHelper.getCoin() + 2)
    }

    /**
     * Setting null lets observers tell that the last Success or Error has been handled.
     */
    fun resetUiStateSaveFavorite() {
        _uiStateSaveFavorite.value = null
    }

    fun saveFavorite(model: Favorite) {
        viewModelScope.launch {
            // Loading is published before the suspend call, so the UI can show progress while it
            // waits.
            _uiStateSaveFavorite.value = UiState.Loading
            val resultState = fetchData { saveFavoriteUseCase(model) }
            // Only Success and Error are handled here. Any other state returned by fetchData
            // leaves Loading in place.
            when (resultState) {
                is UiState.Success -> {
                    _uiStateSaveFavorite.value = resultState
                }

                is UiState.Error -> {
                    _uiStateSaveFavorite.value = resultState
                }
            }
        }
    }
}
