/*
 * Navigation directions from the favourites screen to the details screen, carrying a Sensitivity
 * and a favorite flag that defaults to false.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.ui.sensitivity.DetailsSensibilidadeFragmentArgs

/**
 * Only the companion factory creates navigation directions.
 */
class FavoriteFragmentDirections private constructor() {
  /**
   * A data class, so two directions with equal arguments compare equal.
   */
  private data class ActionFavoriteFragmentToDetailsSensibilidadeFragment(
    val data: Sensitivity,
    val favorite: Boolean = false
  ) : NavDirections {
    /**
     * This id has to name an action in the navigation graph for navigate to accept it.
     */
    override fun getActionId(): Int = R.id.action_favoriteFragment_to_detailsSensibilidadeFragment

    // Written through DetailsSensibilidadeFragmentArgs, so the keys are the ones the details
    // screen reads.
    override fun getArguments(): Bundle = DetailsSensibilidadeFragmentArgs(data, favorite).toBundle()
  }

  companion object {
    /**
     * The only public way in: callers get a plain NavDirections and never see the private type.
     */
    public fun actionFavoriteFragmentToDetailsSensibilidadeFragment(data: Sensitivity, favorite: Boolean = false):
        NavDirections = ActionFavoriteFragmentToDetailsSensibilidadeFragment(data, favorite)
  }
}
