/*
 * Builds the NavDirections the players list uses to leave: to the details of one player, carrying
 * that Players as a Parcelable argument, or to the publish screen with no arguments. The private
 * constructor and the private action class leave the two companion functions as the only way in.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Players

/**
 * Only the companion factories create navigation directions.
 */
class PlayersFragmentDirections private constructor() {
  private data class ActionPlayersFragmentToDetailsPlayerFragment(
    val player: Players
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_playersFragment_to_detailsPlayerFragment

    // Written through DetailsPlayerFragmentArgs, so the key is the one the details screen reads.
    override fun getArguments(): Bundle = DetailsPlayerFragmentArgs(player).toBundle()
  }

  companion object {
    public fun actionPlayersFragmentToDetailsPlayerFragment(player: Players): NavDirections =
        ActionPlayersFragmentToDetailsPlayerFragment(player)

    /**
     * ActionOnlyNavDirections carries an empty argument Bundle, so the publish screen receives
     * nothing from here.
     */
    public fun actionPlayersFragmentToPublishPlayersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playersFragment_to_publishPlayersFragment)
  }
}
