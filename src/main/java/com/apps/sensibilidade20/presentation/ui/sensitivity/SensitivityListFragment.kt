/*
 * Shows the sensitivity entries for the model named in the navigation arguments, and switches
 * between a DPI list (option 1) and a standard list (option 2) whose choice is kept in app
 * preferences. Once the view exists, it wires the toolbar, search, buttons and observers, requests
 * the saved list, watches connectivity and preloads an interstitial ad. Both list LiveData feed
 * one adapter through updateList, and each loading-state stream acts only while its own option is
 * saved. Item and option taps may show an interstitial to users without a subscription, and item
 * taps open one of two detail screens.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.SimpleTextWatcher
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.invisible
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.databinding.FragmentSensitivityListBinding
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SensitivityListFragment : Fragment(R.layout.fragment_sensitivity_list), SensitivityAdapter.Listener {

    private var _binding: FragmentSensitivityListBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so anything that runs later must check
     * _binding first, as the delayed block in handleButtonClick does.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    private val viewModel: SensibilidadeViewModel by viewModels()
    private val args: SensitivityListFragmentArgs by navArgs()
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView in initObserver.
     */
    private val sensitivityAdapter by lazy { SensitivityAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSensitivityListBinding.bind(view)

        setupToolbar()
        setupSearch()
        initListener()
        // The adapter and observers are set up here before initSensitivity asks the view model for
        // data.
        initObserver()
        initSensitivity()
        isNetworkAvailable()
        // A new interstitial is requested on every view creation, using the ad unit id from string
        // resources.
        viewModel.loadInterstitialAd( getString(R.string.admob_interstitial))
    }

    /**
     * The ad check runs first; a saved selection of 1 then opens the DPI details screen and any
     * other value opens the standard one, each given the tapped item.
     */
    override fun onClick(item: Sensitivity) {
        setupSubscription()
        val action = SensitivityListFragmentDirections
            .actionSensitivityListFragmentToDetailsSensibilidadeFragment(item)
        val actionDpi = SensitivityListFragmentDirections
            .actionSensitivityListFragmentToDetailsSensibilidadeDpiFragment(item)

        if (SensibilidadeApp.prefs.selectedButton == 1) {
            findNavController().navigate(actionDpi)
        } else {
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title.text = args.model
            ibBack.setOnClickListener { findNavController().popBackStack() }
            imageToolbar.invisible()
        }
    }

    /**
     * Every text change sends the trimmed text to searchProduct, so "  abc " is searched as "abc".
     */
    private fun setupSearch() = with(binding.etSearch) {
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.searchProduct(s.toString().trim())
            }
        })
    }

    private fun isNetworkAvailable() {
        // Observed with viewLifecycleOwner, so updates stop with the view; true shows the list
        // content and hides the error panel, false does the reverse.
        NetworkConnection(requireContext()).observe(viewLifecycleOwner) { isNetAvailable ->
            if (isNetAvailable) {
                binding.includedNetworkError.contentNetwork.hide()
                binding.rlContentSensitivityList.show()
            } else {
                binding.includedNetworkError.contentNetwork.show()
                binding.rlContentSensitivityList.hide()
            }
        }
    }
    private fun setupSubscription(){
        // Only users whose saved subscription flag is false go through the tap count and ad path.
        if(SensibilidadeApp.prefs.subscription.not()) {
            verifyTapCount()
        }
    }

    private fun initListener() {
        binding.run {
            btnRequest.setOnClickListener {
                findNavController().navigate(R.id.action_sensitivityListFragment_to_requestFragment)
            }

            btnListOption1.setOnClickListener {
                setupSubscription()
                handleButtonClick(1)
            }
            btnListOption2.setOnClickListener {
                setupSubscription()
                handleButtonClick(2)
            }
        }
    }

    private fun handleButtonClick(buttonType: Int) {
        // Tapping the option that is already saved shows no spinner and reloads nothing, though
        // setupSubscription has already run for that tap.
        if (SensibilidadeApp.prefs.selectedButton == buttonType) return

        binding.recyclerView.hide()
        binding.progressbar.show()

        // Both the reload and the saved selection happen only when this block runs, 300 ms after
        // the tap; until then the saved selection still holds the previous option. If the view is
        // gone by then, neither happens.
        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding == null) return@postDelayed
            getSensitivity(buttonType)
            SensibilidadeApp.prefs.saveSelectedButton(buttonType)
            binding.progressbar.hide()
            binding.recyclerView.show()
        }, 300)
    }

    private fun initObserver() {
        // Any saved value other than 1 checks option 2, so option 2 is the one shown when nothing
        // else was saved.
        if (SensibilidadeApp.prefs.selectedButton == 1) {
            binding.btnListOption1.isChecked = true
        } else{
            binding.btnListOption2.isChecked = true
        }
        binding.recyclerView.adapter = sensitivityAdapter

        // Button 1 shows the DPI list, button 2 the standard list; only the selected one drives the progress bar
        viewModel.apply {
            sensitivityList.observe(viewLifecycleOwner) {
                updateList(it)
            }

            uiStateList.observe(viewLifecycleOwner) {
                // While option 1 is saved, states from the standard list are ignored, so they
                // never hide or show the shared progress bar.
                if (SensibilidadeApp.prefs.selectedButton != 2) return@observe
                when (it) {
                    is UiState.Loading -> binding.progressbar.show()
                    is UiState.Success -> {
                        binding.progressbar.hide()
                        resetUiStateList()
                    }
                    is UiState.Error -> {
                        binding.progressbar.hide()
                        resetUiStateList()
                        Log.e("Error Sensitivity", it.message)
                    }
                }
            }

            sensitivityDpiList.observe(viewLifecycleOwner) {
                updateList(it)
            }

            uiStateListDpi.observe(viewLifecycleOwner) {
                // While any value other than 1 is saved, DPI load states are ignored in the same
                // way.
                if (SensibilidadeApp.prefs.selectedButton != 1) return@observe

                when (it) {
                    is UiState.Loading -> binding.progressbar.show()
                    is UiState.Success -> {
                        binding.progressbar.hide()
                        resetUiStateDpiList()
                    }
                    is UiState.Error -> {
                        binding.progressbar.hide()
                        resetUiStateDpiList()
                        Log.e("Error", it.message)
                    }
                }
            }
        }
    }

    private fun verifyTapCount() {
        // Without ad permission from the consent manager, no count is checked and no ad is shown.
        if (!adsConsentManager.canRequestAds()) return
        // When verifyCount fires its callback, an interstitial is shown, and that call's callback
        // requests the next interstitial so one is ready for a later tap.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity()) {
                viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
            }
        }
    }


    private fun getSensitivity(buttonId: Int) {
        // Both the option number and the model name from the navigation arguments go to
        // setSelectedButton.
        viewModel.setSelectedButton(buttonId, args.model)
    }

    private fun updateList(dataList: List<Sensitivity>?) {
        // Only entries whose version equals 1 reach the adapter, and a null list is passed on as
        // null.
        val filteredList =
            dataList?.filter { it.version == 1 }
        (binding.recyclerView.adapter as SensitivityAdapter).submitList(filteredList)
    }

    private fun initSensitivity() {
        if (SensibilidadeApp.prefs.selectedButton.toString().isEmpty()) {
            viewModel.getDataList(args.model)
        } else {
            getSensitivity(SensibilidadeApp.prefs.selectedButton)
        }
    }
}
