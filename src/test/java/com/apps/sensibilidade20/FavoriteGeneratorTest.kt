/*
 * Drives the real app through Robolectric to check the favourites tab and the sensitivity
 * generator end to end. Helpers reach the current page through the main nav host's primary
 * fragment. They seed and read the favourites table through a Room database built by AppModule,
 * answer the latest dialog, and advance the main looper past the generator's wait. Each test
 * starts from AppTest's fresh server and stores and launches MainActivity. It then taps views and
 * asserts on shown texts, stored rows, toasts, coin counts and the tap counter kept in prefs.
 */
package com.apps.sensibilidade20

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import com.apps.sensibilidade20.di.AppModule
import com.apps.sensibilidade20.presentation.ui.favorite.FavoriteFragment
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Favourites (list, open, delete one, delete all) and the generator (generate, save, earn coins). */
class FavoriteGeneratorTest : AppTest() {

    /**
     * Opens a separate Room instance per call and closes it even when the block throws;
     * runBlocking makes the test wait, so rows exist before the next step.
     */
    private fun <T> db(block: suspend (FavoriteDao) -> T): T {
        val room = AppModule.providesRoom(RuntimeEnvironment.getApplication())
        try { return runBlocking { block(room.generateDao()) } } finally { room.close() }
    }

    /**
     * Titles are inserted in argument order with the same fixed values, which the details test
     * later expects on screen: 51, 41, 31, 21, 11, 6 and 61.
     */
    private fun seed(vararg titles: String) = db { dao -> titles.forEach { dao.insert(FavoriteEntity(0, it, 51, 41, 31, 21, 11, 6, 0, 61)) } }
    /**
     * first() takes the flow's current emission, a snapshot of the stored list at the moment of
     * the call.
     */
    private fun saved() = db { it.getFavoriteList().first() }

    /**
     * The page is the view of the nav host's primary navigation fragment, the screen currently on
     * top.
     */
    private fun MainActivity.page(): View =
        supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun MainActivity.tab(id: Int) {
        findViewById<View>(id).performClick()
        // Settling until both the destination and a shown view match keeps later page() lookups
        // from reaching the screen that was just left.
        assertTrue(Ui.settle { Ui.nav(this).currentDestination?.id == id && page().isShown })
    }

    /**
     * These search only inside the current page, so the same id on another screen is never
     * matched.
     */
    private fun MainActivity.text(id: Int) = page().findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = page().findViewById<View>(id).isShown
    private fun MainActivity.tap(id: Int) = page().findViewById<View>(id).performClick()

    /** The favourites row showing [title]. */
    private fun MainActivity.row(title: String): View = page().findViewById<RecyclerView>(R.id.recyclerView).children
        .first { it.findViewById<TextView>(R.id.title).text == title }

    private fun MainActivity.openFavorites(): MainActivity = apply { tab(R.id.favoriteFragment) }

    private fun answer(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // The button's handler may start asynchronous work, so the test settles before asserting
        // on its effects.
        Ui.settle(200)
    }

    /** Runs the generator's 600 ms wait on the main looper's clock. */
    private fun waitGenerate() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    private fun MainActivity.openGenerator(): MainActivity = apply {
        tab(R.id.sensitivityInfoGeneratorFragment)
        tap(R.id.startGenerator)
        // Reaching the generator takes two steps: the info tab, then its start button.
        assertTrue(Ui.settle { Ui.nav(this).currentDestination?.id == R.id.sensitivityGeneratorFragment && page().isShown })
    }

    /**
     * The order matters: the save test compares this list field by field with the stored
     * favourite, DPI last.
     */
    private fun MainActivity.values() = listOf(R.id.quantityGeneral, R.id.quantityDotRed, R.id.quantityScopeX2, R.id.quantityScopeX4,
        R.id.quantityAwm, R.id.quantityCamera, R.id.fireButtonQuantity, R.id.quantityDpi).map { text(it).toInt() }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Read from resources, so the check follows the app's current empty-list text.
     */
    private val noItem get() = RuntimeEnvironment.getApplication().getString(R.string.msg_no_item)

    @Test
    fun favouritesShowEmptyPanelThenSavedNewestFirst() {
        val activity = launch().get().openFavorites()
        // The empty panel is checked before any seeding; end_icon and the request block stay
        // hidden while there is nothing to show.
        assertTrue(Ui.settle { screen(activity).contains(noItem) })
        assertFalse(activity.shown(R.id.end_icon))
        assertFalse(activity.shown(R.id.request_include))

        seed("Old", "New")
        // Switching away and back makes the favourites screen show the rows seeded after it first
        // opened.
        activity.tab(R.id.contentViewFragment)
        activity.openFavorites()
        assertTrue(Ui.settle { screen(activity).contains("Old") })
        val texts = screen(activity)
        // Seeded as Old then New, so newest-first order puts New above Old.
        assertTrue(texts.indexOf("New") < texts.indexOf("Old"))
        assertFalse(texts.contains(noItem))
    }

