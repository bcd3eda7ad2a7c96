/*
 * Shows one subscription offer and sells it through the Play Billing library. onCreate builds a
 * BillingClient tied to purchasesUpdatedListener, then getPrice connects and queries the product's
 * details to fill the price label, while setupButtons wires the buy and close buttons. A buy tap
 * makes subscribeProduct connect again, look up the same product and launch the billing flow; Play
 * reports the outcome to purchasesUpdatedListener, which hands each purchase to handlePurchase. A
 * verified, unacknowledged purchase is acknowledged, stored in preferences and followed by a jump
 * back to MainActivity. initBillingClint must run before getPrice and subscribeProduct, because
 * both dereference billingClient with !!.
 */
package com.apps.sensibilidade20.presentation.ui.subscriptions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.billing.Security
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.ActivitySubscriptionsBinding
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.google.common.collect.ImmutableList
import java.io.IOException
import java.util.concurrent.Executors

class SubscriptionsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubscriptionsBinding

    /**
     * Localized wording for the billing period, chosen in getPrice and reset to an empty string
     * for each product, so a period no branch matches leaves it empty.
     */
    var dur: String? = null
    /**
     * Formatted price followed by a space and dur, for example "$4.99" plus the monthly wording,
     * inserted into the price label's template.
     */
    var phases: String? = null
    /**
     * Assigned in onCreate before getPrice reads it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productName: String
    /**
     * Created in initBillingClint and closed in onDestroy; every billing call in this class goes
     * through this one instance.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set to true on an already-owned result, on a successful acknowledgement, and right after an
     * acknowledgement is sent.
     */
    private var isSuccess: Boolean = false

    /**
     * Receives the result of every billing flow started by launchBillingFlow. Each error code maps
     * to its own toast, and USER_CANCELED stays silent.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for(purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            val txt = getString(R.string.already_subscribed).toString()
            UtilsMessage.toast(this, txt)
            isSuccess = true
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            val txt = getString(R.string.feature_not_supported).toString()
            UtilsMessage.toast(this, txt)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            val txt = getString(R.string.billing_unavailable).toString()
            UtilsMessage.toast(this, txt)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            val txt = getString(R.string.network_error).toString()
            UtilsMessage.toast(this, txt)
        } else {
            // Any other code falls back to the library's debug message appended to the word Error.
            val txt = "Error" + billingResult.debugMessage
            UtilsMessage.toast(this, txt)
        }
    }

    /**
     * Runs when Play answers the acknowledgePurchase call in handlePurchase; a non-OK result
     * leaves isSuccess untouched.
     */
    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {billingResult ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            isSuccess = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The client is built first because getPrice uses billingClient!!, and productName is set
        // before getPrice reads it.
        initBillingClint()
        productName = "premium_subscriptions"
        getPrice()
        setupButtons()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips endConnection when the client was never built.
        billingClient?.endConnection()
    }

