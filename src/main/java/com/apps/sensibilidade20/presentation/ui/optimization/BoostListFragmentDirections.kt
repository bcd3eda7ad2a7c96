/*
 * Builds the navigation action from the list screen to the details screen, pairing a fixed action
 * id with a bundle that carries the chosen Boots under the key "boots". The outer class cannot be
 * instantiated. Callers use the companion factory, which returns the private action type only
 * through the NavDirections interface.
 */
package com.apps.sensibilidade20.presentation.ui.optimization

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Boots
import java.io.Serializable

class BoostListFragmentDirections private constructor() {
    /**
     * Being a data class, two actions holding equal Boots values compare equal.
     */
    private data class ActionBoostListFragmentToBoostDetailsFragment(
        val boots: Boots
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_boostListFragment_to_boostDetailsFragment

        /**
         * Builds a new bundle on each call, using the same Parcelable-first rule as
         * BoostDetailsFragmentArgs.toBundle, so sender and reader agree on how the value is
         * stored.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Boots::class.java)) {
                    result.putParcelable("boots", this.boots as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Boots::class.java)) {
                    result.putSerializable("boots", this.boots as Serializable)
                } else {
                    throw UnsupportedOperationException(Boots::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionBoostListFragmentToBoostDetailsFragment(boots: Boots): NavDirections =
            ActionBoostListFragmentToBoostDetailsFragment(boots)
    }
}
