/*
 * Builds the navigation directions for the actions that leave the content view screen, and the
 * companion factories are the only way to get them because the constructor is private. One action
 * carries a "model" string argument, packed into a Bundle. The other four are plain action IDs
 * with no arguments.
 */
package com.apps.sensibilidade20.presentation.ui.contentview

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R

class ContentViewFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same model compare equal. When the caller omits
   * model, "Alcatel" is used.
   */
  private data class ActionContentViewFragmentToSensitivityListFragment(
    val model: String = "Alcatel"
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_contentViewFragment_to_sensitivityListFragment

    /**
     * A fresh Bundle is built on each call under the key "model", and the destination must read
     * that same key to get the value.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("model", this.model)
        return result
      }
  }

  companion object {
    public fun actionContentViewFragmentToSensitivityListFragment(model: String = "Alcatel"):
        NavDirections = ActionContentViewFragmentToSensitivityListFragment(model)

    public fun actionContentViewFragmentToSensitivityGeneratorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contentViewFragment_to_sensitivityGeneratorFragment)

    public fun actionContentViewFragmentToPlayersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contentViewFragment_to_playersFragment)

    public fun actionContentViewFragmentToBoostListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contentViewFragment_to_boostListFragment)

    public fun actionContentViewFragmentToRafflesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contentViewFragment_to_rafflesFragment)
  }
}
