/*
 * Covers the premium tab, the two request forms that spend tickets, and the raffles screen, all
 * driven through the launched MainActivity under Robolectric. Premium rows are pushed into
 * data_premium before launch; requests and raffle entries are checked by reading back
 * data_request_premium, data_request and data_raffles, while ticket counts are set on and read
 * from SensibilidadeApp.prefs. Extension helpers on Activity tap by id or by visible text, type,
 * pick from dropdowns and read field errors, and each one settles afterwards so work posted by the
 * action runs before the next assertion. Opening links is checked through the shadow package
 * manager and the next started activity.
 */
package com.apps.sensibilidade20

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.di.AppModule
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Locale

/** Premium list and details, premium and plain requests with tickets, raffles (issue 6). */
class PremiumRequestRafflesTest : AppTest() {
    /**
     * A getter, so every use resolves the root reference of the current default database instance.
     */
    private val db get() = FirebaseDatabase.getInstance().reference
    private val prefs get() = SensibilidadeApp.prefs
    /**
     * The address that both the comment link and the raffle instructions are expected to open.
     */
    private val url = "https://www.youtube.com/"

    /**
     * Rows carry only these fields; the details test expects their values 77, 40 and 3 on screen.
     */
    private fun premium(title: String, general: Int) =
        db.child("data_premium").push().setValue(mapOf("title" to title, "general" to general, "redDot" to 40, "dpi" to 0, "btnShot" to 3))

    @Suppress("UNCHECKED_CAST")
    private fun written(path: String) = db.child(path).get().result.children.map { it.value as Map<String, Any?> }

