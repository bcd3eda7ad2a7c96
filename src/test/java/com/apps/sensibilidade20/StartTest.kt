/*
 * Launches MainActivity to check the home brands, the bottom bar, the sync of sensitivity rows
 * into Room, and opening an old database. counts reads the database file directly with
 * SQLiteDatabase, separate from Room. The sync test changes the saved last sync date and what
 * serve returns, then relaunches and compares the table counts.
 */
package com.apps.sensibilidade20

import android.database.sqlite.SQLiteDatabase
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.di.AppModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start: home screen, bottom bar, the sensitivity sync into Room, the database migrations. */
class StartTest : AppTest() {

    /**
     * Returns 0 to 0 when the file does not exist yet. runCatching counts a missing table as 0.
     */
    private fun counts(): Pair<Int, Int> {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("sensibilidade_20")
        if (!path.exists()) return 0 to 0
        SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            fun count(table: String) = runCatching { db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) } }.getOrDefault(0)
            return count("sensitivity") to count("sensitivity_dpi")
        }
    }

    @Test
    fun homeShowsBrandsAndBottomBarSwitchesDestination() {
        val activity = launch().get()
        assertTrue(screen(activity).containsAll(listOf("Alcatel", "Motorola", "Samsung", "Xiaomi")))
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(R.id.contentViewFragment, Ui.nav(activity).currentDestination?.id)

        activity.findViewById<View>(R.id.favoriteFragment).performClick()
        Ui.settle(500)
        assertEquals(R.id.favoriteFragment, Ui.nav(activity).currentDestination?.id)
    }

    @Test
    fun syncFillsBothTablesAndSkipsWhenDatesAgree() {
        launch()
        // 3 standard rows and 1 DPI row are what is served before serve is changed.
        assertTrue(Ui.settle { counts() == 3 to 1 })

        // dates agree: new server data is not fetched by the next home screen
        val date = SensibilidadeApp.prefs.lastRemoteDate
        // Makes the saved sync date equal the remote date, so the next launch does not fetch the
        // single-row list served below.
        SensibilidadeApp.prefs.saveLastSyncDate(date)
        serve(sensitivity.take(1), emptyList())
        launch()
        Ui.settle(1000)
        assertEquals(3 to 1, counts())

        // dates differ: the next home screen fetches again
        SensibilidadeApp.prefs.saveLastSyncDate("old")
        launch()
        // A different saved date makes the next launch fetch. The counts fall to 1 to 0, so the
        // sync replaces the table rows rather than adding to them.
        assertTrue(Ui.settle { counts() == 1 to 0 })
    }

    @Test
    fun versionOneDatabaseOpensAfterMigrations() {
        val context = RuntimeEnvironment.getApplication()
        val path = context.getDatabasePath("sensibilidade_20").apply { parentFile?.mkdirs() }
        // Builds a version 1 file with a two-column sensitivity table and one row. Room then has
        // to migrate it.
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            db.execSQL("CREATE TABLE sensitivity (id INTEGER PRIMARY KEY NOT NULL, title TEXT NOT NULL)")
            db.execSQL("INSERT INTO sensitivity VALUES (1, 'old')")
            db.version = 1
        }
        val room = AppModule.providesRoom(context)
        runBlocking {
            // After the migrations the old row is gone and the favourites table exists and is
            // empty.
            assertEquals(0, room.sensitivityDao().getSensitivityCount())
            assertEquals(emptyList<Any>(), room.generateDao().getFavoriteList().first())
        }
        assertEquals(3, room.openHelper.readableDatabase.version)
        room.close()
    }
}
