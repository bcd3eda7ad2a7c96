/*
 * Home screen with navigation tiles, a list of phone models, ad consent handling and interstitial
 * ads. onViewCreated binds the layout first, then wires the tiles, starts collecting two
 * view-model state flows, fills the list and preloads an interstitial. Consent gathering runs
 * asynchronously. Its callback starts the Mobile Ads SDK at most once and shows or hides the
 * privacy button. Tapping a model may show the interstitial for non-subscribers before navigating,
 * and the binding is dropped in onDestroyView, so view access is valid only between those two
 * callbacks.
 */
package com.apps.sensibilidade20.presentation.ui.contentview

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.FragmentContentViewBinding
import com.apps.sensibilidade20.domain.model.MainModels
import com.apps.sensibilidade20.java.SpecialCharacterActivity
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.ui.main.AdapterMain
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContentViewFragment : Fragment(R.layout.fragment_content_view), AdapterMain.ListenerMain {

    private var _binding: FragmentContentViewBinding? = null
    /**
     * Throws if read before onViewCreated assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var adsConsentManager: AdsConsentManager


    private val viewModel: ContentViewModel by viewModels()
    private val adapterMain by lazy { AdapterMain(this) }
    /**
     * Shared by every consent callback so the SDK is initialized only on the first call that gets
     * through.
     */
    private var isMobileAdsSDKInitialized = AtomicBoolean(false)
    /**
     * Fetches and activates Remote Config, then toasts the success or failure of that request.
     */
    private fun forceFetchRemoteConfig() {
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                UtilsMessage.toast(requireContext(), "Remote Config actualizado ✅")
            } else {
                UtilsMessage.toast(requireContext(), "Error al actualizar ❌")
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the setup calls below, since each of them reads binding.
        _binding = FragmentContentViewBinding.bind(view)
        setupToolbar()
        initListener()
        initObserver()
        setupRecyclerView()
        // Returns before consent is known; SDK start and the privacy button are handled in its
        // callback.
        setupUmpGpt()
        // Loads an ad now so one can be ready when verifyTapCount first shows it.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    private fun setupToolbar() {
        // The toolbar's ibBack button carries the premium icon and opens the subscriptions screen.
        binding.toolbar.ibBack.setImageResource(R.drawable.ic_premium_main)
        binding.toolbar.ibBack.setOnClickListener {
            startActivity(Intent(requireContext(), SubscriptionsActivity::class.java))
        }
    }


    private fun initListener() {
        binding.lyGenerator.setOnClickListener {
            findNavController().navigate(R.id.action_contentViewFragment_to_sensitivityGeneratorFragment)
        }
        binding.lyPlayers.setOnClickListener {
            findNavController().navigate(R.id.action_contentViewFragment_to_playersFragment)
        }
        binding.lyRaffles.setOnClickListener {
            findNavController().navigate(R.id.action_contentViewFragment_to_rafflesFragment)
        }
        binding.lyContent.setOnClickListener {
            findNavController().navigate(R.id.action_contentViewFragment_to_boostListFragment)
        }

        binding.lyNickname.setOnClickListener {
            startActivity(Intent(requireContext(), SpecialCharacterActivity::class.java))
        }

    }

    private fun initObserver() {
        // Collection is tied to the view lifecycle, and repeatOnLifecycle cancels each collector
        // below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.uiStateList.collect {
                            // Loading is ignored. Success and Error both end by calling the view
                            // model's reset, and only Error is logged.
                            when (it) {
                                is UiState.Loading -> {
                                }

                                is UiState.Success -> {
                                    viewModel.uiStateListReset()
                                }

                                is UiState.Error -> {
                                    viewModel.uiStateListReset()
                                    Log.e("Error", it.message)
                                }
                            }
                        }
                    }
                }
            }
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.uiStateDpiList.collect {
                            // Handled the same way as the list state, using the DPI list's own
                            // reset.
                            when (it) {
                                is UiState.Loading -> {
                                }

                                is UiState.Success -> {
                                    viewModel.uiStateDpiListReset()
                                }

                                is UiState.Error -> {
                                    viewModel.uiStateDpiListReset()
                                    Log.e("Error", it.message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private fun initializeMobileAdsSDK() {
        // getAndSet returns the old value. The first call sees false, stores true and continues,
        // while every later call sees true and returns.
        if (isMobileAdsSDKInitialized.getAndSet(true)) {
            return
        }
        // Skipped when the fragment has no context at that moment.
        context?.let {
            MobileAds.initialize(it) { status ->
                for ((key, value) in status.adapterStatusMap.entries) {
                    // Logs each mediation adapter's initialization state once the SDK reports
                    // completion.
                    Log.d("MobileAds","Adapter: $key, Status: ${value.initializationState}")
                }
            }
        }
    }

    // Shows or hides the privacy options button depending on the consent state
    private fun invalidateOptionMenu() {
        // The consent callback can arrive after onDestroyView, when the binding is already null.
        if (_binding == null) {
            return // El binding no está disponible, no hacer nada.
        }
        if (adsConsentManager.isPrivacyOptionsRequired()) {
            UtilsCommon.show(binding.toolbar.imageToolbar)
        } else {
            UtilsCommon.invisible(binding.toolbar.imageToolbar)
        }

        // The click listener is set whether or not the button is currently shown.
        binding.toolbar.imageToolbar.setOnClickListener {
            // Opens the consent form again so the user can change choices, and a non-null error
            // string is only logged.
            adsConsentManager.showPrivacyOptionsForm(requireActivity()) { formError: String? ->
                if (formError != null) {
                    Log.d("UMP ERROR", formError)
                }
            }
        }
    }


    private fun setupRecyclerView() {
        // The model list comes straight from the view model's phoneModels, not from either state
        // flow.
        adapterMain.submitList(viewModel.phoneModels())
        binding.recyclerView.apply {
            adapter = adapterMain
            setHasFixedSize(true)
        }
    }

    private fun setupUmpGpt() {
        // Any consent error is logged but does not stop the rest. Ads start only when
        // canRequestAds is true, and the privacy button is refreshed in every case.
        adsConsentManager.gatherConsent(requireActivity()) { canRequestAds: Boolean, consentError: String? ->
            if (consentError != null) {
                Log.d("UMP", "Error: $consentError")
            }
            if (canRequestAds) {
                initializeMobileAdsSDK()
            }
            invalidateOptionMenu()
        }

    }

    override fun clickModels(item: MainModels) {
        // The ad check runs before navigating, so any interstitial shows over the screen being
        // left.
        setupSubscription()
        val directions =
            ContentViewFragmentDirections.actionContentViewFragmentToSensitivityListFragment(
                item.title
            )
        findNavController().navigate(directions)
    }

    private fun setupSubscription() {
        // Subscribers skip the ad path entirely.
        if (!SensibilidadeApp.prefs.subscription)
            verifyTapCount()
    }

    private fun verifyTapCount() {
        // Without ad consent no tap counting or interstitial happens.
        if(!adsConsentManager.canRequestAds()){
            return
        }
        // The lambda runs only when verifyCount's own condition is met. It then shows the loaded
        // ad and starts loading the next one.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity())
            viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }


}
