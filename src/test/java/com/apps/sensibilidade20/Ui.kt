/*
 * Helpers for Robolectric tests: settle drives the main looper in rounds until a check passes or
 * time runs out, screen walks the window's view tree depth first through texts, and nav takes the
 * controller from the fragment in the activity's fragment container.
 */
package com.apps.sensibilidade20

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf

/** Test helpers: run the main looper until background work has landed, and read what the screen shows. */
object Ui {
    /**
     * With the default check, which is never true, it idles for the whole timeout, sleeping 20 ms
     * between rounds, and returns false.
     */
    fun settle(timeoutMs: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return false
    }

    fun texts(view: View): List<String> = when {
        // isShown also looks at the ancestors, so text under a hidden parent is skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen(activity: FragmentActivity): List<String> = texts(activity.window.decorView)

    /**
     * Throws when the container holds no NavHostFragment, since the cast is not a safe cast.
     */
    fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).navController
}
