/*
 * Shows a form where the user picks a device brand and model and sends a premium request, with a
 * banner and a rewarded ad for users without a subscription. The view model's device list fills
 * the brand dropdown, and each brand choice fills the model dropdown. Send checks the model text,
 * then the subscription flag and ticket count in SensibilidadeApp.prefs, builds a Request and
 * hands it to the view model. On success the form is cleared, the saved tickets are set to 0 and
 * the screen pops back. The binding lives only from onViewCreated to onDestroyView.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.FragmentRequestPremiumBinding
import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequestPremiumFragment : Fragment(R.layout.fragment_request_premium) {

    private var _binding: FragmentRequestPremiumBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onViewCreated or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: RequestPremiumViewModel by viewModels()

    /**
     * Reads the default locale on each access and gives a value such as "(pt, BR)"; an empty
     * country gives "(en, )".
     */
    private val languageAndCountry: String
        get() {
            val locale: Locale = Locale.getDefault()
            val language: String = locale.language // Get the language code (e.g., "pt", "en")
            val country: String = locale.country   // Get the country code (e.g., "BR", "US")
            return "($language, $country)"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before the setup calls below, since each of them reads it.
        _binding = FragmentRequestPremiumBinding.bind(view)
        setupToolbar()
        initListener()
        initObserver()
        setupAds()
        isNetworkAvailable()
        loadRewarded()
        setupRewardedAds()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title.text = getString(R.string.request)
            ibBack.setOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun initListener() {
        binding.btnSend.setOnClickListener {
            UtilsCommon.hideKeyboard(requireContext(), it)
            verifyAdsManager()
        }
        binding.commentDevice.setOnClickListener {
            // The observer of an earlier tap is replaced, so a later value opens the page once.
            viewModel.commentDevice.removeObservers(viewLifecycleOwner)
            viewModel.commentDevice.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        UtilsMessage.toast(requireContext(), "No app found to open this URL")
                    }
                } else {
                    Toast.makeText(requireContext(), "Invalid URL", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Loading shows the progress bar; Success fills the dropdowns and Error shows an alert, and
     * both hide the bar and call resetUiStateDeviceList. Any other state is ignored.
     */
    private inner class DeviceListCollector : FlowCollector<UiState<List<Device>>> {
        override suspend fun emit(state: UiState<List<Device>>) {
            if (state is UiState.Loading) {
                UtilsCommon.show(binding.progressbar)
            } else if (state is UiState.Success) {
                setupBrandAndModel(state.data)
                viewModel.resetUiStateDeviceList()
                UtilsCommon.hide(binding.progressbar)
            } else if (state is UiState.Error) {
                UtilsCommon.hide(binding.progressbar)
                UtilsMessage.showAlert(requireContext(), "ERROR", state.message)
                viewModel.resetUiStateDeviceList()
            }
        }
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // binding is only touched while the view is started; it ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateDeviceList.collect(DeviceListCollector())
            }
        }
        // Success leaves the progress bar visible, because showSuccess leaves the screen. This
        // coroutine runs in the fragment's scope, not the view's.
        viewModel.uiStateRequest.observe(viewLifecycleOwner) {
            if (it is UiState.Loading) {
                UtilsCommon.show(binding.progressbar)
            } else if (it is UiState.Success) {
                lifecycleScope.launch {
                    showSuccess()
                }
            } else if (it is UiState.Error) {
                UtilsCommon.hide(binding.progressbar)
                Log.e("Error", it.message)
            }
        }
        // The no-ticket panel shows only when the value is exactly 0 and there is no subscription;
        // null or any other count shows the form. The network observer also toggles
        // relativeLayoutCardView, so whichever fires last decides its visibility.
        viewModel.ticketValue.observe(viewLifecycleOwner) {
            if (it != null && it == 0 && !SensibilidadeApp.prefs.subscription) {
                UtilsCommon.hide(binding.relativeLayoutCardView)
                UtilsCommon.show(binding.includedNoTicket.root)
            } else {
                UtilsCommon.hide(binding.includedNoTicket.root)
                UtilsCommon.show(binding.relativeLayoutCardView)
            }
        }
    }

    private fun isNetworkAvailable() {
        val connection = NetworkConnection(requireContext())
        // No connection hides the form and shows the network message; a regained connection shows
        // the form again.
        connection.observe(viewLifecycleOwner) { hasInternet ->
            if (hasInternet) {
                UtilsCommon.hide(binding.includeNetwork.contentNetwork)
                UtilsCommon.show(binding.relativeLayoutCardView)
            } else {
                UtilsCommon.show(binding.includeNetwork.contentNetwork)
                UtilsCommon.hide(binding.relativeLayoutCardView)
            }
        }
    }

    private fun loadRewarded() {
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
        }
    }

    /**
     * The token is awaited inside the view's lifecycle coroutine. The brand field gets
     * Build.DEVICE, not the brand dropdown. The model text already starts with the brand from the
     * model list.
     */
    private fun sentRequest() {
        viewLifecycleOwner.lifecycleScope.launch {
            val token: String = viewModel.getToken()
            val model: String = binding.acModel.text.toString()
            val brand: String = Build.DEVICE
            val language: String = languageAndCountry
            val dpi: Boolean = binding.switchDpi.isChecked
            val request = Request(model, brand, language, token, dpi)
            viewModel.requestPremium(request)
            // The inputs and back button are disabled once the request is handed off, so it cannot
            // be sent twice or the screen left while it is pending.
            buttonEnable()
        }
    }

    private fun setupAds() {
        if (!SensibilidadeApp.prefs.subscription) {                 // Ads
            viewModel.loadBanner(binding.adViewContainer)
        }
    }

    /**
     * distinct keeps the first occurrence and reversed flips the order. For example, brands [A, B,
     * A, C] become [A, B, C] and then [C, B, A]. The same happens to the "brand model" strings for
     * the chosen brand.
     */
    private fun setupBrandAndModel(devices: List<Device>) {
        val uniqueBrands = devices.map { it.brand}.distinct().reversed()
        val brandAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, uniqueBrands)
        binding.acBrand.setAdapter(brandAdapter)
        binding.acBrand.setOnItemClickListener { _, _, position, _ ->
            val selectedItem = uniqueBrands[position]
            val filteredByBrand = devices.filter { it.brand == selectedItem }
            val modelList = filteredByBrand.map { it.brand +" "+it.model }.distinct().reversed()
            val modelAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, modelList)
            binding.acModel.setAdapter(modelAdapter)
            // Picking a new brand clears any model typed or chosen for the previous one.
            binding.acModel.setText(requireContext().getString(R.string.empty_text)) // Limpa a string
        }
    }

    /**
     * This button checks viewModel.ticket, while verifyAdsManager checks prefs.ticket. At 0 a
     * dialog offers the rewarded ad; any other count only shows a toast.
     */
    private fun setupRewardedAds() {
        val titleTicket = getString(R.string.title_get_more_ticket)
        val msgTicket = getString(R.string.msg_out_of_tickets)
        binding.includedNoTicket.btnTicket.setOnClickListener {
            if (viewModel.ticket == 0) {
                UtilsMessage.alertDialog(requireContext(), titleTicket, msgTicket) {
                    viewModel.showRewardedAd(requireActivity()) {}
                }
            } else {
                val msgAlert = getString(R.string.got_coins)
                UtilsMessage.toast(requireContext(), msgAlert)
            }
        }
        // A false value starts a new rewarded ad load, so a later tap can show an ad.
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) {
            if (it == false) {
                viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
            }
        }
    }

    /**
     * Despite its name, this disables the brand, model, DPI switch, send button and back button.
     */
    private fun buttonEnable() {
        binding.acBrand.isEnabled = false
        binding.acModel.isEnabled = false
        binding.btnSend.isEnabled = false
        binding.switchDpi.isEnabled = false
        binding.toolbar.ibBack.isEnabled = false
    }

    /**
     * clearEditText is given the root of the whole window, not just this form.
     */
    private fun showSuccess() {
        val view = binding.root.rootView
        UtilsCommon.clearEditText(view)
        binding.acModel.clearFocus()
        binding.acModel.error = null
        // The stored ticket count is set to 0 after each successful request.
        SensibilidadeApp.prefs.saveTicket(0)
        val msg = getString(R.string.request_send_successfully)
        UtilsMessage.toast(requireContext(), msg)
        findNavController().popBackStack()
    }

    /**
     * Only the model field is checked, so a request can go out without a brand selection.
     */
    private fun validateInput(): Boolean {
        if (binding.acModel.text.isEmpty()) {
            binding.acModel.error = getString(R.string.enterAnDevice)
            return false
        }
        return true
    }

    /**
     * Checks run in this order: model text, then subscription, then tickets. Subscribers skip the
     * ticket check. Others with prefs.ticket at 0 get a long toast and nothing is sent.
     */
    private fun verifyAdsManager() {
        if (!validateInput()) return
        if (SensibilidadeApp.prefs.subscription) {
            sentRequest()
            return
        }
        if (SensibilidadeApp.prefs.ticket == 0) {
            val msgErr = getString(R.string.no_tickets_available)
            UtilsMessage.toast(requireContext(), msgErr, Toast.LENGTH_LONG)
            return
        }
        sentRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed while the binding still exists, just before the binding is
        // dropped.
        viewModel.destroyBanner()
        _binding = null
    }

    override fun onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume.
        viewModel.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeBanner()
    }

}
