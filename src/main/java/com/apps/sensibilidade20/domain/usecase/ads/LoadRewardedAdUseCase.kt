/*
 * Passes the rewardedId string and a Boolean load callback straight to AdsManager.loadRewardedAd,
 * returning its result.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import com.apps.sensibilidade20.core.ads.AdsManager
import javax.inject.Inject

class LoadRewardedAdUseCase @Inject constructor(private val adsManager: AdsManager) {
    operator fun invoke(rewardedId: String, onAdLoaded: (Boolean) -> Unit) =
        adsManager.loadRewardedAd(rewardedId, onAdLoaded)
}
