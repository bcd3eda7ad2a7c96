/*
 * Shows one premium sensitivity preset received through navigation arguments, lets the user save
 * it as a favorite under a name they type, and shows a banner ad to users without a subscription.
 * onViewCreated binds the view, registers the save-state observer, wires the toolbar end icon to a
 * name dialog whose result goes through saveFavorite to the view model, fills the screen from
 * args.premium, and then loads the banner. The binding exists only between onViewCreated and
 * onDestroyView. The banner's pause, resume and destroy calls are passed to the view model from
 * the matching lifecycle callbacks.
 */
package com.apps.sensibilidade20.presentation.ui.premium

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
import com.apps.sensibilidade20.databinding.FragmentDetailsPremiumBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailsPremiumFragment : Fragment(R.layout.fragment_details_premium) {
    private var _binding: FragmentDetailsPremiumBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView clears _binding, so it may only
     * be used while the view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: DetailsPremiumViewModel by viewModels()

    /**
     * The preset shown and copied into favorites comes from these arguments; the screen never
     * changes it.
     */
    private val args: DetailsPremiumFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inicialização do ViewBinding
        _binding = FragmentDetailsPremiumBinding.bind(view)

        // The observer is tied to viewLifecycleOwner, so it is removed with the view and cannot
        // touch a cleared binding.
        initObserver()
        initListener()
        getDetailsPremiumArgs()
        setupToolbar()
        setupAds()
    }

    private fun setupAds() {
        // Subscribers never load a banner.
        if (SensibilidadeApp.prefs.subscription) return
        viewModel.loadBanner(binding.adViewContainer)
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Copies the eight values of the shown preset but uses the name the user typed instead of the
     * preset's own title.
     */
    private fun dataFavorite(title: String) = Favorite(
        title = title,
        general = args.premium.general,
        redDot = args.premium.redDot,
        scope2 = args.premium.scope2,
        scope4 = args.premium.scope4,
        awm = args.premium.awm,
        lookFree = args.premium.lookFree,
        dpi = args.premium.dpi,
        btnShot = args.premium.btnShot
    )

    private fun initListener() {
        binding.toolbar.endIcon.setOnClickListener {
            // The callback receives the name entered in the dialog and starts the delayed save.
            UtilsViews.dialogNameFavorite(requireContext()) { name ->
                saveFavorite(name)
            }
        }
    }

    private fun initObserver() {
        // Only Success and Error are handled, and Success leaves hiding the progress bar to the
        // coroutine in saveFavorite.
        viewModel.uiStateSave.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> UtilsMessage.toast(requireContext(), getString(R.string.sensitivity_save_success_message))
                is UiState.Error -> {
                    UtilsCommon.hide(binding.progressbar)
                    UtilsMessage.showAlert(
                        requireContext(),
                        "ERROR",
                        state.message
                    )
                }
                else -> {}
            }
        }
    }

    private fun saveFavorite(title: String) {
        // The progress bar stays visible for one second before the save call. On error the
        // observer also hides it. Tied to the view, so nothing here runs once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            UtilsCommon.show(binding.progressbar)
            delay(1000)
            viewModel.saveFavorite(dataFavorite(title))
            UtilsCommon.hide(binding.progressbar)
        }
    }

    private fun getDetailsPremiumArgs() {
        // A dpi of 0 counts as no DPI value: with 0 the label, value and divider are GONE, and
        // with 400 all three are VISIBLE.
        binding.tvDpi.setVisibility(args.premium.dpi != 0)
        binding.quantityDpi.setVisibility(args.premium.dpi != 0)
        binding.divide.setVisibility(args.premium.dpi != 0)
        binding.apply {
            with(args.premium) {
                toolbar.toolbar.title = title
                // The subtitle is cleared, so only the preset title shows in the toolbar.
                toolbar.toolbar.subtitle = ""
                fireButtonQuantity.text = btnShot.toString()
                quantityDpi.text = dpi.toString()
                // Each value fills both its number label and its bar, so the two always match for
                // a given preset.
                updateProgress(quantityGeneral, progressGeneral,general)
                updateProgress(quantityDotRed, progressDotRed, redDot)
                updateProgress(quantityScopeX2, progressScopeX2, scope2)
                updateProgress(quantityScopeX4, progressScopeX4, scope4)
                updateProgress(quantityAwm, progressAwm, awm)
                updateProgress(quantityCamera, progressCamera, lookFree)
            }
        }
    }

    /**
     * This overloads the platform setter with a Boolean. false uses GONE, so hidden views also
     * give up their layout space.
     */
    private fun View.setVisibility(state: Boolean) {
        visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Atualiza uma TextView e uma ProgressBar com o mesmo valor.
     */
    private fun updateProgress(textView: TextView, progressBar: ProgressBar, value: Int) {
        textView.text = value.toString()
        progressBar.progress = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed before the binding is cleared, while its container still exists.
        viewModel.destroyBanner()
        _binding = null
    }

    override fun onPause() {
        // The banner is paused before the fragment finishes pausing, and it resumes only after
        // super.onResume.
        viewModel.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeBanner()
    }
}