/* ======================================================================================================= */
// Funções Coletas dos Produtos
/* ======================================================================================================= */

    private fun getPrice() {
        // Asks for a single product, identified by productName, as a subscription (SUBS) type.
        val pParams = QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productName)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                )
        ).build()

        // startConnection is asynchronous; the query runs only once setup reports OK, and any
        // other result leaves the price label as the layout set it.
        billingClient!!.startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The query is issued from a single worker thread, so every view update inside
                    // the callback is posted back with runOnUiThread.
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        billingClient!!.queryProductDetailsAsync(pParams) {
                            billingResult: BillingResult, details: MutableList<ProductDetails> ->
                            if(details.isEmpty()) {
                                runOnUiThread {
                                    binding.priceSubscription.setText(getString(R.string.error_loading_price))
                                }
                            } else {
                                for (skuDetails in details) {

                                    // Assumes the product has at least one offer with at least one
                                    // pricing phase and reads only the first of each.
                                    val price = skuDetails.subscriptionOfferDetails!![0]
                                            .pricingPhases.pricingPhaseList[0]

                                    val format = price.formattedPrice
                                    val dura = price.billingPeriod
                                    val recur = price.recurrenceMode

                                    dur = ""
                                    // When recurrenceMode equals 2, the wording comes from the ISO
                                    // 8601 period itself. For "P3M", substring(2, 3) is "M" and
                                    // dura[1] is '3', so for_n_month receives '3'. Only a
                                    // single-digit count is read.
                                    if (recur == 2) {

                                        when (price.billingPeriod.substring(2, 3)) {
                                            "D" -> dur = getString(R.string.for_n_day, dura[1])
                                            "W" -> dur = getString(R.string.for_n_week, dura[1])
                                            "M" -> dur = getString(R.string.for_n_month, dura[1])
                                            "Y" -> dur = getString(R.string.for_n_year, dura[1])
                                        }

                                    } else {
                                        // Other recurrence modes need an exact match on one of
                                        // these five periods. A value such as "P2W" matches none,
                                        // so dur stays empty and only the price is shown.
                                        when (price.billingPeriod) {
                                            "P1W" -> dur = getString(R.string.weekly)
                                            "P1M" -> dur = getString(R.string.monthly)
                                            "P1Y" -> dur = getString(R.string.yearly)
                                            "P3W" -> dur = getString(R.string.every_3_weeks)
                                            "P6M" -> dur = getString(R.string.every_6_months)
                                        }
                                    }

                                    phases = "$format $dur"

                                    runOnUiThread {
                                        binding.priceSubscription.setText(
                                                getString(R.string.subscription_price_trial, phases)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A dropped connection is ignored; the price is not requested again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Only PURCHASED purchases are verified, acknowledged and stored; PENDING and
     * UNSPECIFIED_STATE just show a toast.
     */
    private fun handlePurchase(purchase: Purchase) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            val originalJson = purchase.originalJson
            val signature = purchase.signature

            // A failed signature check returns before the purchase is acknowledged or the
            // subscription flag is saved.
            if (!verifyValidSignature(originalJson, signature)) {
                val txt = getString(R.string.invalid_purchase).toString()
                UtilsMessage.toast(this, txt)
                return
            }

            // Acknowledging happens once per purchase; an already acknowledged one only triggers
            // the already-subscribed toast and no preference write.
            if (!purchase.isAcknowledged) {

                val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                // acknowledgePurchase is asynchronous; its result goes to
                // acknowledgePurchaseResponseListener, and the lines below run without waiting for
                // it.
                billingClient!!.acknowledgePurchase(params, acknowledgePurchaseResponseListener)

                isSuccess = true
                // Stores the premium flag through the application-wide preferences object so the
                // rest of the app can read it.
                SensibilidadeApp.prefs.saveSubscription(true)
                // Returns to MainActivity once the flag is written.
                restartAppWithDelay()

            } else {
                val txt = getString(R.string.already_subscribed).toString()
                UtilsMessage.toast(this, txt)
            }

        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            val txt = getString(R.string.pending).toString()
            UtilsMessage.toast(this, txt)
        } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            val txt = getString(R.string.unspecified_state).toString()
            UtilsMessage.toast(this, txt)
        }
    }

    /* ======================================================================================================= */
    // Funções do BillingClint
    /* ======================================================================================================= */

    private fun initBillingClint() {
        // enablePendingPurchases lets purchases in PENDING state be delivered, which is what
        // reaches the PENDING branch of handlePurchase.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
    }

    private fun restartAppWithDelay() {
        // Posts to the main looper with a 250 ms delay. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
        // MainActivity in the task and removes the activities above it.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }, 250)
    }

    /* ======================================================================================================= */
    // Botoes
    /* ======================================================================================================= */

    private fun setupButtons() {

        binding.btnSubscription.setOnClickListener {
            subscribeProduct()
        }

        binding.ivCloseSubscription.setOnClickListener {
            finish()
        }
    }

/* ======================================================================================================= */
// Assinaturas
/* ======================================================================================================= */

    private fun subscribeProduct() {
        // Each tap opens a fresh connection and queries the product again instead of reusing the
        // details fetched by getPrice.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    val productList = listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productName)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )

                    val billingFlowParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)

                    billingClient!!.queryProductDetailsAsync(billingFlowParams.build()) {
                            _: BillingResult, prodDetailsList: MutableList<ProductDetails> ->

                        for (prod in prodDetailsList) {
                            // Uses the first offer's token; the ?. chain yields null when the
                            // product has no offers.
                            val offerToken: String? = prod.subscriptionOfferDetails?.get(0)?.offerToken
                            val productDetailsParamlist = listOf(
                                offerToken?.let {
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(prod)
                                        .setOfferToken(it)
                                        .build()
                                }
                            )

                            val billingFlow = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamlist).build()
                            // Opens Play's purchase screen over this activity; the outcome arrives
                            // later in purchasesUpdatedListener, not here.
                            billingClient!!.launchBillingFlow(this@SubscriptionsActivity, billingFlow)
                        }
                    }
                }
            }
            // A dropped connection is ignored, so the user must tap the button again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Passes the fixed key string, the purchase JSON and its signature to
     * Security().verifyPurchase. An IOException counts as a failed check, so handlePurchase
     * rejects the purchase.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            Security().verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

}
