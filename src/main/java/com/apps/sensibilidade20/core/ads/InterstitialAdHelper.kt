package com.apps.sensibilidade20.core.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterstitialAdHelper @Inject constructor(
    private val context: Context
) {
    /**
     * Holds at most one ad, and it is null when no ad has loaded, a load failed, or a shown ad was
     * dismissed or failed to show.
     */
    private var interstitialAd: InterstitialAd? = null

    fun loadInterstitialAd(admobInterstitial: String, onAdLoaded: (Boolean) -> Unit) {
        val adRequest = AdRequest.Builder().build()

        // Each load replaces whatever ad is held, whether the load succeeds or fails.
        InterstitialAd.load(
            context,
            admobInterstitial,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Cleared so that an ad from an earlier load is not shown after this failure.
                    interstitialAd = null
                    onAdLoaded(false)
                }
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    onAdLoaded(true)
                }
            }
        )
    }

    fun showInterstitialAd(activity: Activity, onAdClosed: () -> Unit) {
        interstitialAd?.let { ad ->
            // Se crean un callback cuando el anuncio se cierre
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Dropping the reference means the next show needs a fresh load.
                    interstitialAd = null // Se borra la referencia
                    onAdClosed()
                }

                // An ad that cannot be shown (expired, say) is dropped too, and the caller goes on.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    onAdClosed()
                }
            }
            ad.show(activity)
        } ?: run {
            // Si no hay anuncio, se llama directamente al callback
            onAdClosed()
        }
    }
}
