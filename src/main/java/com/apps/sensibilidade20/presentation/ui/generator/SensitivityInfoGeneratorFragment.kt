/*
 * Intro screen for the sensitivity generator. It binds the already-inflated layout, sets up the
 * shared toolbar without a subtitle, end icon or navigation icon, and opens the generator screen
 * when the start button is tapped.
 */
package com.apps.sensibilidade20.presentation.ui.generator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.databinding.FragmentSensitivityInfoGeneratorBinding

class SensitivityInfoGeneratorFragment :
    Fragment(R.layout.fragment_sensitivity_info_generator) {
    private var _binding: FragmentSensitivityInfoGeneratorBinding? = null

    /**
     * This getter throws if it is read before onViewCreated has set _binding.
     */
    private val binding: FragmentSensitivityInfoGeneratorBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout comes from the Fragment constructor, so the view is bound here rather than
        // inflated.
        _binding = FragmentSensitivityInfoGeneratorBinding.bind(view)

        setupToolbar()

        binding.startGenerator.setOnClickListener {
            findNavController().navigate(
                R.id.action_sensitivityInfoGeneratorFragment_to_sensitivityGeneratorFragment
            )
        }
    }

    private fun setupToolbar() {
        binding.included.toolbar.title = getString(R.string.sensitivity_generator)
        binding.included.toolbar.subtitle = null
        // This brings the hide extension from UtilsCommon into scope for the end icon.
        with(UtilsCommon) {
            binding.included.endIcon.hide()
        }
        binding.included.toolbar.navigationIcon = null
    }
}
