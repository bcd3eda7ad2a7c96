/*
 * Lets a user enter a player name, a device and a set of sensitivity numbers, then submits them as
 * a Players record through the view model. A Send tap first may show an interstitial ad, for users
 * without a subscription when consent allows it, and then runs validation: non-blank fields, then
 * numeric ranges. Only valid input subscribes to the view model's token; each token emitted then
 * builds and sends the record and clears the form. The binding is set in onViewCreated and every
 * later step reads the fields through it.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.FragmentPublishPlayersBinding
import com.apps.sensibilidade20.domain.model.Players
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PublishPlayersFragment : Fragment(R.layout.fragment_publish_players) {

    /**
     * Scoped to this fragment, so the loaded ad and the token stream live as long as the fragment
     * does.
     */
    private val viewModel: ViewModelPlayers by viewModels()

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    /**
     * Assigned in onViewCreated; any helper touching it earlier would throw.
     */
    private lateinit var binding: FragmentPublishPlayersBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPublishPlayersBinding.bind(view)

        setupToolbar()
        setupListener()

        // Loaded up front so an ad can be ready by the time Send is tapped.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    private fun setupToolbar() = with(binding) {
        toolbar.title.text = getString(R.string.publish)
        toolbar.ibBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupListener() = with(binding) {
        btnSend.setOnClickListener {
            verifyAdsManager()
            // Runs after validation and sending have been started, so the keyboard hides whether
            // or not the input was accepted.
            UtilsCommon.hideKeyboard(requireContext(), it)
        }
    }

    private fun setupSubscription() {
        val isSubscribed = SensibilidadeApp.prefs.subscription
        // Needs both a missing subscription and ad consent; the empty callback means sending does
        // not wait for the ad to close.
        if (!isSubscribed && adsConsentManager.canRequestAds()) {
            viewModel.showInterstitialAd(requireActivity()) {}
        }
    }

    private fun verifyAdsManager() {
        val isSubscribed = SensibilidadeApp.prefs.subscription
        // Both branches send; the only difference is the ad attempt before it, which happens even
        // when validation later fails.
        if (!isSubscribed) {
            setupSubscription()
            sendPublic()
        } else {
            sendPublic()
        }
    }

    private fun validateInput(): Boolean {
        val fields = listOf(
            binding.etUser,
            binding.etDevice,
            binding.etGeneral,
            binding.etDpi,
            binding.etRedDot,
            binding.etScopeX2,
            binding.etScopeX4,
            binding.etAwm,
            binding.etCamera,
            binding.etShot
        )
        for (field in fields) {
            // Stops at the first blank field, so only that one shows an error; text of only spaces
            // counts as blank.
            if (field.text.isNullOrBlank()) {
                field.error = getString(R.string.field_required)
                return false
            }
        }
        return true
    }

    // Checks that every sensitivity value lies in its allowed range; a DPI of 0 means "not set"
    private fun validateInputNumber(): Boolean {
        if (!validateInput()) return false
        try {
            // toInt throws on non-digits, on an empty string and on numbers beyond the Int range,
            // all caught below as invalid input.
            val general = binding.etGeneral.text.toString().toInt()
            val dot = binding.etRedDot.text.toString().toInt()
            val x2 = binding.etScopeX2.text.toString().toInt()
            val x4 = binding.etScopeX4.text.toString().toInt()
            val awm = binding.etAwm.text.toString().toInt()
            val camera = binding.etCamera.text.toString().toInt()
            val shot = binding.etShot.text.toString().toInt()
            val dpi = binding.etDpi.text.toString().toInt()

            // Example: general 150, DPI 0 and shot 45 pass if the others fit; DPI 350 or shot 61
            // makes the whole check false.
            return (general in 90..200) &&
                    (dot in 40..200) &&
                    (x2 in 40..200) &&
                    (x4 in 40..200) &&
                    (awm in 0..200) &&
                    (camera in 0..200) &&
                    (shot in 30..60) &&
                    (dpi == 0 || dpi in 360..800)
        } catch (e: NumberFormatException) {
            return false
        }
    }

    private fun clearEditText() {
        UtilsCommon.clearEditText(binding.root.rootView)
        // Puts back the not-set DPI value, which passes the range check, so the next entry need
        // not retype it.
        binding.etDpi.setText("0")
        binding.etUser.requestFocus()
    }

    private fun sendPublic() {
        if (!validateInput()) return

        if (validateInputNumber()) {
            // Each token the view model emits sends the values in the fields at that moment, then
            // clears them. The observer ends with the view lifecycle, and a later tap replaces it,
            // so one token sends once.
            viewModel.token.removeObservers(viewLifecycleOwner)
            viewModel.token.observe(viewLifecycleOwner) {
                sendPlayer(it)
                clearEditText()
            }
        } else {
            // Nothing is sent, so the entered values stay for the user to correct.
            UtilsMessage.toast(requireContext(), "Some values are out of range")
        }
    }

    private fun sendPlayer(token: String) = with(binding) {
        val user = etUser.text.toString().trim()
        val device = etDevice.text.toString().trim()
        val language = Locale.getDefault().language
        // Parsed again at emission time, when the fields may have changed since validation, so
        // unreadable text falls back to 0 instead of throwing.
        val dpi = etDpi.text.toString().toIntOrNull() ?: 0
        val shot = etShot.text.toString().toIntOrNull() ?: 0
        val general = etGeneral.text.toString().toIntOrNull() ?: 0
        val dot = etRedDot.text.toString().toIntOrNull() ?: 0
        val x2 = etScopeX2.text.toString().toIntOrNull() ?: 0
        val x4 = etScopeX4.text.toString().toIntOrNull() ?: 0
        val awm = etAwm.text.toString().toIntOrNull() ?: 0
        val camera = etCamera.text.toString().toIntOrNull() ?: 0

        // Arguments are positional, with device before user, and must follow the Players
        // constructor order.
        val data = Players(device, user, general, dot, x2, x4, awm, camera, dpi, shot, token, language)
        viewModel.sendPlayers(data)
        UtilsMessage.toast(requireContext(), getString(R.string.request_send_successfully))
    }
}
