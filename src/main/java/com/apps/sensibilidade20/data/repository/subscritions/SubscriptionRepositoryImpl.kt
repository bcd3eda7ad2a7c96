/*
 * Answers whether the user holds the subscription by opening a fresh BillingClient on the IO
 * dispatcher and querying subscription purchases once setup finishes, setting a local flag from
 * inside that callback. The coroutine then waits a fixed second and returns whatever the flag
 * holds, so the answer depends on the query finishing within that window. A match is also saved to
 * prefs as true; nothing here writes false there.
 */
package com.apps.sensibilidade20.data.repository.subscritions

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.domain.repository.subscritions.SubscriptionRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SubscriptionRepositoryImpl @Inject constructor(@ApplicationContext val context: Context) : SubscriptionRepository {

    private val billingScope = CoroutineScope(Dispatchers.IO)

    override suspend fun isUserSubscribed(): Boolean {
        return withContext(billingScope.coroutineContext) {
            var isSubscribed = false
            // Purchase updates are ignored; only the query callback below inspects purchases.
            val purchasesListener = PurchasesUpdatedListener { _, _ -> }

            val billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build()

            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                    billingClient.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
                        purchases.forEach { purchase ->
                            if (purchase?.isAcknowledged == true) {
                                for (i in 0 until purchase.products.size) {
                                    val productLocal = purchase.products[i].toString()
                                    if ("premium_subscriptions" == productLocal) {
                                        // This write happens in the billing callback, not in the
                                        // coroutine body; the loop keeps scanning after a match,
                                        // which only sets true again.
                                        isSubscribed = true
                                        SensibilidadeApp.prefs.saveSubscription(true)
                                    }
                                }
                            }
                        }
                    }
                }

                // Nothing is retried on disconnect, so the query never runs and the result stays
                // false.
                override fun onBillingServiceDisconnected() {
                }
            })

            // Gives the asynchronous purchase query time to finish
            delay(1000)

            // The connection is closed only on a positive result; a false result leaves the client
            // connected.
            if (isSubscribed) {
                billingClient.endConnection()
            }
            isSubscribed
        }
    }
}
