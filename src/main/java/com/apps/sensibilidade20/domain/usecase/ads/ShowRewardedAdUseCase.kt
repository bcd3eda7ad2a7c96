/*
 * Has AdsManager show the rewarded ad in the given Activity, handing over onRewardEarned
 * unchanged, and returns its result.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import android.app.Activity
import com.apps.sensibilidade20.core.ads.AdsManager
import javax.inject.Inject

class ShowRewardedAdUseCase @Inject constructor(private val adsManager: AdsManager) {
    operator fun invoke(activity: Activity, onRewardEarned: () -> Unit) =
        adsManager.showRewardedAd(activity, onRewardEarned)
}