    /**
     * The safe call makes a view absent from the current layout count as not shown instead of
     * throwing.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id)?.isShown == true
    /**
     * Settling after the click lets handlers and navigation posted by it run before the caller
     * looks at the screen.
     */
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); Ui.settle(300) }
    /** Settles until [destination] is current and its fragment resumed. */
    private fun MainActivity.at(destination: Int) = Ui.settle {
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        // Requiring the fragment to be resumed as well as current waits out the fragment
        // transaction, so views looked up next belong to the new screen.
        Ui.nav(this).currentDestination?.id == destination && host.childFragmentManager.primaryNavigationFragment?.isResumed == true
    }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Presses the positive button of the latest dialog; the cast throws if that dialog is not an
     * AlertDialog.
     */
    private fun yes() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Ui.settle(300) }

    /** Taps the row showing [text], as a finger on the list item. */
    private fun Activity.tapText(text: String) {
        // Depth-first search from the given view, returning the first visible TextView whose text
        // equals the target exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        Ui.settle { find(window.decorView) != null }
        var view = find(window.decorView)!!
        // Climbs to the nearest clickable ancestor, since the row rather than its text view
        // handles the click.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        Ui.settle(300)
    }

    /** Opens the dropdown of a picker and chooses the entry [text]. */
    private fun Activity.pick(id: Int, text: String) {
        val picker = findViewById<AutoCompleteTextView>(id)
        picker.requestFocus()
        // Focus and showDropDown build the popup list before a selection is set on it.
        picker.showDropDown()
        Ui.settle(100)
        // Selects the index of the matching entry; first() throws if the adapter has no such
        // entry.
        picker.listSelection = (0 until picker.adapter.count).first { picker.adapter.getItem(it) == text }
        // Applies the selected entry as if the user had chosen it, so selection listeners fire.
        picker.performCompletion()
        Ui.settle(100)
    }

    /**
     * Adapter items in adapter order, which the assertions compare against exact lists.
     */
    private fun entries(picker: AutoCompleteTextView) = (0 until picker.adapter.count).map { picker.adapter.getItem(it) }

    private fun canOpenLinks() {
        val app = RuntimeEnvironment.getApplication()
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Registers a handler for ACTION_VIEW on the address; before this call no activity
        // resolves it, which the comment-link test relies on to get its "no app" toast.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), info)
    }

    /**
     * Takes the next started activity off the shadow's queue and returns its data only when it is
     * a VIEW intent, otherwise null.
     */
    private fun openedLink(activity: Activity) = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    private fun openPremium(): MainActivity = launch().get().also {
        // The bottom navigation item shares its id with the destination, so the same id is tapped
        // and then awaited.
        it.tap(R.id.premiumFragment)
        assertTrue(it.at(R.id.premiumFragment))
    }

    @Test
    fun premiumTabListsNewestFirstWithEmptyAndNetworkPanels() {
        premium("Old one", 70)
        premium("New one", 80)
        val activity = openPremium()
        assertTrue(Ui.settle { screen(activity).containsAll(listOf("Old one", "New one")) })
        val texts = screen(activity)
        // The row pushed second is expected above the first, so the tab lists in reverse key
        // order.
        assertTrue(texts.indexOf("New one") < texts.indexOf("Old one"))
        assertTrue(activity.shown(R.id.btnRequestPremium))
        assertTrue(!activity.shown(R.id.request_include))

        // the list follows the database: emptied, the no-item panel with its request link replaces the button
        db.child("data_premium").removeValue()
        assertTrue(Ui.settle { activity.shown(R.id.request_include) })
        assertTrue(!activity.shown(R.id.btnRequestPremium))

        // network lost: the network panel replaces the content
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Iterates a copy of the registered callbacks, so one that registers or unregisters during
        // onLost does not alter the loop; the lost network is the shadow's active one.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(cm.activeNetwork!!) }
        assertTrue(Ui.settle { activity.shown(R.id.includeNetwork) })
        assertTrue(!activity.shown(R.id.rlPremium))
    }

    @Test
    fun premiumDetailsCountTapsShowBannerAndSaveFavourite() {
        premium("Pro A12", 77)
        val activity = openPremium()
        assertTrue(Ui.settle { screen(activity).contains("Pro A12") })
        // Opens the same row three times and records the count right after each opening; only the
        // first two return to the list, so the details screen stays open for the checks that
        // follow.
        val counts = (1..3).map {
            activity.tapText("Pro A12")
            assertTrue(activity.at(R.id.detailsPremiumFragment))
            val count = prefs.tapCount
            if (it < 3) { activity.onBackPressedDispatcher.onBackPressed(); assertTrue(activity.at(R.id.premiumFragment)) }
            count
        }
        // every third tap shows the interstitial and starts the count again
        assertEquals(listOf(1, 2, 0), counts)
        assertTrue(screen(activity).containsAll(listOf("Pro A12", "77", "40", "3")))
        // The banner container holds exactly one child.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.ad_view_container).childCount)

        activity.tap(R.id.end_icon)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etNameDialog).setText("My premium")
        dialog.findViewById<View>(R.id.btnProcess).performClick()
        // Advances the main looper clock by a second so delayed work after the dialog runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Ui.settle { toast() == activity.getString(R.string.sensitivity_save_success_message) })
        // A separate Room instance reads the favourites table directly and is closed afterwards.
        val room = AppModule.providesRoom(activity)
        val saved = runBlocking { room.generateDao().getFavoriteList().first() }.single()
        room.close()
        assertEquals("My premium" to 77, saved.title to saved.general)
    }

    @Test
    fun requestPremiumFromPickersIsRefusedWithoutModelOrTicketThenWritten() {
        val activity = openPremium()
        // No premium rows exist, so the empty panel with its request link is shown.
        assertTrue(Ui.settle { activity.shown(R.id.request_include) })
        activity.tap(R.id.request_include)
        assertTrue(activity.at(R.id.requestPremiumFragment))
        val brand = activity.findViewById<AutoCompleteTextView>(R.id.acBrand)
        // The brand adapter is filled from the device list, which arrives only after the screen
        // opens.
        assertTrue(Ui.settle { brand.adapter != null })
        assertEquals(listOf("Motorola", "Samsung"), entries(brand))

        // Sending with nothing picked puts the device error on the model field.
        activity.tap(R.id.btnSend)
        assertEquals(activity.getString(R.string.enterAnDevice), activity.error(R.id.acModel))

        activity.pick(R.id.acBrand, "Samsung")
        // Choosing a brand narrows the model picker to that brand's models.
        assertEquals(listOf("Samsung Galaxy A12"), entries(activity.findViewById(R.id.acModel)))
        activity.pick(R.id.acModel, "Samsung Galaxy A12")
        // Turning the dpi switch on makes the written request carry dpi = true.
        activity.tap(R.id.switchDpi)

        // With zero tickets the send is refused by a toast and nothing is written.
        prefs.saveTicket(0)
        activity.tap(R.id.btnSend)
        assertEquals(activity.getString(R.string.no_tickets_available), toast())
        assertEquals(emptyList<Any>(), written("data_request_premium"))

        // With one ticket the request is written, the app returns to the premium tab and the
        // ticket is spent, leaving 0.
        prefs.saveTicket(1)
        activity.tap(R.id.btnSend)
        assertTrue(activity.at(R.id.premiumFragment))
        val locale = Locale.getDefault()
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(
            listOf(mapOf("model" to "Samsung Galaxy A12", "device" to Build.DEVICE, "languageAndCountry" to "(${locale.language}, ${locale.country})", "token" to token, "dpi" to true)),
            written("data_request_premium")
        )
        assertEquals(0, prefs.ticket)
        assertEquals(activity.getString(R.string.request_send_successfully), toast())
    }

    @Test
    fun requestPremiumShowsAnErrorReplyForTheDeviceList() {
        File(folder.root, "devices.json").delete() // the server answers 404
        val activity = openPremium()
        assertTrue(Ui.settle { activity.shown(R.id.request_include) })
        // Records how many dialogs have been shown, so the error dialog is detected by the count
        // going up by one rather than by whichever dialog is latest.
        val dialogs = ShadowDialog.getShownDialogs().size
        activity.tap(R.id.request_include)
        assertTrue(activity.at(R.id.requestPremiumFragment))
        assertTrue(Ui.settle { ShadowDialog.getShownDialogs().size == dialogs + 1 })
        // The error dialog text includes the HTTP status.
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Error al obtener datos: 404"))
    }

    @Test
    fun noTicketPanelEarnsATicketByRewardedAd() {
        // With zero request tickets the request screen is expected to show the button for earning
        // one.
        prefs.saveTicket(0)
        premium("Pro A12", 77)
        val activity = openPremium()
        assertTrue(Ui.settle { activity.shown(R.id.btnRequestPremium) })
        activity.tap(R.id.btnRequestPremium)
        assertTrue(activity.at(R.id.requestPremiumFragment))
        assertTrue(activity.shown(R.id.btn_ticket))

        activity.tap(R.id.btn_ticket)
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.title_get_more_ticket)))
        // Confirming the dialog is expected to grant one ticket right away, after which the button
        // hides.
        yes()
        assertEquals(1, prefs.ticket)
        assertTrue(Ui.settle { !activity.shown(R.id.btn_ticket) })
    }

    @Test
    fun commentLinkOpensFromBothRequestScreens() {
        val activity = openPremium()
        assertTrue(Ui.settle { activity.shown(R.id.request_include) })
        activity.tap(R.id.request_include)
        assertTrue(activity.at(R.id.requestPremiumFragment))
        activity.tap(R.id.comment_device)
        // No handler is registered yet, so the link is expected to end in a toast rather than an
        // opened activity.
        assertEquals("No app found to open this URL", toast())

        canOpenLinks()
        activity.tap(R.id.comment_device)
        assertEquals(url, openedLink(activity))

        // Returns home through the bottom navigation, then reaches the plain request form through
        // a brand row and its request button, where the same link is checked.
        activity.tap(R.id.contentViewFragment)
        assertTrue(activity.at(R.id.contentViewFragment))
        activity.tapText("Samsung")
        assertTrue(activity.at(R.id.sensitivityListFragment))
        activity.tap(R.id.btnRequest)
        assertTrue(activity.at(R.id.requestFragment))
        activity.tap(R.id.comment_device)
        assertEquals(url, openedLink(activity))
    }

    @Test
    fun requestScreenNeedsDeviceNameAndTicketThenWritesTheRequest() {
        val activity = launch().get()
        activity.tapText("Samsung")
        assertTrue(activity.at(R.id.sensitivityListFragment))
        activity.tap(R.id.btnRequest)
        assertTrue(activity.at(R.id.requestFragment))
        // A fresh install is expected to start with one request ticket, shown through the ticket
        // format string with "1" as its argument.
        assertTrue(screen(activity).contains(activity.getString(R.string.ticket, "1")))

        activity.tap(R.id.btnSend)
        // An empty device name puts the error on the device field.
        assertEquals(activity.getString(R.string.enterAnDevice), activity.error(R.id.et_device))

        // Padded on both sides; the written model is expected trimmed.
        activity.type(R.id.et_device, " Moto X ")
        prefs.saveTicket(0)
        activity.tap(R.id.btnSend)
        assertEquals(activity.getString(R.string.no_tickets_available), toast())
        assertEquals(emptyList<Any>(), written("data_request"))

        prefs.saveTicket(1)
        activity.tap(R.id.btnSend)
        assertTrue(activity.at(R.id.sensitivityListFragment))
        val request = written("data_request").single()
        // The written model is the trimmed text, and the device field comes from Build.DEVICE.
        assertEquals("Moto X" to Build.DEVICE, request["model"] to request["device"])
        assertEquals(FirebaseMessaging.getInstance().token.result, request["token"])
        assertEquals(0, prefs.ticket)
    }

    private fun openRaffles(): MainActivity = launch().get().also {
        // The raffles entry is a card on the home screen, not a bottom navigation item.
        it.tap(R.id.lyRaffles)
        assertTrue(it.at(R.id.rafflesFragment))
    }

    @Test
    fun rafflesRefuseEmptyOrShortIdAndNeedARaffleTicket() {
        val activity = openRaffles()
        val counter = activity.findViewById<TextView>(R.id.ticketCounter)
        // The raffle counter starts at one ticket.
        assertEquals(activity.getString(R.string.ticket, "1"), counter.text.toString())

        activity.tap(R.id.btn_participate)
        // An empty id is refused with the field error.
        assertEquals(activity.getString(R.string.enter_id), activity.error(R.id.et_enter_id))
        activity.type(R.id.et_enter_id, "1234567")
        activity.tap(R.id.btn_participate)
        // Seven digits are refused with the second error, while eight on the next step are
        // accepted.
        assertEquals(activity.getString(R.string.enter_id_valid), activity.error(R.id.et_enter_id))

        activity.type(R.id.et_enter_id, "12345678")
        activity.tap(R.id.btn_participate)
        // The raffle record holds only the id, and taking part spends the raffle ticket.
        assertEquals(listOf(mapOf("id" to "12345678")), written("data_raffles"))
        assertEquals(activity.getString(R.string.you_participating), toast())
        assertEquals(activity.getString(R.string.ticket, "0"), counter.text.toString())

        activity.type(R.id.et_enter_id, "87654321")
        activity.tap(R.id.btn_participate)
        // With the raffle ticket spent a second id is refused by a toast, and the node still holds
        // one record.
        assertEquals(activity.getString(R.string.necessity_ticket), toast())
        assertEquals(1, written("data_raffles").size)
    }

    @Test
    fun rafflesEarnATicketByRewardedAdAndOpenInstructions() {
        prefs.saveTicketRaffles(0)
        prefs.saveTicket(0) // request tickets: the counter must show the raffle pool
        val activity = openRaffles()
        val counter = activity.findViewById<TextView>(R.id.ticketCounter)
        assertEquals(activity.getString(R.string.ticket, "0"), counter.text.toString())

        // Confirming the rewarded-ad dialog grants one raffle ticket; the counter updates after
        // that, hence the wait.
        activity.tap(R.id.btn_view_ads)
        yes()
        assertEquals(1, prefs.getTicketRaffles())
        assertTrue(Ui.settle { counter.text.toString() == activity.getString(R.string.ticket, "1") })

        activity.tap(R.id.btn_instructions)
        // No handler was registered in this test, yet the instructions button is expected to start
        // the VIEW intent.
        assertEquals(url, openedLink(activity))
    }

    @Test
    fun subscriberSeesNoBannerAndNeedsNoTickets() {
        // A purchase JSON with a token and marked acknowledged; the subscription flag is awaited
        // before both ticket pools are set to zero.
        FakeBillingStore.setPurchases(listOf(Purchase("""{"productId":"premium_subscriptions","purchaseToken":"t1","acknowledged":true}""", "sig")))
        premium("Pro A12", 77)
        val activity = openPremium()
        assertTrue(Ui.settle { prefs.subscription })
        prefs.saveTicket(0)
        prefs.saveTicketRaffles(0)

        assertTrue(Ui.settle { screen(activity).contains("Pro A12") })
        activity.tapText("Pro A12")
        assertTrue(activity.at(R.id.detailsPremiumFragment))
        // For a subscriber the details screen counts no tap and shows no banner.
        assertEquals(0, prefs.tapCount)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.ad_view_container).childCount)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.at(R.id.premiumFragment))

        activity.tap(R.id.btnRequestPremium)
        assertTrue(activity.at(R.id.requestPremiumFragment))
        // The ticket button stays hidden, and every send below succeeds with both pools at zero.
        assertTrue(!activity.shown(R.id.btn_ticket))
        activity.pick(R.id.acBrand, "Motorola")
        activity.pick(R.id.acModel, "Motorola Moto G8")
        activity.tap(R.id.btnSend)
        assertTrue(activity.at(R.id.premiumFragment))
        assertEquals("Motorola Moto G8", written("data_request_premium").single()["model"])

        activity.tap(R.id.contentViewFragment)
        activity.tapText("Samsung")
        activity.tap(R.id.btnRequest)
        assertTrue(activity.at(R.id.requestFragment))
        activity.type(R.id.et_device, "Moto X")
        activity.tap(R.id.btnSend)
        assertTrue(activity.at(R.id.sensitivityListFragment))
        assertEquals("Moto X", written("data_request").single()["model"])

        activity.tap(R.id.contentViewFragment)
        activity.tap(R.id.lyRaffles)
        assertTrue(activity.at(R.id.rafflesFragment))
        activity.type(R.id.et_enter_id, "12345678")
        activity.tap(R.id.btn_participate)
        // The raffle entry is written even though the raffle pool was set to zero.
        assertEquals(listOf(mapOf("id" to "12345678")), written("data_raffles"))
    }
}
