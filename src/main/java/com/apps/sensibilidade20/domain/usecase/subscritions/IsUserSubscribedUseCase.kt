/*
 * Suspends on SubscriptionRepository.isUserSubscribed and returns its Boolean; unlike
 * VerifySubscriptionUseCase, it does not read Prefs.
 */
package com.apps.sensibilidade20.domain.usecase.subscritions

import com.apps.sensibilidade20.domain.repository.subscritions.SubscriptionRepository
import javax.inject.Inject

class IsUserSubscribedUseCase @Inject constructor(private val repository: SubscriptionRepository) {
    suspend operator fun invoke(): Boolean = repository.isUserSubscribed()
}
