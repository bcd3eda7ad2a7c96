/*
 * Builds the NavDirections the sensitivity list uses to leave: to the standard details screen with
 * an entry and a favourite flag, to the DPI details screen with an entry only, or to the request
 * screen with no arguments.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Sensitivity

/**
 * Only the companion factories create navigation directions. Both details actions write their
 * arguments through DetailsSensibilidadeFragmentArgs, so the keys always match what the details
 * screens read.
 */
class SensitivityListFragmentDirections private constructor() {
  private data class ActionSensitivityListFragmentToDetailsSensibilidadeFragment(
    val data: Sensitivity,
    val favorite: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_sensitivityListFragment_to_detailsSensibilidadeFragment

    /**
     * The flag is passed as given; callers that omit it send false.
     */
    override fun getArguments(): Bundle = DetailsSensibilidadeFragmentArgs(data, favorite).toBundle()
  }

  private data class ActionSensitivityListFragmentToDetailsSensibilidadeDpiFragment(
    val data: Sensitivity
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_sensitivityListFragment_to_detailsSensibilidadeDpiFragment

    /**
     * No flag is passed in, so this Bundle always carries favorite = false.
     */
    override fun getArguments(): Bundle = DetailsSensibilidadeFragmentArgs(data).toBundle()
  }

  companion object {
    public fun actionSensitivityListFragmentToDetailsSensibilidadeFragment(data: Sensitivity, favorite: Boolean = false):
        NavDirections = ActionSensitivityListFragmentToDetailsSensibilidadeFragment(data, favorite)

    public fun actionSensitivityListFragmentToDetailsSensibilidadeDpiFragment(data: Sensitivity):
        NavDirections = ActionSensitivityListFragmentToDetailsSensibilidadeDpiFragment(data)

    /**
     * The request screen receives an empty Bundle.
     */
    public fun actionSensitivityListFragmentToRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sensitivityListFragment_to_requestFragment)
  }
}
