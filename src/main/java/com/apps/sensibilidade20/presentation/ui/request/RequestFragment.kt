/*
 * A screen where the user types a device name and sends it as a request, gated by a subscription
 * flag or a stored ticket count, with rewarded ads offered when tickets run out. onViewCreated
 * binds the view, then wires the toolbar, the click listeners, the ticket and network observers
 * and ad loading. A send tap goes through verifyAdsManager and validateInput to sendRequest.
 * sendRequest builds a Request from the input, the device and the locale, then hands it to
 * showSuccess, which resets the form, zeroes the saved ticket and leaves the screen. The ticket
 * observer and the network observer both toggle relativeLayoutCardView, so whichever emits last
 * decides if it is shown.
 */
package com.apps.sensibilidade20.presentation.ui.request

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.FragmentRequestBinding
import com.apps.sensibilidade20.domain.model.Request
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class RequestFragment : Fragment(R.layout.fragment_request) {

    // view binding
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated and cleared in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: FragmentRequestBinding? = null

    // view model
    private val viewModel: RequestViewModel by viewModels()

    /**
     * With a default locale of language "pt" and country "BR" this yields "(pt, BR)".
     */
    private val languageAndCountry: String
        get() {
            val locale = Locale.getDefault()
            return "(" + locale.language + ", " + locale.country + ")"
        }

    private fun initObserver() {
        viewModel.ticketValue.observe(viewLifecycleOwner) {
            binding.ticketCounter.setText(getString(R.string.ticket, it.toString()))

            // A subscriber keeps the request card even at zero tickets; only a non-subscriber at
            // zero sees the no-ticket panel instead.
            if (it == 0 && SensibilidadeApp.prefs.subscription.not()) {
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
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again on recreation.
        connection.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                UtilsCommon.hide(binding.includeNetwork.contentNetwork)
                UtilsCommon.show(binding.relativeLayoutCardView)

            } else {
                UtilsCommon.show(binding.includeNetwork.contentNetwork)
                UtilsCommon.hide(binding.relativeLayoutCardView)
            }
        }
    }

    private fun loadRewarded() {
        // Subscribers never load a rewarded ad on entry.
        if ((SensibilidadeApp.prefs.subscription.not())) {
            viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
        }
    }

    private fun sendRequest() {

        // The coroutine uses the view's lifecycle scope, so it is cancelled if the view goes away
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val token = viewModel.getToken()
            val request = Request(
                binding.etDevice.text.toString().trim(),
                Build.DEVICE,
                languageAndCountry,
                token,
                false
            )

            // Validation repeats here, so an empty field sets the error and nothing is sent.
            if (validateInput()) {
                UtilsCommon.show(binding.progressbar)
                binding.btnSend.isEnabled = false
                viewModel.sendRequest(request)
                showSuccess()
            }
        }
    }

    // listeners
    private fun setupListeners() {

        binding.btnSend.setOnClickListener {
            UtilsCommon.hideKeyboard(requireContext(), it)
            verifyAdsManager()
        }

        binding.commentDevice.setOnClickListener {

            // The observer of an earlier tap is replaced, so a later value opens the page once.
            viewModel.commentDevice.removeObservers(viewLifecycleOwner)
            viewModel.commentDevice.observe(viewLifecycleOwner) {

                if (it.isNullOrEmpty().not()) {
                    val uri = Uri.parse(it)
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    // A null result means no installed activity handles the URI, and startActivity
                    // is skipped.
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

    private fun setupRewardedAds() {

        val titleGetMoreTicket = getString(R.string.title_get_more_ticket)
        val msgOutTickets = getString(R.string.msg_out_of_tickets)

        binding.includedNoTicket.btnTicket.setOnClickListener {
            // At zero tickets a confirmation dialog leads to the ad, and the callback refreshes
            // the counter text from viewModel.ticket.
            if (viewModel.ticket == 0) {
                UtilsMessage.alertDialog(requireContext(), titleGetMoreTicket, msgOutTickets) {
                    viewModel.showRewardedAd(requireActivity()) {
                        binding.ticketCounter.setText(
                            getString(
                                R.string.ticket,
                                viewModel.ticket.toString()
                            )
                        )
                    }
                }
            } else {
                UtilsMessage.toast(requireContext(), getString(R.string.got_coins))
            }
        }

        // Whenever the view model reports no loaded ad, for example after one has been shown, a
        // new load is requested.
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded.not()) viewModel.loadRewardedAd(
                getString(R.string.admob_rewarded_request)
            )
        }

    }

    // setup toolbar
    private fun setupToolbar() {
        binding.toolbar.apply {
            title.text = getString(R.string.request)
            ibBack.setOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun showSuccess() {
        binding.etDevice.setText(R.string.empty_text)
        UtilsCommon.hide(binding.progressbar)
        binding.btnSend.isEnabled = true
        // Zeroing the stored ticket means a later send by a non-subscriber stops at the no-tickets
        // branch of verifyAdsManager.
        SensibilidadeApp.prefs.saveTicket(0)
        UtilsMessage.toast(requireContext(), getString(R.string.request_send_successfully), Toast.LENGTH_LONG)

        findNavController().popBackStack()
    }

    private fun validateInput(): Boolean {
        return when {
            binding.etDevice.text.toString().isEmpty() -> {
                binding.etDevice.error = getString(R.string.enterAnDevice)
                false
            }

            else -> true
        }
    }

    private fun verifyAdsManager() {

        if (validateInput().not()) return

        // Subscription is checked before tickets, so a subscriber with 0 tickets still sends, and
        // any nonzero ticket count also sends.
        when {
            SensibilidadeApp.prefs.subscription -> {
                sendRequest()
            }
            SensibilidadeApp.prefs.ticket == 0 -> {
                UtilsMessage.toast(requireContext(), getString(R.string.no_tickets_available), Toast.LENGTH_LONG)
            }
            else -> {
                sendRequest()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because every setup call below reads binding.
        _binding = FragmentRequestBinding.bind(view)
        setupToolbar()
        setupListeners()
        initObserver()
        isNetworkAvailable()
        loadRewarded()
        setupRewardedAds()
    }
}
