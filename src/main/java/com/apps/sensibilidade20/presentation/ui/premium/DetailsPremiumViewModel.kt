package com.apps.sensibilidade20.presentation.ui.premium

import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.presentation.ui.player.DetailsPlayerViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The premium details screen saves favourites and shows a banner exactly as the player details
 * screen does.
 */
@HiltViewModel
class DetailsPremiumViewModel @Inject constructor(
    loadBannerUseCase: LoadBannerUseCase,
    adsManager: AdsManager,
    saveFavoriteUseCase: SaveFavoriteUseCase
) : DetailsPlayerViewModel(loadBannerUseCase, adsManager, saveFavoriteUseCase)
