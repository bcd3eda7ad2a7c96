/*
 * Displays one player's sensitivity settings from a navigation argument and lets the user save
 * them as a named Favorite. onViewCreated binds the view, then sets the save-result observer and
 * the toolbar icon listener, fills the views from the argument, sets back navigation and loads a
 * banner for non-subscribers. A save goes from the name dialog to saveFavorite, which builds a
 * Favorite from the argument and passes it to the view model; the result comes back through
 * uiStateSave. The banner's pause, resume and destroy calls follow the fragment lifecycle.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentDetailsPlayerBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailsPlayerFragment : Fragment(R.layout.fragment_details_player) {

    private var _binding: FragmentDetailsPlayerBinding? = null
    /**
     * This is valid only between onViewCreated and onDestroyView; reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: DetailsPlayerViewModel by viewModels()
    private val args: DetailsPlayerFragmentArgs by navArgs()

    /**
     * Every setting is copied from the navigation argument and only the title comes from the user,
     * so a favorite can be saved under a name other than the player's.
     */
    private fun dataFavorite(title: String) = Favorite(
        title = title,
        general = args.player.general,
        redDot = args.player.redDot,
        scope2 = args.player.scope2,
        scope4 = args.player.scope4,
        awm = args.player.awm,
        lookFree = args.player.lookFree,
        dpi = args.player.dpi,
        btnShot = args.player.btnShot
    )

    /**
     * The DPI value, its label and the divider are hidden when dpi is 0. For example, dpi 0 sets
     * all three to GONE, while dpi 400 shows them with the text 400.
     */
    private fun getDetailsPlayerArgs() = args.player.run {
        setVisibility(binding.tvDpi, dpi != 0)
        setVisibility(binding.quantityDpi, dpi != 0)
        setVisibility(binding.divide, dpi != 0)
        binding.toolbar.toolbar.title = title
        binding.toolbar.toolbar.subtitle = ""
        binding.fireButtonQuantity.text = btnShot.toString()
        binding.quantityDpi.text = dpi.toString()

        updateProgress(binding.quantityGeneral, binding.progressGeneral, general)
        updateProgress(binding.quantityDotRed, binding.progressDotRed, redDot)
        updateProgress(binding.quantityScopeX2, binding.progressScopeX2, scope2)
        updateProgress(binding.quantityScopeX4, binding.progressScopeX4, scope4)
        updateProgress(binding.quantityAwm, binding.progressAwm, awm)
        updateProgress(binding.quantityCamera, binding.progressCamera, lookFree)
    }

    private fun initListener() {
        binding.toolbar.endIcon.setOnClickListener {
            UtilsViews.dialogNameFavorite(requireContext()) {
                saveFavorite(it)
            }
        }
    }

    private fun initObserver() {
        // The observer is tied to viewLifecycleOwner, so it is removed together with the view
        // whose binding it uses.
        viewModel.uiStateSave.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Loading -> Unit
                is UiState.Error -> {
                    UtilsCommon.hide(binding.progressbar)
                    UtilsMessage.showAlert(requireContext(), "ERROR", it.message)
                }
                is UiState.Success -> UtilsMessage.toast(requireContext(), getString(R.string.sensitivity_save_success_message))
            }
        }
    }

    private fun saveFavorite(title: String) {
        // Tied to the view, so nothing here runs once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            UtilsCommon.show(binding.progressbar)
            // The progress bar stays visible for one second before the save call. If the view is
            // destroyed during that second, the coroutine is cancelled and the save never runs.
            delay(1000)
            viewModel.saveFavorite(dataFavorite(title))
            UtilsCommon.hide(binding.progressbar)
        }
    }

    private fun setVisibility(view: View, visibility: Boolean) {
        view.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun setupAds() {
        // Subscribers get no banner, but pauseBanner, resumeBanner and destroyBanner are still
        // called for them.
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadBanner(binding.adViewContainer)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun updateProgress(textView: TextView, progressBar: ProgressBar, value: Int) {
        textView.text = value.toString()
        // The value goes to the bar unchanged, and ProgressBar clamps it to the range between its
        // min and max.
        progressBar.progress = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed here because it was loaded into adViewContainer, which belongs
        // to this view.
        viewModel.destroyBanner()
        _binding = null
    }

    override fun onPause() {
        viewModel.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDetailsPlayerBinding.bind(view)

        // Every step below uses binding, so they must run after the bind call above.
        initObserver()
        initListener()
        getDetailsPlayerArgs()
        setupToolbar()
        setupAds()
    }
}
