package com.apps.sensibilidade20.domain.usecase.count

import com.apps.sensibilidade20.data.local.Prefs
import javax.inject.Inject

/**
 * Counts option-button taps in Prefs (tapAdsButton) and answers true on every TAPS_PER_AD-th one,
 * starting the count again.
 */
class VerifyCountButtonUseCase @Inject constructor(private val prefs: Prefs) {
    operator fun invoke(): Boolean {
        val count = prefs.tapAdsButton + 1
        val reached = count >= TAPS_PER_AD
        prefs.saveTapAdsButton(if (reached) 0 else count)
        return reached
    }

    private companion object {
        const val TAPS_PER_AD = 3
    }
}
