/*
 * Converts DetailsPremiumFragment's argument between the typed class and a Bundle. toBundle writes
 * the Premium under "premium". fromBundle reads it back and throws IllegalArgumentException when
 * the key is absent or holds null, since there is no default.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.os.Bundle
import androidx.navigation.NavArgs
import com.apps.sensibilidade20.domain.model.Premium

/**
 * Typed holder for DetailsPremiumFragment's one required argument, under the "premium" key.
 */
data class DetailsPremiumFragmentArgs(
    val premium: Premium
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("premium", this.premium)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsPremiumFragmentArgs {
            // The class loader is set before reading so the Parcelable Premium can be
            // unmarshalled; without it the class lookup can fail.
            bundle.classLoader = DetailsPremiumFragmentArgs::class.java.classLoader
            val __premium : Premium?
            if (bundle.containsKey("premium")) {
                @Suppress("DEPRECATION")
                __premium = bundle.getParcelable<Premium>("premium")
                if (__premium == null) {
                    throw IllegalArgumentException("Argument \"premium\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"premium\" is missing and does not have an android:defaultValue")
            }
            return DetailsPremiumFragmentArgs(__premium)
        }
    }
}
