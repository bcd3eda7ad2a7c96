package com.apps.sensibilidade20.domain.usecase.subscritions

import com.apps.sensibilidade20.data.local.Prefs

/**
 * The subscription flag stored in Prefs. Built by PrefsModule.
 */
class VerifySubscriptionUseCase(private val prefs: Prefs) {
    operator fun invoke(): Boolean = prefs.subscription
}
