/*
 * Drives the subscription screen, the boost tips and the special-characters nickname screen from
 * MainActivity under Robolectric. An activity started from the main screen is taken from the
 * shadow's started intent and built with that intent, so the test can work in it. Billing products
 * and purchases are put in FakeBillingStore before launch, and prefs.subscription shows what the
 * start-up check read from them. Taps search only under a given root and then let the looper run
 * for 300 ms.
 */
package com.apps.sensibilidade20

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.di.AppModule
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.java.SpecialCharacterActivity
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Subscriptions (billing stand-in, signature check), the boost tips, the special-characters nickname screen. */
class SubscriptionBoostNicknameTest : AppTest() {

    /** Taps the clickable view holding the text [text] under [root]. */
    private fun tap(root: View, text: String) {
        // Matches a shown TextView with exactly [text]. isShown also needs every ancestor to be
        // visible.
        fun find(v: View): View? = when {
            v is TextView && v.text?.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Does not wait, so the text must already be on screen.
        var v: View = find(root) ?: error("no \"$text\" on screen")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        Ui.settle(300)
    }

    /** The activity that [from] started, started through its intent. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // Takes the next started intent, checks that it targets [type], and builds the activity
        // with that intent so its extras reach it.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits until the start-up sync has put the served list in Room. */
    private fun awaitSync(context: Context) {
        val room = AppModule.providesRoom(context)
        // 3 is the number of standard rows the start-up sync serves.
        assertTrue(Ui.settle { runBlocking { room.sensitivityDao().getSensitivityCount() } == 3 })
        room.close()
    }

    /**
     * One offer with a single monthly (P1M), endlessly recurring phase. The screen formats it as
     * "Subscription: R$ 9,90 monthly".
     */
    private fun product(price: String) = ProductDetails("premium_subscriptions", BillingClient.ProductType.SUBS, "Premium", "Premium",
        listOf(ProductDetails.SubscriptionOfferDetails("offer", listOf(ProductDetails.PricingPhase(price, "P1M", ProductDetails.RecurrenceMode.INFINITE_RECURRING)))))

    @Test
    fun subscriptionsShowPriceRefuseBadSignatureAndClose() {
        FakeBillingStore.setProducts(listOf(product("R$ 9,90")))
        val main = launch().get()
        main.findViewById<View>(R.id.ib_back).performClick()
        val subs = opened(main, SubscriptionsActivity::class.java)
        assertTrue(Ui.settle { screen(subs).contains("Subscription: R$ 9,90 monthly") })

        // Subscribe starts the billing flow; the store's purchase fails Security's check with the code's key
        FakeBillingStore.setPurchases(listOf(Purchase("""{"productId":"premium_subscriptions","purchaseToken":"t1","acknowledged":false}""", "c2lnbmF0dXJl")))
        subs.findViewById<View>(R.id.btn_subscription).performClick()
        Ui.settle(300)
        assertEquals("The purchase could not be verified.", ShadowToast.getTextOfLatestToast())
        // The rejected purchase is left unacknowledged and the saved flag stays false.
        assertFalse(FakeBillingStore.getPurchases()[0].isAcknowledged)
        assertFalse(SensibilidadeApp.prefs.subscription)

        subs.findViewById<View>(R.id.iv_close_subscription).performClick()
        assertTrue(subs.isFinishing)
    }

    @Test
    fun optionThreeOfDetailsOpensSubscriptionsWithPriceErrorWhenStoreHasNoProduct() {
        val main = launch().get()
        awaitSync(main)
        tap(main.window.decorView, "Samsung")
        assertTrue(Ui.settle { screen(main).contains("Galaxy A12") })
        tap(main.window.decorView, "Galaxy A12")
        assertEquals(R.id.detailsSensibilidadeFragment, Ui.nav(main).currentDestination?.id)
        main.findViewById<View>(R.id.btnOption3).performClick()
        val subs = opened(main, SubscriptionsActivity::class.java)
        assertTrue(Ui.settle { screen(subs).contains("Could not load the price.") })
    }

    @Test
    fun startUpCheckSavesWhatTheBillingStoreAnswers() {
        // The saved flag says subscribed but the store has no purchase, so the start-up check must
        // clear it.
        SensibilidadeApp.prefs.saveSubscription(true)
        launch()
        assertTrue(Ui.settle { !SensibilidadeApp.prefs.subscription })

        // With an acknowledged purchase in the store, the next launch sets the flag again. The
        // check writes the store's answer in both directions.
        FakeBillingStore.setPurchases(listOf(Purchase("""{"productId":"premium_subscriptions","purchaseToken":"t2","acknowledged":true}""", "c2ln")))
        launch()
        assertTrue(Ui.settle { SensibilidadeApp.prefs.subscription })
    }

    @Test
    fun boostTipsOpenSettingsAndPingThisMachine() {
        // Points the ping at the local machine so the network tip works without outside access.
        System.setProperty("sensibilidade.ping.host", "127.0.0.1")
        val main = launch().get()
        main.findViewById<View>(R.id.lyContent).performClick()
        Ui.settle(300)
        assertEquals(R.id.boostListFragment, Ui.nav(main).currentDestination?.id)
        val tips = listOf("Modo Desarrollador", "Ahorro de Batería", "Animations", "Optimizacion de Red", "Limpiar Cache")
        assertTrue(screen(main).containsAll(tips))

        val actions = listOf(Settings.ACTION_DEVICE_INFO_SETTINGS, Intent.ACTION_POWER_USAGE_SUMMARY, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
        // zip pairs only the first three tips with actions. Limpiar Cache is added with the
        // storage settings action. Animations and Optimizacion de Red are not part of this loop.
        for ((tip, action) in tips.zip(actions) + (tips[4] to Settings.ACTION_INTERNAL_STORAGE_SETTINGS)) {
            tap(main.window.decorView, tip)
            assertEquals(R.id.boostDetailsFragment, Ui.nav(main).currentDestination?.id)
            main.findViewById<View>(R.id.btn_action).performClick()
            assertEquals(action, shadowOf(main).nextStartedActivity.action)
            // Uses the back button of the details toolbar, since ib_back ids can appear on more
            // than one toolbar.
            main.findViewById<View>(R.id.toolbar_boost_details).findViewById<View>(R.id.ib_back).performClick()
            Ui.settle(300)
        }

        tap(main.window.decorView, "Optimizacion de Red")
        main.findViewById<View>(R.id.btn_action).performClick()
        val result = main.findViewById<TextView>(R.id.tv_ping_result)
        assertTrue(Ui.settle(15000) { result.text.startsWith("Ping: ") })
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ping actual: "))

        // leaving while a ping runs (three probes, about 1.5 s here): its result reaches no destroyed screen
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from the ping's background work are collected here, not lost, and
        // the old handler is put back in the finally block.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            main.findViewById<View>(R.id.btn_action).performClick()
            main.onBackPressedDispatcher.onBackPressed()
            Ui.settle(4000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
        // Back during a ping still returns to the tips list.
        assertEquals(R.id.boostListFragment, Ui.nav(main).currentDestination?.id)
    }

    @Test
    fun nicknameKeyboardInsertsAtCursorDeletesAndGoesBack() {
        val main = launch().get()
        main.findViewById<View>(R.id.lyNickname).performClick()
        val nick = opened(main, SpecialCharacterActivity::class.java)
        Ui.settle(300)
        val field = nick.findViewById<EditText>(R.id.edit_special)
        val pager = nick.findViewById<View>(R.id.view_pager_special_text)

        // Searching under the pager only means the star is tapped on the keyboard, not elsewhere
        // on screen.
        tap(pager, "★")
        tap(pager, "☆")
        assertEquals("★☆", field.text.toString())
        // Puts the cursor between the two stars. The next symbol goes there, from the second tab's
        // set.
        field.setSelection(1)
        nick.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        Ui.settle(300)
        tap(pager, "♛")
        assertEquals("★♛☆", field.text.toString())
        // After the insert the cursor sits just past the new symbol.
        assertEquals(2, field.selectionStart)

        val delete = nick.findViewById<View>(R.id.btnDelete)
        // Delete removes the character before the cursor, here ♛ at index 1.
        delete.performClick()
        assertEquals("★☆", field.text.toString())
        field.setSelection(0)
        // With the cursor at 0 there is nothing before it, so the text stays the same.
        delete.performClick()
        assertEquals("★☆", field.text.toString())

        nick.findViewById<View>(R.id.ib_back_character_special).performClick()
        assertTrue(nick.isFinishing)
    }

    @Test
    fun everyScreenOpensFromTheStart() {
        val db = FirebaseDatabase.getInstance().reference
        // Puts a player and a premium entry in the database, so the players and premium lists have
        // "Pro" and "Elite" to tap.
        db.child("data_players").push().setValue(Players(title = "Pro", player = "Ana"))
        db.child("data_premium").push().setValue(Premium(title = "Elite"))
        val main = launch().get()
        awaitSync(main)
        val root = main.window.decorView
        fun open(id: Int, dest: Int) {
            main.findViewById<View>(id).performClick()
            assertTrue(Ui.settle { Ui.nav(main).currentDestination?.id == dest })
        }
        fun openText(text: String, dest: Int) {
            assertTrue(Ui.settle { screen(main).contains(text) })
            tap(root, text)
            assertEquals(dest, Ui.nav(main).currentDestination?.id)
        }
        // Each back lets the looper run 300 ms so the pop has finished before the next step.
        fun back() = main.onBackPressedDispatcher.onBackPressed().also { Ui.settle(300) }

        open(R.id.lyGenerator, R.id.sensitivityGeneratorFragment); back()
        open(R.id.lyRaffles, R.id.rafflesFragment); back()
        open(R.id.lyPlayers, R.id.playersFragment)
        openText("Pro", R.id.detailsPlayerFragment); back()
        // Two backs: from publishing to the players list, then to home.
        open(R.id.btn_public, R.id.publishPlayersFragment); back(); back()
        openText("Samsung", R.id.sensitivityListFragment)
        open(R.id.btnRequest, R.id.requestFragment); back()
        main.findViewById<View>(R.id.btnListOption1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the list reloads 300 ms after the tap
        // Two backs take the DPI details and then the list off the stack, leaving home for the
        // bottom bar steps.
        openText("Galaxy A12", R.id.detailsSensibilidadeDpiFragment); back(); back()

        // These ids belong to bottom bar items, so each press switches destination directly.
        open(R.id.sensitivityInfoGeneratorFragment, R.id.sensitivityInfoGeneratorFragment)
        open(R.id.startGenerator, R.id.sensitivityGeneratorFragment)
        open(R.id.favoriteFragment, R.id.favoriteFragment)
        open(R.id.premiumFragment, R.id.premiumFragment)
        openText("Elite", R.id.detailsPremiumFragment); back()
        open(R.id.btnRequestPremium, R.id.requestPremiumFragment)
    }
}
