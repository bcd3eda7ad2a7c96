package com.apps.sensibilidade20.domain.usecase.count

import com.apps.sensibilidade20.data.local.Prefs

/**
 * Counts taps in Prefs and answers true on every TAPS_PER_AD-th one, starting the count again.
 * Built by PrefsModule.
 */
class VerifyCountUseCase(private val prefs: Prefs) {
    operator fun invoke(): Boolean {
        val count = prefs.tapCount + 1
        val reached = count >= TAPS_PER_AD
        prefs.saveTapCount(if (reached) 0 else count)
        return reached
    }

    private companion object {
        const val TAPS_PER_AD = 3
    }
}
