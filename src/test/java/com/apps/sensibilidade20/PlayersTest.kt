/*
 * Runs the players screens end to end under Robolectric: rows are pushed into the data_players
 * node of the Realtime Database, the launched MainActivity is driven by clicks and back presses,
 * and assertions read screen texts, view visibility, SensibilidadeApp.prefs, the Room favourites
 * table and what the publish form writes back. The helpers share one pattern: act on a view, then
 * wait with Ui.settle until the destination or the screen text matches, and assert that the wait
 * succeeded. Tests that need rows seed them before opening the list, so the first render already
 * holds them.
 */
package com.apps.sensibilidade20

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.di.AppModule
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.player.PlayersFragment
import com.google.android.gms.ads.AdView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.MutableStateFlow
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
import java.util.Locale

/** Players: the list from the Realtime Database, a player's details, saving it as a favourite, publishing one. */
class PlayersTest : AppTest() {

    /**
     * A getter, so the reference is looked up again against the current default database instance
     * on every use.
     */
    private val players get() = FirebaseDatabase.getInstance().reference.child("data_players")

    /**
     * Each push() makes a new child key, and push keys sort by creation time, so rows seeded in
     * sequence stay in that order when read in key order. Titles and authors are stored in lower
     * case, while the list is expected to show them capitalised, with the author prefixed by "By".
     * The fixed numbers (120, 90, 80, 70, 40, 60, 45) are the ones later asserted on the details
     * screen and in the saved favourite.
     */
    private fun seed(title: String, author: String, dpi: Int = 0) = players.push().setValue(mapOf(
        "title" to title, "player" to author, "general" to 120, "redDot" to 90, "scope2" to 80, "scope4" to 70,
        "awm" to 40, "lookFree" to 60, "dpi" to dpi, "btnShot" to 45, "token" to "tk", "language" to "pt"))

    /**
     * Reads the Task's result at once, so it relies on get() having completed when it returns;
     * each child's value is cast to a map, so every stored child must be an object.
     */
    private fun stored() = players.get().result.children.map { it.value as Map<*, *> }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached.
     */
    private fun shown(a: MainActivity, id: Int) = a.findViewById<View>(id).isShown

    /** Home → players card; waits for the list (or its empty panel) to be shown. */
    private fun openPlayers(vararg expect: String): MainActivity {
        val a = launch().get()
        a.findViewById<View>(R.id.lyPlayers).performClick()
        // With no expected texts, containsAll of an empty list is true, so the wait then covers
        // only the navigation.
        assertTrue(Ui.settle { Ui.nav(a).currentDestination?.id == R.id.playersFragment && Ui.screen(a).containsAll(expect.toList()) })
        return a
    }

