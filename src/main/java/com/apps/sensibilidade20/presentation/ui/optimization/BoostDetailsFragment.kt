/*
 * Shows a detail screen for the navigation argument boots: its description and title fill the text
 * views, and its action type decides what the button does. Most action types open a system
 * settings screen, and several fall back to the general settings screen when the specific one
 * cannot be opened. The network type instead times reachability probes on an IO coroutine and
 * posts the result to the view and a toast on the main thread. The binding is valid only between
 * onViewCreated and onDestroyView.
 */
package com.apps.sensibilidade20.presentation.ui.optimization

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.ActionType
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.FragmentBoostDetailsBinding
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostDetailsFragment : Fragment(R.layout.fragment_boost_details) {

    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Cleared in onDestroyView so the fragment, which can outlive its view on the back stack,
     * stops referencing the destroyed view hierarchy.
     */
    private var _binding: FragmentBoostDetailsBinding? = null
    private val args: BoostDetailsFragmentArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from the layout id passed to Fragment; this must happen
        // before initListener and setupToolbar, which both read binding.
        _binding = FragmentBoostDetailsBinding.bind(view)
        binding.bootsDescription.text = args.boots.description
        binding.btnAction.text = args.boots.title
        initListener()
        setupToolbar()
    }

    private fun initListener() {
        binding.btnAction.setOnClickListener {
            // The branch is chosen when the button is clicked, not when the screen opens, using
            // the same boots argument each time.
            when(args.boots.actionType){
                ActionType.DEVELOPER_SETTING -> startActivity(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS))
                ActionType.BATTERY -> {
                    try {
                        // startActivity throws ActivityNotFoundException when no activity handles
                        // the intent, and the catch then opens the general settings screen
                        // instead.
                        startActivity(Intent(Intent.ACTION_POWER_USAGE_SUMMARY))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                }
                ActionType.ANIMATIONS -> {
                    try {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                }
                ActionType.NETWORK -> {
                    // The callback arrives on the main thread, so it can update the view and show
                    // a toast; ping is non-null whenever success is true.
                    calculateAveragePing { ping, success ->
                        if (success) {
                            binding.tvPingResult.text = "Ping: ${ping}ms"
                            UtilsMessage.toast(requireContext(), "Ping actual: ${ping}ms")
                        } else {
                            UtilsMessage.toast(requireContext(), "No se pudo establecer conexión")
                        }
                    }

                }
                ActionType.CACHE -> {
                    try {
                        startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarBoostDetails.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbarBoostDetails.title.text = args.boots.title
    }

    /**
     * Reports (average, true) if at least one of the three probes answered, otherwise (null,
     * false). The run belongs to the view: leaving the screen cancels it, so no callback comes.
     */
    fun calculateAveragePing(callback: (Long?, Boolean) -> Unit) {
        // Runs on IO because both the address lookup and the probe block. Reading
        // viewLifecycleOwner requires an existing view, so this can only be called between
        // onViewCreated and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val pings = mutableListOf<Long>()
            // The address is a setting: the system property "sensibilidade.ping.host", else Google DNS
            val testUrl = System.getProperty("sensibilidade.ping.host") ?: "8.8.8.8" // Google DNS

            // An unanswered probe still costs up to 3000 ms plus the 500 ms pause, so the callback
            // can take about 10.5 seconds when nothing answers.
            repeat(3) {
                // The measured time includes getByName as well as the probe, so it covers more
                // than the network round trip.
                val startTime = System.currentTimeMillis()
                val address = InetAddress.getByName(testUrl)

                val isReachable = address.isReachable(3000)
                val endTime = System.currentTimeMillis()
                if (isReachable) {
                    pings.add(endTime - startTime)
                }
                // delay is where cancellation from the view lifecycle takes effect between probes.
                delay(500)
            }

            withContext(Dispatchers.Main) {
                if (pings.isNotEmpty()) {
                    // Only answered probes are averaged, and the result is truncated: answers of
                    // 40 and 45 ms give 42.5, which is reported as 42.
                    callback(pings.average().toLong(), true)
                } else {
                    callback(null, false)
                }
            }
        }
    }

    /**
     * Makes a single probe to a fixed address. Any exception is reported as (null, false), and the
     * scope is created here rather than taken from the view lifecycle.
     */
    fun testPing(callback: (Long?, Boolean) -> Unit) {
        // Taken before the coroutine starts, so the elapsed time also includes dispatching to the
        // IO thread and switching back to the main thread.
        val startTime = System.currentTimeMillis()

        // Usamos un hilo en background
        CoroutineScope(Dispatchers.IO).launch {
            try {

                val address = InetAddress.getByName("8.8.8.8") // google dns
                val reachable = address.isReachable(3000)     // por si no responde (3 seg)
                withContext(Dispatchers.Main) {
                    if (reachable) {
                        val pingTime = System.currentTimeMillis() - startTime
                        callback(pingTime, true)
                    } else {
                        callback(null, false)
                    }
                }
            } catch (e: Exception) {
                // A lookup or probe failure is reported with the same (null, false) result as an
                // unreachable host.
                withContext(Dispatchers.Main) {
                    callback(null, false)
                }
            }
        }
    }
}
