/*
 * saveFavorite publishes Loading and then the save result on uiStateSave. The four banner methods
 * relay to LoadBannerUseCase and AdsManager, so it is up to the fragment to call load, pause,
 * resume and destroy in step with its own lifecycle.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Saves a shown setting as a favourite and drives the banner of a details screen. Open, because
 * the premium details screen does the same (DetailsPremiumViewModel).
 */
@HiltViewModel
open class DetailsPlayerViewModel @Inject constructor(
    private val loadBannerUseCase: LoadBannerUseCase,
    private val adsManager: AdsManager,
    private val saveFavoriteUseCase: SaveFavoriteUseCase
) : ViewModel() {

    /**
     * Backing field; only this class writes it, while observers get the read-only view below.
     */
    private val _uiStateSave = MutableLiveData<UiState<Int>>()
    val uiStateSave: LiveData<UiState<Int>> = _uiStateSave

    fun saveFavorite(favorite: Favorite) {
        viewModelScope.launch {
            // Both assignments run on the main thread under viewModelScope, so an active observer
            // sees Loading before Success with the new row's Int, or before Error with the
            // exception message.
            _uiStateSave.value = UiState.Loading
            _uiStateSave.value = fetchData { saveFavoriteUseCase(favorite) }
        }
    }

    /**
     * Returns whatever loadBanner returns; the pause, resume and destroy calls below act on the
     * banner through AdsManager.
     */
    fun loadBanner(container: ViewGroup) = loadBannerUseCase(container)

    fun pauseBanner() = adsManager.pauseBanner()

    fun resumeBanner() = adsManager.resumeBanner()

    fun destroyBanner() = adsManager.destroyBanner()
}
