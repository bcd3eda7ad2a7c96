/*
 * Builds the NavDirections the premium list uses to leave: to the details of one item, carrying
 * that Premium, or to the request screen with no arguments. The private constructor and the
 * private action class leave the two companion functions as the only way in.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Premium

/**
 * Only the companion factories create navigation directions.
 */
class PremiumFragmentDirections private constructor() {
  private data class ActionPremiumFragmentToDetailsPremiumFragment(
    val premium: Premium
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_premiumFragment_to_detailsPremiumFragment

    // Written through DetailsPremiumFragmentArgs, so the key is the one the details screen reads.
    override fun getArguments(): Bundle = DetailsPremiumFragmentArgs(premium).toBundle()
  }

  companion object {
    public fun actionPremiumFragmentToDetailsPremiumFragment(premium: Premium): NavDirections =
        ActionPremiumFragmentToDetailsPremiumFragment(premium)

    /**
     * No arguments are sent, so the request screen gets an empty Bundle.
     */
    public fun actionPremiumFragmentToRequestPremiumFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_premiumFragment_to_requestPremiumFragment)
  }
}
