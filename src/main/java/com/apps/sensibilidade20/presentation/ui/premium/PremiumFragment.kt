/*
 * Shows a list of Premium items from the view model's UI state, switches between the list, an
 * offline panel and an empty-list placeholder, and navigates to the request or detail screens. The
 * binding exists only between onViewCreated and onDestroyView, and PremiumStateCollector reads
 * binding and viewModel through internal members, so collection is tied to the view lifecycle. An
 * interstitial is loaded when the view is created, and again after each one is shown. Tapping an
 * item runs the ad check for non-subscribers before navigating. A separate coroutine routine
 * removes repeated titles from the "data_premium" database node.
 */
package com.apps.sensibilidade20.presentation.ui.premium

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
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.data.remote.dto.PremiumDto
import com.apps.sensibilidade20.databinding.FragmentPremiumBinding
import com.apps.sensibilidade20.domain.model.Premium
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@AndroidEntryPoint
class PremiumFragment : Fragment(R.layout.fragment_premium), PremiumAdapter.Onclick {

    private var _binding: FragmentPremiumBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it;
     * internal so the collector can reach it.
     */
    internal val binding: FragmentPremiumBinding get() = _binding!!

    /**
     * Scoped to this fragment and internal so PremiumStateCollector can update it.
     */
    internal val viewModel: PremiumViewModel by viewModels()

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    /**
     * Built on first use in initObserver and kept for the fragment's life; passing this makes
     * onPremiumClick the item tap handler.
     */
    private val premiumAdapter by lazy { PremiumAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is already inflated by the Fragment constructor, so it is only bound here.
        _binding = FragmentPremiumBinding.bind(view)

        // All of these use binding, so they must run after it is set above.
        initListener()
        initObserver()
        setupToolbar()
        isNetworkAvailable()
        checkNoItem()

        // Preloaded so an ad can be ready for the first item tap.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    private fun initListener() {
        binding.btnRequestPremium.setOnClickListener {
            findNavController().navigate(R.id.action_premiumFragment_to_requestPremiumFragment)
        }

        // The placeholder's button leads to the same request screen as the main button.
        binding.includeNoItem.requestInclude.setOnClickListener {
            findNavController().navigate(R.id.action_premiumFragment_to_requestPremiumFragment)
        }
    }

    private fun initObserver() {
        // Set before collection starts, because the collector casts recyclerView.adapter to
        // PremiumAdapter.
        binding.recyclerView.adapter = premiumAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED, restarts from the current state
            // when it is STARTED again, and ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(PremiumStateCollector(this@PremiumFragment))
            }
        }
    }

    private fun isNetworkAvailable() {
        // Tied to viewLifecycleOwner so the observer goes away with the view; when online the list
        // container shows and the offline panel hides.
        NetworkConnection(requireContext()).observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                UtilsCommon.hide(binding.includeNetwork.contentNetwork)
                UtilsCommon.show(binding.rlPremium)
            } else {
                UtilsCommon.show(binding.includeNetwork.contentNetwork)
                UtilsCommon.hide(binding.rlPremium)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarInclude.title.text = getString(R.string.menu_premium)
        binding.toolbarInclude.ibBack.visibility = View.INVISIBLE
    }

    private fun setupSubscription() {
        // Subscribers skip the ad path entirely.
        if (!SensibilidadeApp.prefs.subscription) {
            verifyTapCount()
        }
    }

    private fun verifyTapCount() {
        // Without ad consent, neither the count check nor the ad runs.
        if (!adsConsentManager.canRequestAds()) return

        // The ad is shown only from verifyCount's callback, and once shown another is loaded
        // through showInterstitialAd's callback.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity()) {
                viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Lets the view tree be released; any later binding access throws.
        _binding = null
    }

    override fun onPremiumClick(item: Premium) {
        // The ad check runs first, but navigation happens whether or not an ad is shown.
        setupSubscription()
        val direction = PremiumFragmentDirections
            .actionPremiumFragmentToDetailsPremiumFragment(item)
        findNavController().navigate(direction)
    }

    internal fun checkNoItem() {
        // True means the list is empty, so the placeholder with its own request button replaces
        // the main request button.
        viewModel.statusDataList.observe(viewLifecycleOwner) { hasNoItem ->
            if (hasNoItem) {
                UtilsCommon.show(binding.includeNoItem.root)
                UtilsCommon.hide(binding.btnRequestPremium)
            } else {
                UtilsCommon.hide(binding.includeNoItem.root)
                UtilsCommon.show(binding.btnRequestPremium)
            }
        }
    }

    // Removes "data_premium" entries whose trimmed, lower-cased title repeats an earlier one
    private fun deleteDuplicatePremiums() {
        lifecycleScope.launch {
            try {
                val dbRef = FirebaseDatabase.getInstance().reference.child("data_premium")
                // Suspends for one read of the whole node; a failure throws into the catch below.
                val snapshot = dbRef.get().await()

                val seenTitles = mutableSetOf<String>()
                val keysToDelete = mutableListOf<String>()

                for (child in snapshot.children) {
                    val premium = child.getValue(PremiumDto::class.java)
                    val key = child.key

                    // Children that don't map to PremiumDto or lack a key are skipped and never
                    // deleted.
                    if (premium == null || key == null) continue

                    // "Pro " and "pro" both become "pro": the first seen is kept and the later key
                    // is queued; null titles are neither kept nor deleted.
                    val title = premium.title?.trim()?.lowercase() ?: continue
                    if (title in seenTitles) {
                        keysToDelete.add(key)
                    } else {
                        seenTitles.add(title)
                    }
                }

                // Deletes one key at a time; if one fails, earlier removals stay done and the
                // catch runs instead of the toast.
                for (key in keysToDelete) {
                    FirebaseDatabase.getInstance().reference
                        .child("data_premium")
                        .child(key)
                        .removeValue()
                        .await()
                    Log.d("DeleteDupes", "🗑️ Nodo eliminado: $key")
                }

                UtilsMessage.toast(requireContext(), "Duplicados eliminados: ${keysToDelete.size}")

            } catch (e: Exception) {
                Log.e("DeleteDupes", "Error al eliminar duplicados: ${e.message}", e)
                UtilsMessage.showAlert(requireContext(), "Error", "No se pudo completar la limpieza.")
            }
        }
    }
}
