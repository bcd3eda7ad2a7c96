/*
 * Gives typed navigation for the one action from the info screen to the generator screen. The
 * action carries no arguments.
 */
package com.apps.sensibilidade20.presentation.ui.generator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R

/**
 * The private constructor means the companion function is the only way to use this class.
 */
class SensitivityInfoGeneratorFragmentDirections private constructor() {
  companion object {
    fun actionSensitivityInfoGeneratorFragmentToSensitivityGeneratorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sensitivityInfoGeneratorFragment_to_sensitivityGeneratorFragment)
  }
}
