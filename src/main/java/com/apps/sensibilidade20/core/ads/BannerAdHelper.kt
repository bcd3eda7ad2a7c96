/*
 * Loads one fixed-size banner ad into a given container and keeps it so the host can pause, resume
 * and destroy it with its lifecycle. Pause, resume and destroy do nothing while no banner is held,
 * so loadBanner must come first.
 */
package com.apps.sensibilidade20.core.ads

import android.content.Context
import android.view.ViewGroup
import com.apps.sensibilidade20.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerAdHelper @Inject constructor(
    private val context: Context
) {
    /**
     * The banner last loaded; null before the first load and after destroyBanner.
     */
    private var adView: AdView? = null

    fun loadBanner(container: ViewGroup) {
        // The view uses the container's context, while the ad unit id is read from the injected
        // context's resources.
        val banner = AdView(container.context)
        banner.adUnitId = context.getString(R.string.banner_ads_adaptive)
        banner.setAdSize(AdSize.BANNER)
        // Replaces whatever the container showed before.
        container.removeAllViews()
        container.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
        adView = banner
    }

    fun pauseBanner() {
        adView?.pause()
    }

    fun resumeBanner() {
        adView?.resume()
    }

    fun destroyBanner() {
        adView?.destroy()
        adView = null
    }
}
