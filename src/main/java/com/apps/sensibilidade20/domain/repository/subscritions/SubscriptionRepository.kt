/*
 * Suspending check that answers whether the user holds a subscription.
 */
package com.apps.sensibilidade20.domain.repository.subscritions

interface SubscriptionRepository {
    suspend fun isUserSubscribed(): Boolean
}
