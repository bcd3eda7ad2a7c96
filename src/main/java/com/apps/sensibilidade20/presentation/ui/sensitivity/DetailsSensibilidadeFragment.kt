/*
 * Shows one sensitivity entry, passed in as a navigation argument, as progress bars and numbers.
 * It lets the user switch between option buttons and save the argument's values as a named
 * favorite. onViewCreated binds the view, wires listeners and observers, then fills the screen
 * from args. Option taps pass through handlerSensitivity's 300 ms delay, then either redraw args
 * or ask DetailsViewModel for a variant, whose result comes back through uiStateSensitivity. For
 * users without a subscription, options 3 to 5 open the subscription screen, and options 1 and 2
 * may show an interstitial ad. The binding is usable only between onViewCreated and onDestroyView.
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
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentDetailsSensibilidadeBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class DetailsSensibilidadeFragment : Fragment(R.layout.fragment_details_sensibilidade) {

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    private var _binding: FragmentDetailsSensibilidadeBinding? = null
    /**
     * Throws NullPointerException if read before bind or after onDestroyView, which is why delayed
     * work checks _binding first.
     */
    private val binding get() = _binding!!
    /**
     * args.data is the Sensitivity drawn on open and by option 1; its title is also the key passed
     * to getSensitivityById.
     */
    private val args: DetailsSensibilidadeFragmentArgs by navArgs()
    private val viewModel: DetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound first because every helper called below reads binding.
        _binding = FragmentDetailsSensibilidadeBinding.bind(view)
        initListener()
        initUiState()
        setupToolbar()
        isNetworkAvailable()
        setupDataArgs()
        // Runs after initListener, so it changes only the icons and text of options 3 to 5, not
        // what they do.
        setupButtonPremium()

        // Called on every view creation with 0, before any option tap can call verifyTapCount.
        SensibilidadeApp.prefs.saveTapAdsButton(0)
        // Preloads the interstitial with the same ad unit id that verifyTapCount later passes to
        // showInterstitialAd.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    private fun changeSensitivityDpi() {
        // One state observer per view, however many times an option is tapped: a second one would
        // handle each state again, and a new one would replay the last state.
        if (viewModel.uiStateSensitivity.hasObservers()) return
        viewModel.uiStateSensitivity.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    binding.progressbar.visibility = View.VISIBLE
                }

                is UiState.Success -> {
                    binding.progressbar.visibility = View.GONE
                    // A successful load replaces the shown values with the variant from the view
                    // model.
                    getDataList(state.data)
                }

                is UiState.Error -> {
                    binding.progressbar.visibility = View.GONE
                    UtilsMessage.showAlert(requireContext(), "ERROR", state.message)
                }
            }
        }
    }

    /**
     * Always copies the navigation argument's values, not the variant on screen, so saving after
     * tapping option 2 stores args.data with the new title.
     */
    private fun dataFavorite(itemTitle: String): Favorite {
        return Favorite(
            title = itemTitle,
            general = args.data.general,
            redDot = args.data.redDot,
            scope2 = args.data.scope2,
            scope4 = args.data.scope4,
            awm = args.data.awm,
            lookFree = args.data.lookFree,
            dpi = args.data.dpi,
            btnShot = args.data.btnShot
        )
    }

    private fun getDataList(data: Sensitivity) {
        // When dpi is 0, the DPI value, its label and the divider are hidden instead of showing 0;
        // any other dpi shows them again.
        if (data.dpi == 0) {
            binding.quantityDpi.hide()
            binding.tvDpi.hide()
            binding.divide.hide()
        } else {
            binding.quantityDpi.show()
            binding.tvDpi.show()
            binding.divide.show()
        }

        // Each of the six slider values sets both a progress bar and its number. For example,
        // general = 50 gives progress 50 and text "50". btnShot and dpi have only a number.
        binding.apply {
            progressGeneral.progress = data.general
            quantityGeneral.text = data.general.toString()

            progressDotRed.progress = data.redDot
            quantityDotRed.text = data.redDot.toString()

            progressScopeX2.progress = data.scope2
            quantityScopeX2.text = data.scope2.toString()

            progressScopeX4.progress = data.scope4
            quantityScopeX4.text = data.scope4.toString()

            progressAwm.progress = data.awm
            quantityAwm.text = data.awm.toString()

            progressCamera.progress = data.lookFree
            quantityCamera.text = data.lookFree.toString()

            fireButtonQuantity.text = data.btnShot.toString()

            quantityDpi.text = data.dpi.toString()
        }
    }

    /**
     * Shows the progress bar for 300 ms on the main thread, then runs success. If the view has
     * been destroyed by then, nothing runs.
     */
    private fun handlerSensitivity(success: () -> Unit) {
        binding.progressbar.show()
        Handler(Looper.getMainLooper()).postDelayed({
            // The posted Runnable is never removed, so this check is what stops it from touching a
            // destroyed view.
            if (_binding == null) return@postDelayed
            binding.progressbar.hide()
            success.invoke()
        }, 300)
    }

    private fun initListener() {
        // The name typed into the dialog becomes the Favorite title.
        binding.toolbar.endIcon.setOnClickListener {
            UtilsViews.dialogNameFavorite(requireContext()) { nameFavorite ->
                saveFavorite(nameFavorite)
            }
        }

        binding.btnOption1.setOnClickListener {
            // Tap counting for ads runs at the tap, before the 300 ms delay, and only for users
            // without a subscription.
            setupSubscription()
            // Option 1 needs no request; it redraws the navigation argument.
            handlerSensitivity { setupDataArgs() }
        }

        binding.btnOption2.setOnClickListener {
            setupSubscription()
            handlerSensitivity {
                viewModel.getSensitivityById(args.data.title, 2)
                // Removing earlier observers first means repeated taps leave one detailsList
                // observer. Each value it emits calls changeSensitivityDpi, which attaches the
                // state observer at most once.
                viewModel.detailsList.removeObservers(viewLifecycleOwner)
                viewModel.detailsList.observe(viewLifecycleOwner) {
                    changeSensitivityDpi()
                }
            }
        }

        // The subscription flag is read once, when the view is created, so these listeners keep
        // that choice for the life of this view.
        if (!SensibilidadeApp.prefs.subscription) {
            binding.btnOption3.setOnClickListener {
                toActivityPremium()
            }

            binding.btnOption4.setOnClickListener {
                toActivityPremium()
            }

            binding.btnOption5.setOnClickListener {
                toActivityPremium()
            }

        } else {
            // For subscribers, options 3 to 5 load variants directly and skip setupSubscription,
            // so they never count toward an ad.
            binding.btnOption3.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(args.data.title, 3)
                    viewModel.detailsList.removeObservers(viewLifecycleOwner)
                    viewModel.detailsList.observe(viewLifecycleOwner) {
                        changeSensitivityDpi()
                    }
                }
            }

            binding.btnOption4.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(args.data.title, 4)
                    viewModel.detailsList.removeObservers(viewLifecycleOwner)
                    viewModel.detailsList.observe(viewLifecycleOwner) {
                        changeSensitivityDpi()
                    }
                }
            }

            binding.btnOption5.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(args.data.title, 5)
                    viewModel.detailsList.removeObservers(viewLifecycleOwner)
                    viewModel.detailsList.observe(viewLifecycleOwner) {
                        changeSensitivityDpi()
                    }
                }
            }
        }
    }

    private fun initUiState() {
        // Reports the outcome of viewModel.saveFavorite started from saveFavorite: a toast on
        // success, an alert on error.
        viewModel.uiStateSave.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    binding.progressbar.show()
                }

                is UiState.Success -> {
                    binding.progressbar.hide()
                    requireContext().toast(
                        getString(R.string.sensitivity_save_success_message)
                    )
                }

                is UiState.Error -> {
                    binding.progressbar.hide()
                    UtilsMessage.showAlert(requireContext(), "ERROR", state.message)
                }
            }
        }
    }

    private fun isNetworkAvailable() {
        // Switches between the network error layout and the details content each time connectivity
        // changes while the view is alive.
        val connection = NetworkConnection(requireContext())
        connection.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                binding.includedNetworkError.contentNetwork.hide()
                binding.clDetailSensitivity.show()
            } else {
                binding.includedNetworkError.contentNetwork.show()
                binding.clDetailSensitivity.hide()
            }
        }
    }

    private fun saveFavorite(title: String) {
        // The progress bar stays visible for at least 1000 ms before the save starts. Success or
        // error is then shown by the uiStateSave observer. Tied to the view, so nothing here runs
        // once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.progressbar.show()
            delay(1000)
            viewModel.saveFavorite(dataFavorite(title))
            binding.progressbar.hide()
        }
    }

    private fun setupButtonPremium() {
        // Without a subscription, the three premium options show only the premium icon, with their
        // text set to the blank string.
        if (!SensibilidadeApp.prefs.subscription) {
            binding.btnOption3.setIconResource(R.drawable.premium)
            binding.btnOption4.setIconResource(R.drawable.premium)
            binding.btnOption5.setIconResource(R.drawable.premium)
            binding.btnOption3.text = getString(R.string.blank)
            binding.btnOption4.text = getString(R.string.blank)
            binding.btnOption5.text = getString(R.string.blank)
        }
    }

    private fun setupDataArgs() {
        getDataList(args.data)

        // When args.favorite is true, the option toggle and the save icon are hidden, so no
        // variant can be chosen or saved from this screen.
        if (args.favorite) {
            binding.toggleButton.hide()
            binding.toolbar.endIcon.hide()
        }
    }

    private fun setupSubscription() {
        if (!SensibilidadeApp.prefs.subscription) {
            verifyTapCount()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.apply {
            // The title shown is the same title used to request variants.
            title = args.data.title
            subtitle = ""

            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun toActivityPremium() {
        startActivity(Intent(requireContext(), SubscriptionsActivity::class.java))
    }

    private fun verifyTapCount() {
        // With no ad consent, taps are neither counted nor shown an ad. Otherwise verifyCount
        // decides whether to run the callback that shows the interstitial.
        if (!adsConsentManager.canRequestAds()) {
            return
        } else {
            viewModel.verifyCount {
                viewModel.showInterstitialAd(
                    requireActivity(),
                    getString(R.string.admob_interstitial)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be released. It is also the null that the delayed
        // handler checks before it runs.
        _binding = null
    }
}
