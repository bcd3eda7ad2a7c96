/*
 * Carries the one required Boots argument for the details screen and converts it to and from the
 * two containers navigation uses, a Bundle and a SavedStateHandle. All four conversions use the
 * key "boots". The writers pick putParcelable or putSerializable by testing whether the Boots
 * class implements Parcelable or Serializable, and the readers accept the value only when one of
 * those holds. Reading throws IllegalArgumentException when the key is absent or holds null, so
 * the argument must be stored before the destination reads it.
 */
package com.apps.sensibilidade20.presentation.ui.optimization

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.apps.sensibilidade20.domain.model.Boots
import java.io.Serializable

data class BoostDetailsFragmentArgs(
    val boots: Boots
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not the instance, so every call takes the same branch;
        // Parcelable is checked first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Boots::class.java)) {
            result.putParcelable("boots", this.boots as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Boots::class.java)) {
            result.putSerializable("boots", this.boots as Serializable)
        } else {
            // Reached only when Boots implements neither interface, and then no bundle is
            // returned.
            throw UnsupportedOperationException(Boots::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Boots::class.java)) {
            // SavedStateHandle.set takes any value, so the casts only keep the same storage rule
            // as toBundle.
            result.set("boots", this.boots as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Boots::class.java)) {
            result.set("boots", this.boots as Serializable)
        } else {
            throw UnsupportedOperationException(Boots::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoostDetailsFragmentArgs {
            // Setting the class loader before any read lets the bundle rebuild a Boots object from
            // the app's own classes.
            bundle.classLoader = BoostDetailsFragmentArgs::class.java.classLoader
            val __boots : Boots?
            if (bundle.containsKey("boots")) {
                if (Parcelable::class.java.isAssignableFrom(Boots::class.java) ||
                        Serializable::class.java.isAssignableFrom(Boots::class.java)) {
                    // bundle.get returns whatever object was stored, so one cast serves both the
                    // Parcelable and the Serializable path.
                    __boots = bundle.get("boots") as Boots?
                } else {
                    throw UnsupportedOperationException(Boots::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from the missing-key
                // case below.
                if (__boots == null) {
                    throw IllegalArgumentException("Argument \"boots\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boots\" is missing and does not have an android:defaultValue")
            }
            return BoostDetailsFragmentArgs(__boots)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BoostDetailsFragmentArgs {
            val __boots : Boots?
            if (savedStateHandle.contains("boots")) {
                if (Parcelable::class.java.isAssignableFrom(Boots::class.java) ||
                        Serializable::class.java.isAssignableFrom(Boots::class.java)) {
                    // The value is read straight from the handle by key, with no class loader step
                    // as in fromBundle.
                    __boots = savedStateHandle.get<Boots?>("boots")
                } else {
                    throw UnsupportedOperationException(Boots::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__boots == null) {
                    throw IllegalArgumentException("Argument \"boots\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boots\" is missing and does not have an android:defaultValue")
            }
            return BoostDetailsFragmentArgs(__boots)
        }
    }
}
