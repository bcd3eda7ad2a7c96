/*
 * Lets the user join a raffle by submitting an ID. Non-subscribers need a ticket, stored in prefs,
 * which they get by watching a rewarded ad. onViewCreated binds the view, wires the buttons, swaps
 * the content for an offline view when there is no network, shows the ticket count and, for
 * non-subscribers only, loads an ad and shows the ad button and counter. Participating checks the
 * input, uploads the ID through the view model, sets the ticket count to 0 and loads the next ad.
 * The binding is only valid between onViewCreated and onDestroyView.
 */
package com.apps.sensibilidade20.presentation.ui.raffles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp.Companion.prefs
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.databinding.FragmentRafflesBinding
import com.apps.sensibilidade20.domain.model.ID
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RafflesFragment : Fragment(R.layout.fragment_raffles) {

    private var _binding: FragmentRafflesBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: ViewModelRaffles by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentRafflesBinding.bind(view)

        setupListeners()
        isNetworkAvailable()
        displayCouponCount()
        setupToolbar()
        setupAds()
    }

    private fun displayCouponCount() {
        val count = prefs.getTicketRaffles()
        // The count is passed as a string into R.string.ticket, so a count of 1 puts "1" in that
        // text.
        binding.ticketCounter.text = getString(R.string.ticket, count.toString())
    }


    private fun isNetworkAvailable() {
        val connectivityLiveData = NetworkConnection(requireContext())
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Only true shows
        // the content; false or null shows the offline layout.
        connectivityLiveData.observe(viewLifecycleOwner) { isAvailable ->
            when (isAvailable) {
                true -> {
                    hide(binding.includeNetwork.root)
                    show(binding.svContent)
                }

                else -> {
                    hide(binding.svContent)
                    show(binding.includeNetwork.root)
                }
            }
        }
    }

    private fun openYouTubeChannel() {
        // Opens the URL in an ACTION_VIEW intent each time youtubeUrl emits while the view is
        // alive.
        viewModel.youtubeUrl.observe(viewLifecycleOwner) {
            val youtubeUrl = Uri.parse(it)
            val intent = Intent(Intent.ACTION_VIEW, youtubeUrl)
            startActivity(intent)
        }
    }

    private fun sendRafflesId() {
        // The ID is trimmed before upload. showSuccess runs right after this call and does not
        // wait for an upload result.
        viewModel.uploadId(ID(binding.etEnterId.text.toString().trim()))
        showSuccess()
        viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
    }

    private fun setupAds() {
        // Subscribers skip all of this, so the counter and ad button keep the visibility set in
        // the layout.
        if (!prefs.getSubscription()) {
            viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
            binding.tvDescriptionSteps.text = getString(R.string.participate_instructions2)
            show(binding.ticketCounter)
            show(binding.btnViewAds)
        }
    }

    private fun setupListeners() {
        binding.btnParticipate.setOnClickListener {
            if (verifyEditId()) {
                sendRafflesId()
            }
        }
        binding.btnInstructions.setOnClickListener {
            openYouTubeChannel()
        }
        binding.btnViewAds.setOnClickListener {
            // The IO coroutine only switches back to Main, where showRewarded can touch views.
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    showRewarded()
                }
            }
        }

    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.raffles)
        binding.toolbar.ibBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showRewarded() {
        binding.etEnterId.clearFocus()
        val ticket = prefs.getTicketRaffles()
        // The ad path runs only when prefs hold 0 tickets. With any ticket, the user just gets a
        // toast.
        if (ticket == 0) {
            showRewardedAd()
        } else {
            toast(requireContext(), getString(R.string.got_ticket))
        }
    }

    private fun showRewardedAd() {
        val title = getString(R.string.title_get_more_ticket)
        val message = getString(R.string.msg_out_of_tickets_raffles)

        // This checks the view model's own ticket value, not the prefs count. If it is nonzero,
        // only a toast is shown.
        if (viewModel.ticket == 0) {
            UtilsMessage.alertDialog(requireContext(), title, message) {
                viewModel.showRewardedAd(requireActivity()) {
                    // The counter is read again from prefs; the emitted value is not used.
                    viewModel.ticketValue.observe(viewLifecycleOwner) {
                        val count = prefs.getTicketRaffles()
                        binding.ticketCounter.text =
                            getString(R.string.ticket, count.toString())
                    }
                }
            }
        } else {
            toast(requireContext(), getString(R.string.got_coins))
        }

        // Requests a new ad whenever rewardedAdLoaded reports false.
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) { isLoaded ->
            if (!isLoaded) viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
        }
    }

    private fun showSuccess() {
        toast(requireContext(), getString(R.string.you_participating))
        UtilsCommon.setTextClear(binding.etEnterId)
        binding.etEnterId.clearFocus()
        UtilsCommon.hideKeyboard(requireContext(), binding.root)

        // Joining uses up the ticket: the count becomes 0 and the counter is redrawn.
        prefs.saveTicketRaffles(0)

        displayCouponCount()
    }

    private fun verifyEditId(): Boolean {
        // Subscribers skip the ticket check. The length check counts the untrimmed text, so
        // "1234567" fails while " 1234567" passes, even though the upload trims it.
        if (!prefs.getSubscription() && prefs.getTicketRaffles() == 0) {
            toast(requireContext(), getString(R.string.necessity_ticket))
            return false

        } else if (binding.etEnterId.text!!.isEmpty()) {
            binding.etEnterId.error = getString(R.string.enter_id)
            return false

        } else if (binding.etEnterId.text!!.length < 8) {
            binding.etEnterId.error = getString(R.string.enter_id_valid)
            return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Adds a network observer each time the fragment resumes.
        isNetworkAvailable()
    }

}