    @Test
    fun tappedFavouriteOpensReadOnlyDetails() {
        seed("Mine")
        val activity = launch().get().openFavorites()
        assertTrue(Ui.settle { screen(activity).contains("Mine") })
        activity.row("Mine").performClick()
        assertTrue(Ui.settle { Ui.nav(activity).currentDestination?.id == R.id.detailsSensibilidadeFragment && activity.page().isShown })
        // The seeded values appear on the details screen; the DPI of 0 is not checked.
        assertTrue(screen(activity).containsAll(listOf("Mine", "51", "41", "31", "21", "11", "6", "61")))
        // Opened from favourites, the details screen hides toggleButton and end_icon.
        assertFalse(activity.shown(R.id.toggleButton))
        assertFalse(activity.shown(R.id.end_icon))
    }

    @Test
    fun returningFromDetailsKeepsOneSetOfCollectorsAndShowsAChangedTitle() {
        seed("Mine")
        val activity = launch().get().openFavorites()
        assertTrue(Ui.settle { screen(activity).contains("Mine") })
        activity.row("Mine").performClick()
        assertTrue(Ui.settle { Ui.nav(activity).currentDestination?.id == R.id.detailsSensibilidadeFragment })
        // meanwhile the favourite's title changes elsewhere
        val room = AppModule.providesRoom(RuntimeEnvironment.getApplication())
        // The change goes straight through the SQLite helper, not the DAO, so it reaches the
        // screen only through the favourites list's own query.
        room.openHelper.writableDatabase.execSQL("UPDATE favorite SET title = ? WHERE title = ?", arrayOf<Any>("Renamed", "Mine"))
        room.close()

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Ui.settle { Ui.nav(activity).currentDestination?.id == R.id.favoriteFragment && screen(activity).contains("Renamed") })
        val favorites = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
            .childFragmentManager.primaryNavigationFragment as FavoriteFragment).viewModel
        val states = listOf(favorites.uiStateList, favorites.uiStateDelete, favorites.uiStateDeleteAll)
        // A subscriptionCount of 1 on each flow shows that returning did not add a second
        // collector per state; the casts expect these to be MutableStateFlow.
        assertTrue(Ui.settle { states.map { (it as MutableStateFlow<*>).subscriptionCount.value } == listOf(1, 1, 1) })
    }

    @Test
    fun deleteOneAsksFirstAndDeleteAllEmptiesTheList() {
        seed("A", "B", "C")
        val activity = launch().get().openFavorites()
        assertTrue(Ui.settle { screen(activity).contains("B") })

        activity.row("B").findViewById<View>(R.id.ib_delete).performClick()
        // Cancelling keeps all three rows, both on screen and in the database.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(screen(activity).contains("B"))
        assertEquals(3, saved().size)

        activity.row("B").findViewById<View>(R.id.ib_delete).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(Ui.settle { !screen(activity).contains("B") })
        // The list is newest first, so after B is removed the stored order is C then A.
        assertEquals(listOf("C", "A"), saved().map { it.title })
        assertEquals("Sensitivity deleted", toast())

        // end_icon clears every row once its own confirmation is accepted.
        activity.tap(R.id.end_icon)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(Ui.settle { screen(activity).contains(noItem) })
        assertEquals(emptyList<Any>(), saved())
        assertFalse(screen(activity).contains("A"))
    }

    @Test
    fun generatorShowsDeviceGeneratesInRangeSpendsACoinAndKeepsTheResult() {
        val activity = launch().get().openGenerator()
        // Device info is checked only by prefix, since the values depend on the emulated device.
        assertTrue(activity.text(R.id.tv_info_dpi).startsWith("DPI: "))
        assertTrue(activity.text(R.id.tv_info_device).startsWith("Screen: "))
        // The test expects three coins at start; each generation spends one.
        assertEquals("Coins: 3", activity.text(R.id.coinCounter))

        activity.tap(R.id.tv_generate_sensitivity)
        waitGenerate()
        // Robolectric's device reports no RAM: the "low" category
        val plain = activity.values()
        assertTrue(plain[0] in 150..200 && plain[1] in 160..186 && plain[2] in 140..186 && plain[3] in 170..186)
        assertTrue(plain[4] in 40..110 && plain[5] in 24..110 && plain[6] in 35..42)
        // With the switch off no DPI is shown, and its field stays hidden.
        assertFalse(activity.shown(R.id.quantityDpi))
        assertEquals("Coins: 2", activity.text(R.id.coinCounter))

        // With the switch on, the same tap also yields a DPI; after two generations one coin is
        // left, checked here directly in prefs.
        activity.tap(R.id.switchGenerate)
        activity.tap(R.id.tv_generate_sensitivity)
        waitGenerate()
        val withDpi = activity.values()
        assertTrue(activity.shown(R.id.quantityDpi) && withDpi[7] in 480..580)
        assertEquals(1, SensibilidadeApp.prefs.coin)

        activity.tab(R.id.favoriteFragment)
        activity.openGenerator()
        // Leaving and reopening the generator shows the last result again without spending a coin.
        assertEquals(withDpi, activity.values())
        assertEquals("Coins: 1", activity.text(R.id.coinCounter))
    }

    @Test
    fun generateAtZeroCoinsRefusedUntilRewardedAdAddsTwo() {
        // Coins are set to zero before launch, so the screen starts with none.
        SensibilidadeApp.prefs.saveCoin(0)
        val activity = launch().get().openGenerator()
        activity.tap(R.id.tv_generate_sensitivity)
        waitGenerate()
        assertEquals("You have no coins left. Watch an ad to get more.", toast())
        // A refused generation leaves the fields at 0.
        assertEquals("0", activity.text(R.id.quantityGeneral))

        activity.tap(R.id.tv_coin_sensitivity)
        // Confirming the dialog leads to the rewarded ad, whose reward raises the coins from 0 to
        // 2.
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(2, SensibilidadeApp.prefs.coin)
        assertEquals("Coins: 2", activity.text(R.id.coinCounter))

        activity.tap(R.id.tv_generate_sensitivity)
        waitGenerate()
        assertTrue(activity.text(R.id.quantityGeneral).toInt() > 0)
        // The rewarded coins can be spent: one generation takes 2 down to 1.
        assertEquals("Coins: 1", activity.text(R.id.coinCounter))
    }

    @Test
    fun saveAsksToGenerateFirstThenSavesTheNamedResult() {
        val activity = launch().get().openGenerator()
        // Saving before any generation is refused with a toast and writes nothing.
        activity.tap(R.id.tv_save_sensitivity)
        assertEquals("Generate a sensitivity first.", toast())
        assertEquals(emptyList<Any>(), saved())

        // a DPI generated earlier and then switched off is not saved
        activity.tap(R.id.switchGenerate)
        activity.tap(R.id.tv_generate_sensitivity)
        waitGenerate()
        activity.tap(R.id.switchGenerate)
        activity.tap(R.id.tv_generate_sensitivity)
        waitGenerate()
        val shown = activity.values()
        // The second generation, made with the switch off, shows DPI 0 even though the first one
        // produced a value.
        assertEquals(0, shown[7])
        activity.tap(R.id.tv_save_sensitivity)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The name typed in the dialog becomes the favourite's title.
        dialog.findViewById<TextView>(R.id.etNameDialog).text = "My set"
        dialog.findViewById<View>(R.id.btnProcess).performClick()
        assertTrue(Ui.settle { saved().isNotEmpty() })
        val fav = saved().single()
        assertEquals("My set", fav.title)
        // Every shown value, in values() order, matches its stored field, with DPI stored as 0.
        assertEquals(shown, listOf(fav.general, fav.redDot, fav.scope2, fav.scope4, fav.awm, fav.lookFree, fav.btnShot, fav.dpi))
        // After saving, the generator's fields go back to 0.
        assertEquals("0", activity.text(R.id.quantityGeneral))

        activity.openFavorites()
        assertTrue(Ui.settle { screen(activity).contains("My set") })
    }

    @Test
    fun everyThirdFavouriteTapShowsAnInterstitialForNonSubscribers() {
        seed("Mine")
        val activity = launch().get().openFavorites()
        assertTrue(Ui.settle { screen(activity).contains("Mine") })
        // The interstitial rule applies only without a subscription, so the test first confirms
        // there is none.
        assertFalse(SensibilidadeApp.prefs.subscription)
        // Each round taps the row, reads the counter while details are open, then goes back, so
        // the list holds the count after taps 1, 2 and 3.
        val counts = (1..3).map {
            activity.row("Mine").performClick()
            assertTrue(Ui.settle { Ui.nav(activity).currentDestination?.id == R.id.detailsSensibilidadeFragment })
            val count = SensibilidadeApp.prefs.tapCount
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(Ui.settle { Ui.nav(activity).currentDestination?.id == R.id.favoriteFragment && screen(activity).contains("Mine") })
            count
        }
        // the third tap reaches the count: the interstitial is shown and the count starts again
        assertEquals(listOf(1, 2, 0), counts)
    }
}
