/*
 * toBundle and fromBundle round-trip a Players through a Bundle under the same literal key, so a
 * change to that key has to be made in both.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import androidx.navigation.NavArgs
import com.apps.sensibilidade20.domain.model.Players

/**
 * Typed holder for DetailsPlayerFragment's one required argument, under the "player" key.
 */
data class DetailsPlayerFragmentArgs(
    val player: Players
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("player", this.player)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsPlayerFragmentArgs {
            // Set before reading so getParcelable can resolve the Players class while
            // unparcelling.
            bundle.classLoader = DetailsPlayerFragmentArgs::class.java.classLoader
            val __player : Players?
            if (bundle.containsKey("player")) {
                // The untyped getParcelable works on all API levels; the overload that takes a
                // class exists only from API 33.
                @Suppress("DEPRECATION")
                __player = bundle.getParcelable<Players>("player")
                // A present key holding null and a missing key both throw
                // IllegalArgumentException, with different messages.
                if (__player == null) {
                    throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            return DetailsPlayerFragmentArgs(__player)
        }
    }
}
