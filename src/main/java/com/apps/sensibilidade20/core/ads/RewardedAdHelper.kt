/*
 * Loads a rewarded ad for a given ad unit id and keeps it in rewardedAd for another class to show.
 * The load is asynchronous: the field changes only when a callback runs. The caller learns the
 * outcome through onAdLoaded, with true when the ad is stored and false when the field is cleared.
 */
package com.apps.sensibilidade20.core.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardedAdHelper @Inject constructor(
    private val context: Context
) {
    /**
     * Null when no ad has loaded or the last load failed. AdsManager shows it.
     */
    var rewardedAd: RewardedAd? = null

    fun loadRewardedAd(rewardedId: String, onAdLoaded: (Boolean) -> Unit) {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            context,
            rewardedId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load clears any earlier ad, so a stale one is never shown.
                    rewardedAd = null
                    onAdLoaded(false)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    onAdLoaded(true)
                }
            }
        )
    }
}
