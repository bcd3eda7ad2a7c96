/*
 * Drives MainActivity under Robolectric through a brand's sensitivity list and its details
 * screens, and checks what each tap shows and stores. Every test starts with openSamsung. It waits
 * until the home sync's rows are in Room, adds the test's own standard and DPI rows, waits for the
 * billing check to set prefs.subscription, and then taps Samsung. Taps go through small helpers:
 * tap finds shown text and clicks its nearest listening ancestor, click presses a view by id, and
 * advance moves the main looper's clock so the screens' delayed reloads run. Assertions read the
 * nav destination, the visible texts, SensibilidadeApp.prefs, Room, dialogs, toasts and the
 * intents of started activities.
 */
package com.apps.sensibilidade20

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityDpiEntity
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityEntity
import com.apps.sensibilidade20.di.AppModule
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 3: a brand's sensitivity list, its search and DPI/standard switch, the details screens, their options and favourites. */
class SensitivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    // Values derive from the id as in AppTest.row: general = id + 50, dpi as given.
    private fun std(id: Int, title: String, version: Int) =
        SensitivityEntity(id, title, id + 50, id + 40, id + 30, id + 20, id + 10, id + 5, 0, id + 60, "Samsung", version)
    /**
     * For example, dpi(12, "Galaxy A12", 2, 520) has general 62 and dpi 520. That pair is what the
     * DPI screen's option 2 shows later.
     */
    private fun dpi(id: Int, title: String, version: Int, dpi: Int) =
        SensitivityDpiEntity(id, title, id + 50, id + 40, id + 30, id + 20, id + 10, id + 5, dpi, id + 60, "Samsung", version)

    /** Runs the main looper's clock forward (the screens' 300 ms and 1 s waits). */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Searches depth first from the decor view and skips any subtree that is not shown. It returns
     * the first TextView whose whole text equals [text], or null when none is visible.
     */
    private fun view(activity: Activity, text: String): View? {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    /** Taps the view showing [text] the way a finger does: the nearest ancestor that listens. */
    private fun tap(activity: Activity, text: String) {
        // Waits for the text first, so a tap right after navigation does not fail while the new
        // screen is still being laid out.
        Ui.settle { view(activity, text) != null }
        var v = view(activity, text) ?: error("no \"$text\" on screen: ${screen(activity)}")
        // A title's TextView can sit inside a clickable row, so the climb stops at the first
        // ancestor that has a click listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Runs the tasks already due on the main looper, so navigation posted by the click is done
        // before the caller asserts.
        advance(0)
    }

    /**
     * [ms] also runs the delayed work, for example 300 for the option and list reloads. With 0
     * only tasks already due run.
     */
    private fun click(activity: Activity, id: Int, ms: Long = 0) {
        activity.findViewById<View>(id).performClick()
        advance(ms)
    }

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        advance(0)
    }

    /**
     * True once the visible device titles equal [titles] in the same order. With no titles given,
     * it waits for an empty list.
     */
    private fun shows(activity: Activity, vararg titles: String) = Ui.settle { titles(activity) == titles.toList() }

    /**
     * Drains Robolectric's queue of started-activity intents and returns their class names. A call
     * also empties the queue, so calling it and ignoring the result resets what the next call
     * sees.
     */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Start, wait for the home sync, seed Room with the test's rows, tap Samsung on the home list. */
    private fun openSamsung(): MainActivity {
        val activity = launch().get()
        val room = AppModule.providesRoom(app)
        runBlocking {
            // The home sync writes 3 standard rows and 1 DPI row. Waiting for both counts makes
            // the inserts below land after the sync has written.
            assertTrue(Ui.settle(10000) { runBlocking { room.sensitivityDao().getSensitivityCount() == 3 && room.sensitivityDpiDao().getSensitivityDpiCount() == 1 } })
            // Ids 4 to 6 are Galaxy A12 versions 3 to 5, with general 54 to 56, which only
            // subscriber options reach. Galaxy S21 is version 1 and Note 10 is version 2. The
            // default list shows only version 1 titles, so Note 10 stays hidden.
            room.sensitivityDao().insertAll(listOf(std(4, "Galaxy A12", 3), std(5, "Galaxy A12", 4), std(6, "Galaxy A12", 5), std(7, "Galaxy S21", 1), std(8, "Note 10", 2)))
            // Together with the synced DPI row, these make the DPI list show Galaxy A12 and Galaxy
            // Z Flip. The A12 row here is its version 2.
            room.sensitivityDpiDao().insertDpiAll(listOf(dpi(12, "Galaxy A12", 2, 520), dpi(13, "Galaxy Z Flip", 1, 400)))
        }
        room.close()
        // The flag matches the store once the start-up billing check has answered. Later option
        // taps then see the final subscription state.
        Ui.settle(10000) { SensibilidadeApp.prefs.subscription == FakeBillingStore.getPurchases().isNotEmpty() } // billing answered
        tap(activity, "Samsung")
        assertTrue(Ui.settle { screen(activity).contains("Galaxy A12") })
        return activity
    }

    /**
     * Keeps only device titles from the screen texts, so brand names and button labels do not
     * affect list comparisons.
     */
    private fun titles(activity: Activity) = screen(activity).filter { it.startsWith("Galaxy") || it.startsWith("Note") || it.startsWith("Moto") }

    @Test
    fun brandListShowsVersionOneFromRoomAndNetworkPanel() {
        val activity = openSamsung()
        assertEquals(R.id.sensitivityListFragment, Ui.nav(activity).currentDestination?.id)
        assertTrue(screen(activity).contains("Samsung"))
        assertTrue(shows(activity, "Galaxy A12", "Galaxy S21")) // standard list (default choice), version 1 only
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar).visibility)

        // connection lost: the network-error panel replaces the list; back again: the list returns
        val network = app.getString(R.string.network_error)
        // The shadow exposes the callbacks the app registered, so losing and regaining the network
        // can be sent to the app directly.
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        cm.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // Waits for the error text and for no titles, which shows the panel has taken the list's
        // place.
        assertTrue(Ui.settle { screen(activity).contains(network) && titles(activity).isEmpty() })
        cm.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertTrue(Ui.settle { !screen(activity).contains(network) && titles(activity).size == 2 })
    }

    @Test
    fun searchFiltersByTitle() {
        val activity = openSamsung()
        val search = activity.findViewById<EditText>(R.id.etSearch)
        // "s21" matches "Galaxy S21", so the search ignores case.
        search.setText("s21")
        assertTrue(shows(activity, "Galaxy S21"))
        search.setText("Pixel")
        // No title contains "Pixel", so the list must become empty.
        assertTrue(shows(activity))
        search.setText("")
        assertTrue(shows(activity, "Galaxy A12", "Galaxy S21"))
    }

    @Test
    fun switchBetweenDpiAndStandardListIsSaved() {
        val activity = openSamsung()
        click(activity, R.id.btnListOption1)
        // Straight after the tap, before the 300 ms wait runs, the progress bar is showing.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressbar).visibility)
        advance(300)
        assertTrue(shows(activity, "Galaxy A12", "Galaxy Z Flip"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar).visibility)
        // selectedButton is 1 for the DPI list and 2 for the standard list.
        assertEquals(1, SensibilidadeApp.prefs.selectedButton)

        // the saved choice holds when the brand is opened again
        back(activity)
        tap(activity, "Samsung")
        assertTrue(shows(activity, "Galaxy A12", "Galaxy Z Flip"))
        assertTrue(activity.findViewById<MaterialButton>(R.id.btnListOption1).isChecked)

        click(activity, R.id.btnListOption2, 300)
        assertTrue(shows(activity, "Galaxy A12", "Galaxy S21"))
        assertEquals(2, SensibilidadeApp.prefs.selectedButton)
    }

    @Test
    fun itemOpensStandardOrDpiDetailsWithItsValues() {
        val activity = openSamsung()
        tap(activity, "Galaxy A12")
        assertEquals(R.id.detailsSensibilidadeFragment, Ui.nav(activity).currentDestination?.id)
        // 51 and 61 are general = id + 50 and fire button = id + 60 of the synced version 1 row
        // with id 1.
        assertEquals(listOf("51", "61"), listOf(text(activity, R.id.quantityGeneral), text(activity, R.id.fireButtonQuantity)))
        assertFalse(activity.findViewById<View>(R.id.tvDpi).isShown) // dpi 0: no DPI row

        back(activity)
        click(activity, R.id.btnListOption1, 300)
        assertTrue(shows(activity, "Galaxy A12", "Galaxy Z Flip"))
        tap(activity, "Galaxy A12")
        assertEquals(R.id.detailsSensibilidadeDpiFragment, Ui.nav(activity).currentDestination?.id)
        // The DPI screen opens on the synced DPI row: general 61, dpi 480.
        assertEquals(listOf("61", "480"), listOf(text(activity, R.id.quantityGeneral), text(activity, R.id.quantityDpi)))
        assertTrue(activity.findViewById<View>(R.id.tvDpi).isShown)
        // option 2 of the DPI screen reads the DPI table
        click(activity, R.id.btnOption2, 300)
        // Version 2 from dpi(12, ...): general 12 + 50 = 62, dpi 520.
        assertTrue(Ui.settle { text(activity, R.id.quantityDpi) == "520" && text(activity, R.id.quantityGeneral) == "62" })
    }

    @Test
    fun optionsLoadOtherVersionsAndPremiumOnesAskForSubscription() {
        val activity = openSamsung()
        tap(activity, "Galaxy A12")
        click(activity, R.id.btnOption2, 300)
        // Options 1 and 2 are free. Option 2 shows the version 2 value, 52.
        assertTrue(Ui.settle { text(activity, R.id.quantityGeneral) == "52" })
        click(activity, R.id.btnOption1, 300)
        assertEquals("51", text(activity, R.id.quantityGeneral))

        // options 3-5 for a non-subscriber: the subscription screen each time, values unchanged
        started(activity)
        for (id in listOf(R.id.btnOption3, R.id.btnOption4, R.id.btnOption5)) {
            click(activity, id, 300)
            assertEquals(listOf(SubscriptionsActivity::class.java.name), started(activity))
            assertEquals("51", text(activity, R.id.quantityGeneral))
        }
    }

    @Test
    fun subscriberOptionsLoadVersionsThreeToFiveWithoutAds() {
        // A purchase in the billing store makes the start-up check save subscription as true,
        // which the next lines rely on.
        FakeBillingStore.setPurchases(listOf(Purchase("""{"productId":"premium_subscriptions","purchaseToken":"t1"}""", "sig")))
        val activity = openSamsung()
        assertTrue(SensibilidadeApp.prefs.subscription)
        val ads = InterstitialAd.getShownCount()
        tap(activity, "Galaxy A12")
        started(activity)
        // Options 3 to 5 load versions 3 to 5 from rows 4 to 6, which give general 54, 55 and 56.
        for ((id, general) in listOf(R.id.btnOption3 to "54", R.id.btnOption4 to "55", R.id.btnOption5 to "56")) {
            click(activity, id, 300)
            assertTrue(Ui.settle { text(activity, R.id.quantityGeneral) == general })
        }
        // Three more taps. For a non-subscriber this would reach a third-tap interstitial, but
        // here the shown count stays the same and nothing is started.
        repeat(3) { click(activity, R.id.btnOption1, 300) }
        assertEquals(emptyList<String>(), started(activity))
        assertEquals(ads, InterstitialAd.getShownCount())
    }

    @Test
    fun interstitialOnEveryThirdTapForNonSubscribers() {
        // The Samsung tap inside openSamsung is counted as tap 1, so the list button taps below
        // are taps 2 and 3.
        val activity = openSamsung() // home tap: 1
        val ads = InterstitialAd.getShownCount()
        click(activity, R.id.btnListOption1, 300) // 2
        assertEquals(ads, InterstitialAd.getShownCount())
        click(activity, R.id.btnListOption2, 300) // 3
        assertEquals(ads + 1, InterstitialAd.getShownCount())

        // the details screen counts its option taps afresh
        tap(activity, "Galaxy A12")
        // The details screen counts its option taps from zero, so taps 1 and 2 show nothing and
        // tap 3 shows the second ad.
        repeat(2) { click(activity, R.id.btnOption1, 300) }
        assertEquals(ads + 1, InterstitialAd.getShownCount())
        click(activity, R.id.btnOption1, 300)
        assertEquals(ads + 2, InterstitialAd.getShownCount())

        // an ad that fails to show (expired) is dropped and a fresh one loaded for the next third tap
        InterstitialAd.expireLoadedAds()
        repeat(3) { click(activity, R.id.btnOption1, 300) }
        // The third tap after expiry finds only the expired ad, so the count does not change.
        assertEquals(ads + 2, InterstitialAd.getShownCount())
        repeat(3) { click(activity, R.id.btnOption1, 300) }
        // The next third tap uses the newly loaded ad.
        assertEquals(ads + 3, InterstitialAd.getShownCount())
    }

    @Test
    fun leavingBeforeAnOptionsWaitEndsDropsTheTap() {
        val activity = openSamsung()
        // Saved before the tap so that the tap, cut short by going back, can be shown to have
        // changed nothing.
        val selected = SensibilidadeApp.prefs.selectedButton
        click(activity, R.id.btnListOption1)
        back(activity)
        // The 300 ms wait ends after the screen has been left, and selectedButton must still hold
        // its earlier value.
        advance(300)
        assertEquals(selected, SensibilidadeApp.prefs.selectedButton)

        tap(activity, "Samsung")
        tap(activity, "Galaxy A12")
        click(activity, R.id.btnOption2)
        back(activity)
        advance(300)

        click(activity, R.id.btnListOption1, 300)
        assertTrue(shows(activity, "Galaxy A12", "Galaxy Z Flip"))
        tap(activity, "Galaxy A12")
        assertEquals(R.id.detailsSensibilidadeDpiFragment, Ui.nav(activity).currentDestination?.id)
        click(activity, R.id.btnOption2)
        back(activity)
        advance(300)
        // The dropped option tap on the DPI screen must not move navigation away from the list
        // after going back.
        assertEquals(R.id.sensitivityListFragment, Ui.nav(activity).currentDestination?.id)
    }

    @Test
    fun aMissingOptionAlertsOnceHoweverOftenOptionsWereTapped() {
        // With a subscription, option 3 loads a version instead of opening the subscription
        // screen.
        FakeBillingStore.setPurchases(listOf(Purchase("""{"productId":"premium_subscriptions","purchaseToken":"t1"}""", "sig")))
        val activity = openSamsung()
        val room = AppModule.providesRoom(app)
        // Adds Galaxy S21 version 2 (general 9 + 50 = 59) after openSamsung, so that title has
        // versions 1 and 2 but no version 3.
        runBlocking { room.sensitivityDao().insertAll(listOf(std(9, "Galaxy S21", 2))) }
        room.close()
        // Taps option 2 twice and waits for [general] each time, then taps option 3 and returns
        // how many dialogs appeared since. Earlier repeated taps must not lead to extra alerts.
        fun alertsAfterOption3(general: String): Int {
            repeat(2) {
                click(activity, R.id.btnOption2, 300)
                assertTrue(Ui.settle { text(activity, R.id.quantityGeneral) == general })
            }
            val before = ShadowDialog.getShownDialogs().size
            click(activity, R.id.btnOption3, 300) // no version 3 of this title
            // Gives a delayed second alert time to appear before the count is taken.
            Ui.settle(300)
            return ShadowDialog.getShownDialogs().size - before
        }
        tap(activity, "Galaxy S21")
        assertEquals(1, alertsAfterOption3("59"))

        back(activity)
        click(activity, R.id.btnListOption1, 300)
        assertTrue(shows(activity, "Galaxy A12", "Galaxy Z Flip"))
        tap(activity, "Galaxy A12")
        // On the DPI screen, version 2 of Galaxy A12 has general 62, and it too has no version 3.
        assertEquals(1, alertsAfterOption3("62"))
    }

    @Test
    fun saveAsFavouriteAsksForAName() {
        val activity = openSamsung()
        tap(activity, "Galaxy A12")
        // end_icon opens the naming dialog that ShadowDialog then returns as the latest dialog.
        click(activity, R.id.end_icon)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnProcess).performClick()
        // An empty name gives a toast and keeps the dialog open.
        assertEquals(app.getString(R.string.hint_enter_name), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Surrounding spaces are trimmed, so the saved title is "Mine".
        dialog.findViewById<EditText>(R.id.etNameDialog).setText("  Mine ")
        dialog.findViewById<View>(R.id.btnProcess).performClick()
        assertFalse(dialog.isShowing)
        // Runs the screen's 1 s wait before the success toast and the save.
        advance(1000)
        assertTrue(Ui.settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.sensitivity_save_success_message) })
        val room = AppModule.providesRoom(app)
        val saved = runBlocking { room.generateDao().getFavoriteList().first() }
        room.close()
        // The favourite keeps the general value shown on the details screen, 51.
        assertEquals(listOf("Mine" to 51), saved.map { it.title to it.general })
    }

    @Test
    fun requestButtonOpensRequestScreen() {
        val activity = openSamsung()
        click(activity, R.id.btnRequest)
        assertEquals(R.id.requestFragment, Ui.nav(activity).currentDestination?.id)
    }
}
