/*
 * Shows one sensitivity preset received as a navigation argument and lets the user switch between
 * five variants of it, save it as a named favorite, or open the subscription screen. Option 1
 * redraws the argument itself, while options 2 to 5 ask the view model for a variant by title and
 * index; the result comes back through detailsList and uiStateSensitivity and is drawn by
 * getDataList. Options 3 to 5 only load data when the subscription flag in prefs is set. Saves
 * report back through uiStateSave. Every view access goes through the binding, which exists only
 * between onViewCreated and onDestroyView.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentDetailsSensibilidadeDpiBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailsSensibilidadeDpiFragment :
    Fragment(R.layout.fragment_details_sensibilidade_dpi) {

    private var _binding: FragmentDetailsSensibilidadeDpiBinding? = null
    /**
     * Throws if read before bind or after onDestroyView, which is why the delayed callback in
     * handlerSensitivity checks _binding instead.
     */
    private val binding: FragmentDetailsSensibilidadeDpiBinding get() = _binding!!

    private val args: DetailsSensibilidadeFragmentArgs by navArgs()
    private val viewModel: DetailsDpiViewModel by viewModels()

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDetailsSensibilidadeDpiBinding.bind(view)

        // The subscription flag is read here once, so listeners and premium icons keep the state
        // from view creation until the view is rebuilt.
        initListener()
        initUiState()
        setupToolbar()
        setupDataArgs()
        setupButtonPremium()
        isNetworkAvailable()

        // Runs on every view creation, including a return from the back stack, so the stored tap
        // count starts again at 0 each time.
        SensibilidadeApp.prefs.saveTapAdsButton(0)
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initListener() {
        binding.toolbar.endIcon.setOnClickListener {
            UtilsViews.dialogNameFavorite(requireContext()) {
                saveFavorite(it)
            }
        }

        // Needs no view model call: after the delay it redraws from args.data, replacing whatever
        // an earlier option showed.
        binding.btnOption1.setOnClickListener {
            setupSubscription()
            handlerSensitivity {
                setupDataArgs()
            }
        }

        binding.btnOption2.setOnClickListener {
            setupSubscription()
            handlerSensitivity {
                // The request goes out first; the detailsList observer below does not draw its
                // value itself but only makes sure the uiStateSensitivity observer exists.
                viewModel.getSensitivityById(args.data.title, 2)
                // Clears the previous tap's observer so repeated taps do not stack observers; a
                // fresh observer still gets the latest value replayed at once.
                viewModel.detailsList.removeObservers(viewLifecycleOwner)
                viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
            }
        }

        // Options 3 to 5 are premium: without a subscription they open the subscription screen
        if (!SensibilidadeApp.prefs.subscription) {
            binding.btnOption3.setOnClickListener { toActivityPremium() }
            binding.btnOption4.setOnClickListener { toActivityPremium() }
            binding.btnOption5.setOnClickListener { toActivityPremium() }
        } else {
            binding.btnOption3.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(args.data.title, 3)
                    viewModel.detailsList.removeObservers(viewLifecycleOwner)
                    viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
                }
            }

            binding.btnOption4.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(args.data.title, 4)
                    viewModel.detailsList.removeObservers(viewLifecycleOwner)
                    viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
                }
            }

            binding.btnOption5.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(args.data.title, 5)
                    viewModel.detailsList.removeObservers(viewLifecycleOwner)
                    viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
                }
            }
        }
    }

    /**
     * Subscribers skip the ad path entirely; others may see an interstitial when the view model's
     * tap counter decides so.
     */
    private fun setupSubscription() {
        if(!SensibilidadeApp.prefs.subscription) verifyTapCount()
    }

    /**
     * Shared by every option: shows the progress bar, then runs success on the main thread 300 ms
     * later, or not at all if the view was destroyed in between.
     */
    private fun handlerSensitivity(success: () -> Unit) {
        UtilsCommon.show(binding.progressbar)
        // Posted to the main looper, so the callback may touch views; the progress bar stays
        // visible for 300 ms before the new values are applied, unless the view is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding == null) return@postDelayed
            UtilsCommon.hide(binding.progressbar)
            success()
        }, 300)
    }

    private fun toActivityPremium() {
        startActivity(Intent(requireContext(), SubscriptionsActivity::class.java))
    }

    private fun verifyTapCount() {
        // Without ad consent no ad is requested and the tap is not passed to verifyCount.
        if (!adsConsentManager.canRequestAds()) return
        viewModel.verifyCount {
            // verifyCount calls this block only when it decides an ad is due, using the same ad
            // unit id that onViewCreated preloads.
            viewModel.showInterstitialAd(requireActivity(), getString(R.string.admob_interstitial))
        }
    }

    private fun initUiState() = with(binding) {
        // Handles only the favorite save; sensitivity loading has its own observer in
        // changeSensitivityDpi.
        viewModel.uiStateSave.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Loading) {
                UtilsCommon.show(progressbar)
            } else if (state is UiState.Success) {
                UtilsCommon.hide(progressbar)
                UtilsMessage.toast(
                    requireContext(),
                    getString(R.string.sensitivity_save_success_message)
                )
            } else if (state is UiState.Error) {
                UtilsCommon.hide(progressbar)
                UtilsMessage.showAlert(requireContext(), "ERROR", state.message)
            }
        }
    }

    private fun setupDataArgs() = getDataList(args.data)

    /**
     * Both the navigation argument and view model results are drawn here, so each option fully
     * overwrites every bar and number.
     */
    private fun getDataList(sensitivity: Sensitivity) = with(binding) {
        // A dpi of 0 hides the DPI fields; any other dpi shows them again.
        if (sensitivity.dpi == 0) {
            UtilsCommon.hide(quantityDpi)
            UtilsCommon.hide(tvDpi)
            UtilsCommon.hide(divide)
        } else {
            UtilsCommon.show(quantityDpi)
            UtilsCommon.show(tvDpi)
            UtilsCommon.show(divide)
        }
        // Each slider and its label are set from the same field so they stay in step; the fire
        // button has a number but no slider.
        progressGeneral.setProgress(sensitivity.general)
        quantityGeneral.text = sensitivity.general.toString()

        progressDotRed.setProgress(sensitivity.redDot)
        quantityDotRed.text = sensitivity.redDot.toString()

        progressScopeX2.setProgress(sensitivity.scope2)
        quantityScopeX2.text = sensitivity.scope2.toString()

        progressScopeX4.setProgress(sensitivity.scope4)
        quantityScopeX4.text = sensitivity.scope4.toString()

        progressAwm.setProgress(sensitivity.awm)
        quantityAwm.text = sensitivity.awm.toString()

        progressCamera.setProgress(sensitivity.lookFree)
        quantityCamera.text = sensitivity.lookFree.toString()

        fireButtonQuantity.text = sensitivity.btnShot.toString()

        quantityDpi.text = sensitivity.dpi.toString()
    }

    /**
     * Copies the navigation argument's values in constructor order under the title typed by the
     * user, with 0 as the first constructor argument.
     */
    private fun dataFavorite(title: String): Favorite {
        val sensitivity = args.data
        return Favorite(
            0,
            title,
            sensitivity.general,
            sensitivity.redDot,
            sensitivity.scope2,
            sensitivity.scope4,
            sensitivity.awm,
            sensitivity.lookFree,
            sensitivity.dpi,
            sensitivity.btnShot
        )
    }

    // One state observer per view, however many times an option is tapped: a second one would
    // handle each state again, and a new one would replay the last state.
    fun changeSensitivityDpi() = viewModel.uiStateSensitivity.takeUnless { it.hasObservers() }?.observe(viewLifecycleOwner) { uiState ->
        if (uiState is UiState.Loading) {
            // Sets visibility directly here, while the rest of the fragment uses UtilsCommon.show
            // and hide for the same progress bar.
            binding.progressbar.visibility = View.VISIBLE
        } else if (uiState is UiState.Success) {
            binding.progressbar.visibility = View.GONE
            getDataList(uiState.data)
        } else if (uiState is UiState.Error) {
            binding.progressbar.visibility = View.GONE
            UtilsMessage.showAlert(requireContext(), "ERROR", uiState.message)
        }
    }

    fun saveFavorite(title: String) {
        // Runs in the view lifecycle's scope, so leaving the screen during the one second delay
        // cancels the save.
        viewLifecycleOwner.lifecycleScope.launch {
            UtilsCommon.show(binding.progressbar)
            // Keeps the progress bar visible for at least one second before the save is requested;
            // the coroutine is tied to the view's lifecycle.
            delay(1000)
            viewModel.saveFavorite(dataFavorite(title))
            // Hides right after the request is handed off; the real outcome arrives later through
            // uiStateSave, which hides the bar again and shows a toast or an alert.
            UtilsCommon.hide(binding.progressbar)
        }
    }

    private fun setupToolbar() {
        with(binding) {
            toolbar.toolbar.apply {
                title = args.data.title
                subtitle = ""
                setNavigationOnClickListener {
                    // The back arrow pops this destination off the navigation stack instead of
                    // finishing the activity.
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun isNetworkAvailable() {
        // Each emitted boolean switches between the network error panel and the details content,
        // so only one of the two is visible at a time.
        NetworkConnection(requireContext()).observe(viewLifecycleOwner) {
            if (it) {
                UtilsCommon.hide(binding.includedNetworkError.contentNetwork)
                UtilsCommon.show(binding.clDetailSensitivity)
            } else {
                UtilsCommon.show(binding.includedNetworkError.contentNetwork)
                UtilsCommon.hide(binding.clDetailSensitivity)
            }
        }
    }

    private fun setupButtonPremium() {
        // For non-subscribers the premium options show only the premium icon, with their text
        // replaced by the blank string resource.
        if (!SensibilidadeApp.prefs.subscription) {
            binding.btnOption3.setIconResource(R.drawable.premium)
            binding.btnOption4.setIconResource(R.drawable.premium)
            binding.btnOption5.setIconResource(R.drawable.premium)

            binding.btnOption3.setText(getString(R.string.blank))
            binding.btnOption4.setText(getString(R.string.blank))
            binding.btnOption5.setText(getString(R.string.blank))
        }
    }
}
