package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import androidx.navigation.NavArgs
import com.apps.sensibilidade20.domain.model.Sensitivity

/**
 * Typed holder for the arguments of both details screens (standard and DPI): "data" is required,
 * "favorite" defaults to false.
 */
data class DetailsSensibilidadeFragmentArgs(
    val data: Sensitivity,
    val favorite: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("data", this.data)
        result.putBoolean("favorite", this.favorite)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsSensibilidadeFragmentArgs {
            // Set the app class loader before reading, so the Parcelable Sensitivity can be
            // unmarshalled.
            bundle.classLoader = DetailsSensibilidadeFragmentArgs::class.java.classLoader
            val __data : Sensitivity?
            if (bundle.containsKey("data")) {
                @Suppress("DEPRECATION")
                __data = bundle.getParcelable<Sensitivity>("data")
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val __favorite : Boolean = if (bundle.containsKey("favorite")) bundle.getBoolean("favorite") else false
            return DetailsSensibilidadeFragmentArgs(__data, __favorite)
        }
    }
}
