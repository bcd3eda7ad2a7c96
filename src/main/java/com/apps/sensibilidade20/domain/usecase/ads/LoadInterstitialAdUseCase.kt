/*
 * Passes the admobInterstitial string and a Boolean load callback straight to
 * AdsManager.loadInterstitialAd, returning its result.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import com.apps.sensibilidade20.core.ads.AdsManager
import javax.inject.Inject

class LoadInterstitialAdUseCase @Inject constructor(private val adsManager: AdsManager) {
    operator fun invoke(admobInterstitial: String, onAdLoaded: (Boolean) -> Unit) =
        adsManager.loadInterstitialAd(admobInterstitial, onAdLoaded)
}
