/*
 * Shows the saved favorites in a list and lets the user open one in the details screen or delete
 * one or all of them after a confirmation dialog. onViewCreated binds the view, sets up the
 * toolbar and starts collectors tied to the view's lifecycle, and onResume requests the list
 * again. List and single-delete states pass through small handlers back into handleUiStateList and
 * handleUiStateDelete, while delete-all states go to FavoriteDeleteAllCollector. Opening a
 * favorite may show an interstitial ad to non-subscribers when ad consent allows it.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentFavoriteBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
 class FavoriteFragment : Fragment(R.layout.fragment_favorite),
    AdapterFavorite.Listener {

    @Inject
    lateinit var adsConsentManager: AdsConsentManager
    private var _binding: FragmentFavoriteBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     * It is internal so the handlers and the collector can reach the views.
     */
    internal val binding: FragmentFavoriteBinding get() = _binding!!
    internal val viewModel: ViewModelFavorite by viewModels()

    /**
     * The lazy adapter stays on the fragment instance, so it outlives a destroyed view and is
     * attached again to each new RecyclerView in initObserver.
     */
    private val adapter: AdapterFavorite by lazy { AdapterFavorite(this@FavoriteFragment) }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the details screen, so the list is
        // reloaded each time.
        viewModel.getFavoriteList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentFavoriteBinding.bind(view)
        binding.noFavorite.requestInclude.visibility = View.GONE

        setupToolbar()
        initObserver()

        // Preloads an interstitial so one is ready when verifyTapCount later shows it.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.apply {
            title = getString(R.string.favorites)
            subtitle = getString(R.string.favorites_subtitle)
        }

        binding.toolbar.endIcon.apply {
            setImageResource(R.drawable.ic_delete_all)
            setOnClickListener {
                UtilsViews.delete(requireContext(), getString(R.string.msg_confirm_delete_all_sensitivities)) {
                    viewModel.deleteAllFavorite()
                }
            }
        }

        // Removendo o ícone de navegação do fragmento de favoritos
        binding.toolbar.toolbar.navigationIcon = null
    }

    private fun initObserver() {
        // The adapter must be set before the collectors start, because handleUiStateList casts
        // recyclerView.adapter to AdapterFavorite.
        binding.recyclerView.adapter = adapter

        // The collectors end with the view; a new view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own child coroutine, because a collect suspends and would keep
            // any flows collected after it in the same coroutine from being read.
            launch {
                // collectLatest cancels the handling of an older state when a newer one arrives,
                // and a fresh handler is built for each state.
                viewModel.uiStateList.collectLatest { state ->
                    FavoriteListStateHandler(this@FavoriteFragment).handle(state)
                }
            }
            launch {
                viewModel.uiStateDelete.collectLatest { state ->
                    FavoriteDeleteStateHandler(this@FavoriteFragment).handle(state)
                }
            }
            launch {
                viewModel.uiStateDeleteAll.collect(FavoriteDeleteAllCollector(this@FavoriteFragment))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(item: Favorite) {
        // The ad check runs before navigating away from this screen.
        setupSubscription()
        findNavController().navigate(
            FavoriteFragmentDirections.actionFavoriteFragmentToDetailsSensibilidadeFragment(item.toSensitivity(), true)
        )
    }

    override fun clickDelete(item: Favorite) {
        UtilsViews.delete(requireContext(), getString(R.string.msg_confirm_delete_sensitivity, item.title)) {
            viewModel.deleteFavorite(item)
        }
    }

    private fun setupSubscription() {
        // Subscribers skip the ad path entirely.
        if (!SensibilidadeApp.prefs.subscription) {
            verifyTapCount()
        }
    }

    private fun verifyTapCount() {
        // Without ad consent, no ad is shown and no new ad is loaded.
        if (!adsConsentManager.canRequestAds()) return

        // verifyCount decides when the block runs; the block shows the preloaded ad and then loads
        // the next one.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity())
            viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
        }
    }

    /**
     * Example: an empty list shows the noFavorite view and hides the delete-all icon; a list of
     * three items hides noFavorite and shows the icon. After a success or an error, the ViewModel
     * is asked to reset the list state.
     */
    internal fun handleUiStateList(state: UiState<List<Favorite>>) {
        when (state) {
            is UiState.Loading -> UtilsCommon.hide(binding.progressBar)
            is UiState.Success -> {
                UtilsCommon.hide(binding.progressBar)
                (binding.recyclerView.adapter as AdapterFavorite).submitList(state.data)
                binding.noFavorite.root.visibility = if (state.data.isEmpty()) View.VISIBLE else View.GONE
                binding.toolbar.endIcon.visibility = if (state.data.isEmpty()) View.GONE else View.VISIBLE
                viewModel.resetUiStateList()
            }
            is UiState.Error -> {
                UtilsCommon.hide(binding.progressBar)
                UtilsMessage.showAlert(requireContext(), "ERROR", state.message)
                viewModel.resetUiStateList()
            }
        }
    }

    internal fun handleUiStateDelete(state: UiState<Int>) {
        when (state) {
            is UiState.Loading -> UtilsCommon.hide(binding.progressBar)
            is UiState.Success -> {
                // After a success, the list is requested again so the deleted row disappears, and
                // the delete state is then reset.
                UtilsCommon.hide(binding.progressBar)
                UtilsMessage.toast(requireContext(), getString(R.string.msg_sensitivity_deleted))
                viewModel.getFavoriteList()
                viewModel.resetUiStateDelete()
            }
            is UiState.Error -> {
                UtilsCommon.hide(binding.progressBar)
                UtilsMessage.showAlert(requireContext(), "ERROR", state.message)
                viewModel.resetUiStateDelete()
            }
        }
    }
}