    private fun tapRow(a: MainActivity, position: Int) {
        // The wait's result is not asserted; if the row never binds, the !! on the next line
        // throws.
        Ui.settle { a.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position) != null }
        a.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(Ui.settle { Ui.nav(a).currentDestination?.id == R.id.detailsPlayerFragment })
    }

    private fun back(a: MainActivity, to: Int) {
        // Going through the dispatcher lets back callbacks registered by the app and navigation
        // component handle the press.
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(Ui.settle { Ui.nav(a).currentDestination?.id == to })
    }

    /**
     * Pairs are applied in order, so a later pair for the same id overwrites an earlier one; the
     * refusal test relies on this to blank or change a single field of validForm.
     */
    private fun fill(a: MainActivity, vararg values: Pair<Int, String>) =
        values.forEach { (id, text) -> a.findViewById<EditText>(id).setText(text) }

    /**
     * Every field filled with a value the publish screen accepts; the publish test expects these
     * numbers back from the database as Long values.
     */
    private val validForm = arrayOf(R.id.etUser to "carla", R.id.et_device to "Poco X3", R.id.et_general to "150",
        R.id.et_dpi to "400", R.id.et_red_dot to "100", R.id.et_scope_x2 to "90", R.id.et_scope_x4 to "80",
        R.id.et_awm to "50", R.id.et_camera to "70", R.id.et_shot to "40")

    @Test
    fun listShowsDatabaseInKeyOrderAndFollowsLaterWrites() {
        seed("galaxy s23", "ana")
        seed("moto g8", "bruno")
        val a = openPlayers("Galaxy S23", "By Ana", "Moto G8", "By Bruno")
        val texts = Ui.screen(a)
        // Compares positions in the flattened screen text: the row seeded first must be drawn
        // first.
        assertTrue(texts.indexOf("Galaxy S23") < texts.indexOf("Moto G8"))
        assertTrue(shown(a, R.id.btn_public))
        assertFalse(shown(a, R.id.include))

        // Written after the list is open, so the new row can only appear if the screen keeps
        // listening to the node.
        seed("redmi note 8", "duda")
        assertTrue(Ui.settle { Ui.screen(a).containsAll(listOf("Redmi Note 8", "By Duda")) })
    }

    @Test
    fun lostNetworkShowsErrorPanelUntilItReturns() {
        seed("galaxy s23", "ana")
        val a = openPlayers("Galaxy S23")
        val cm = shadowOf(a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = ShadowNetwork.newInstance(1)
        // Calls onLost on every callback the app registered with the shadow ConnectivityManager.
        cm.networkCallbacks.forEach { it.onLost(network) }
        assertTrue(Ui.settle { shown(a, R.id.includeNetwork) })
        assertTrue(Ui.screen(a).contains("Network error. Check your connection."))
        assertFalse(shown(a, R.id.recyclerView))
        assertFalse(shown(a, R.id.btn_public))

        // The same network reported as available again must hide the panel and bring the rows
        // back.
        cm.networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(Ui.settle { !shown(a, R.id.includeNetwork) && Ui.screen(a).contains("Galaxy S23") })
    }

    @Test
    fun tapOpensDetailsCountingTapsWithBannerForNonSubscribers() {
        seed("galaxy s23", "ana")
        seed("moto g8", "bruno", dpi = 480)
        val a = openPlayers("Galaxy S23", "Moto G8")

        tapRow(a, 0)
        // The tap counter is stored in prefs and goes up by one per row opened.
        assertEquals(1, SensibilidadeApp.prefs.tapCount)
        // The details screen shows the title as stored, in lower case, unlike the list.
        assertTrue(Ui.screen(a).containsAll(listOf("galaxy s23", "120", "90", "80", "70", "40", "60", "45")))
        // This row was seeded with dpi 0, which is expected to hide all three dpi views; the next
        // row has 480 and shows them.
        assertFalse(shown(a, R.id.tvDpi) || shown(a, R.id.quantityDpi) || shown(a, R.id.divide))
        // For non-subscribers an AdView is expected as the first child of the banner container.
        assertTrue(a.findViewById<android.view.ViewGroup>(R.id.ad_view_container).getChildAt(0) is AdView)
        back(a, R.id.playersFragment)

        tapRow(a, 1)
        assertEquals(2, SensibilidadeApp.prefs.tapCount)
        assertTrue(shown(a, R.id.tvDpi) && Ui.screen(a).contains("480"))
        back(a, R.id.playersFragment)
        // each return builds a new view whose collectors replace the old view's: one of each is left
        val list = (a.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
            .childFragmentManager.primaryNavigationFragment as PlayersFragment).viewModel
        assertTrue(Ui.settle { listOf(list.playerList, list.uiStateList).map { (it as MutableStateFlow<*>).subscriptionCount.value } == listOf(1, 1) })

        tapRow(a, 0) // third tap: the interstitial is shown and the count starts again
        assertEquals(0, SensibilidadeApp.prefs.tapCount)
    }

    @Test
    fun subscriberOpensDetailsWithoutCountOrBanner() {
        // A purchase whose JSON names the premium_subscriptions product; the app is expected to
        // read it and set prefs.subscription, which is awaited before any tap.
        FakeBillingStore.setPurchases(listOf(Purchase("""{"productId":"premium_subscriptions"}""", "sig")))
        seed("galaxy s23", "ana")
        val a = openPlayers("Galaxy S23")
        assertTrue(Ui.settle { SensibilidadeApp.prefs.subscription })

        tapRow(a, 0)
        // For a subscriber the tap is not counted and the banner container stays empty.
        assertEquals(0, SensibilidadeApp.prefs.tapCount)
        assertEquals(0, a.findViewById<android.view.ViewGroup>(R.id.ad_view_container).childCount)
    }

    @Test
    fun saveFavoriteAsksForNameAndStoresTheSensitivity() {
        seed("galaxy s23", "ana", dpi = 480)
        val a = openPlayers("Galaxy S23")
        tapRow(a, 0)

        // The end icon of the details screen opens the name dialog.
        a.findViewById<View>(R.id.end_icon).performClick()
        Ui.settle(200)
        val dialog = ShadowDialog.getLatestDialog()
        // Padded on both sides; the saved title is expected trimmed.
        dialog.findViewById<EditText>(R.id.etNameDialog).setText("  my ana  ")
        dialog.findViewById<View>(R.id.btnProcess).performClick()
        // Advances the main looper clock by a second so work posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Ui.settle { ShadowToast.getTextOfLatestToast() == "Sensitivity saved" })
        assertFalse(dialog.isShowing)

        // A separate Room instance from the app module reads the favourites table directly and is
        // closed afterwards.
        val room = AppModule.providesRoom(RuntimeEnvironment.getApplication())
        val saved = runBlocking { room.generateDao().getFavoriteList().first() }.single()
        room.close()
        // The values come from seed(), with dpi 480 carried over from this row.
        assertEquals(listOf("my ana", 120, 90, 80, 70, 40, 60, 480, 45),
            listOf(saved.title, saved.general, saved.redDot, saved.scope2, saved.scope4, saved.awm, saved.lookFree, saved.dpi, saved.btnShot))
    }

    @Test
    fun publishFromEmptyPanelWritesPlayerWithTokenAndLanguageThenListsIt() {
        // No rows are seeded, so the empty panel with its publish link is shown and the publish
        // button is hidden.
        val a = openPlayers("Nothing here yet", "Publish")
        assertFalse(shown(a, R.id.btn_public))
        a.findViewById<View>(R.id.request_include).performClick()
        assertTrue(Ui.settle { Ui.nav(a).currentDestination?.id == R.id.publishPlayersFragment })

        fill(a, *validForm)
        a.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(Ui.settle { stored().size == 1 })
        val token = FirebaseMessaging.getInstance().token.result
        // Numbers come back from the database snapshot as Long, so the form's text is stored as
        // numbers; token and language are taken from FirebaseMessaging and the default locale.
        assertEquals(mapOf("title" to "Poco X3", "player" to "carla", "general" to 150L, "redDot" to 100L, "scope2" to 90L,
            "scope4" to 80L, "awm" to 50L, "lookFree" to 70L, "dpi" to 400L, "btnShot" to 40L, "token" to token,
            "language" to Locale.getDefault().language), stored().single())
        assertEquals("Request sent successfully", ShadowToast.getTextOfLatestToast())
        // On success the form fields are cleared.
        assertEquals("", a.findViewById<EditText>(R.id.etUser).text.toString())

        back(a, R.id.playersFragment)
        // Once the list is no longer empty the publish button shows again.
        assertTrue(Ui.settle { Ui.screen(a).containsAll(listOf("Poco X3", "By Carla")) && shown(a, R.id.btn_public) })
    }

    @Test
    fun publishRefusesBlankFieldAndOutOfRangeNumber() {
        seed("galaxy s23", "ana")
        val a = openPlayers("Galaxy S23")
        a.findViewById<View>(R.id.btn_public).performClick()
        assertTrue(Ui.settle { Ui.nav(a).currentDestination?.id == R.id.publishPlayersFragment })

        // A blank field puts an error on that field and keeps the rest of the form as typed.
        fill(a, *validForm, R.id.et_scope_x4 to "")
        a.findViewById<View>(R.id.btnSend).performClick()
        Ui.settle(300)
        assertEquals("This field is required", a.findViewById<EditText>(R.id.et_scope_x4).error.toString())
        assertEquals("carla", a.findViewById<EditText>(R.id.etUser).text.toString())

        // 61 is refused where 40 is accepted; the refusal is a toast, not a field error, and the
        // form is left intact.
        fill(a, *validForm, R.id.et_shot to "61")
        a.findViewById<View>(R.id.btnSend).performClick()
        Ui.settle(300)
        assertEquals("Some values are out of range", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("carla", "61"), listOf(R.id.etUser, R.id.et_shot).map { a.findViewById<EditText>(it).text.toString() })
        // Only the seeded row remains: neither refused attempt wrote anything.
        assertEquals(1, stored().size)
    }
}
