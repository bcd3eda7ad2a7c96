/*
 * Gives callers one singleton entry point for rewarded, interstitial and banner ads by forwarding
 * each call to an injected helper. Rewarded display is the only logic handled here, and it reads
 * the ad the rewarded helper has already loaded.
 */
package com.apps.sensibilidade20.core.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.ads.FullScreenContentCallback
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdsManager @Inject constructor(
    private val context: Context,
    private val rewardedAdHelper: RewardedAdHelper,
    private val bannerAdHelper: BannerAdHelper,
    private val interstitialAdHelper: InterstitialAdHelper
) {

    // Rewarded
    fun loadRewardedAd(rewardedId: String, onAdLoaded: (Boolean) -> Unit) {
        rewardedAdHelper.loadRewardedAd(rewardedId, onAdLoaded)
    }

    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        // When no rewarded ad is loaded, a short toast is shown instead and onRewardEarned is
        // never called.
        rewardedAdHelper.rewardedAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {}
            // onRewardEarned runs from the reward listener, so only when the user earns the
            // reward, not when the ad closes.
            ad.show(activity) {
                onRewardEarned() // si se gana la recompensa
            }
        } ?: Toast.makeText(context, "El anuncio no se ha cargado aún", Toast.LENGTH_SHORT).show()
    }

    // Interstitial
    fun loadInterstitialAd(admobInterstitial: String, onAdLoaded: (Boolean) -> Unit) {
        interstitialAdHelper.loadInterstitialAd(admobInterstitial, onAdLoaded)
    }

    /**
     * onAdClosed always runs: after dismissal, after a failed show, or at once when no ad is
     * loaded.
     */
    fun showInterstitialAd(activity: Activity, onAdClosed: () -> Unit) {
        interstitialAdHelper.showInterstitialAd(activity, onAdClosed)
    }

    // Banner
    fun loadBanner(container: ViewGroup) {
        bannerAdHelper.loadBanner(container)
    }

    fun pauseBanner() {
        bannerAdHelper.pauseBanner()
    }

    fun resumeBanner() {
        bannerAdHelper.resumeBanner()
    }

    fun destroyBanner() {
        bannerAdHelper.destroyBanner()
    }
}
