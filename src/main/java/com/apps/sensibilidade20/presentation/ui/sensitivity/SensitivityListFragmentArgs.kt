/*
 * Converts the list screen's model argument between the typed class and a Bundle. toBundle always
 * writes "model". fromBundle falls back to "Alcatel" when the key is absent, but throws when the
 * key is present with a null value.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Typed holder for SensitivityListFragment's argument. The "model" key and its "Alcatel" default
 * match ContentViewFragmentDirections.
 */
data class SensitivityListFragmentArgs(
    val model: String = "Alcatel"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("model", this.model)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensitivityListFragmentArgs {
            bundle.classLoader = SensitivityListFragmentArgs::class.java.classLoader
            val __model : String?
            if (bundle.containsKey("model")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, and both cases are rejected below.
                __model = bundle.getString("model")
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                __model = "Alcatel"
            }
            return SensitivityListFragmentArgs(__model)
        }
    }
}
