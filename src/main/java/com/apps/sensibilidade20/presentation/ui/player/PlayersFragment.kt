/*
 * Shows the player list from the view model in a recycler view and reloads it on each resume. A
 * second collector turns the load state into a progress bar, an error alert, or an empty/non-empty
 * flag. That flag, read back through statusDataList, switches between an empty-state panel and the
 * publish button. A network observer hides or shows the list and buttons as connectivity changes.
 * Tapping a player may lead to an interstitial ad for non-subscribers, then opens that player's
 * details.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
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
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.FragmentPlayersBinding
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayersFragment : Fragment(R.layout.fragment_players), AdapterPlayers.ListenerPlayer {

    //ViewModel
    internal val viewModel: ViewModelPlayers by viewModels()

    private var _binding: FragmentPlayersBinding? = null
    /**
     * Throws if read while _binding is null, that is before onViewCreated or after onDestroyView,
     * so only use it while the view exists.
     */
    internal val binding get() = _binding!!

    // Player recycler view
    private val adapter by lazy {
        AdapterPlayers(this)
    }

    // AdMob
    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    /**
     * The ad check and the navigation both run in the same click, and the navigation does not wait
     * for any ad callback.
     */
    override fun onClickPlayer(item: Players) {
        setupSubscription()
        playersToDetailSensitivity(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the fragment's references to the destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A fresh load runs on every resume, so coming back from another screen refreshes the
        // list.
        viewModel.getPlayerList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPlayersBinding.bind(view)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        checkNoItem()
        setupToolbar()
        toGoPublic()
        setupPlayers()
        isNetworkAvailable()

        // Ads
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))

    }

    private fun setupPlayers() {
        // The adapter is attached before the collectors start, so the first submitted list has a
        // place to go.
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, restarts each time it starts
            // again, and ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.playerList.collect { players ->
                    adapter.submitList(players)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only Error, Loading and Success change the screen; any other state is ignored.
                viewModel.uiStateList.collect { state ->
                    when (state) {
                        is UiState.Error -> {
                            binding.progressbar.hide()

                            UtilsMessage.showAlert(requireContext(), "Error", state.message)
                            viewModel.resetUiStateList()
                        }

                        is UiState.Loading -> {
                            binding.progressbar.show()
                        }

                        is UiState.Success -> {

                            // Caso tenha jogador adicionado, atualiza a tela
                            binding.progressbar.hide()

                            // A success with zero players sets the flag to true, which shows the
                            // empty-state panel. One or more players sets it to false, which shows
                            // the publish button.
                            if (state.data.isEmpty()) viewModel.dataList(true)
                            else viewModel.dataList(false)
                            checkNoItem()
                        }

                        else -> {}
                    }
                }
            }
        }
    }



    private fun setupSubscription() {
        // Subscribers skip the tap counting and the ad entirely.
        if (!SensibilidadeApp.prefs.subscription) {
            verifyTapCount()
        }
    }

    private fun setupToolbar() {

        binding.toolbar.title.text = getString(R.string.sensitivities)
        binding.toolbar.ibBack.setOnClickListener {

            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun isNetworkAvailable() {
        // Each view creation builds its own NetworkConnection, observed only for the lifetime of
        // that view.
        val networkConnection = NetworkConnection(requireContext())
        networkConnection.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                binding.includeNetwork.contentNetwork.hide()
                binding.recyclerView.show()
                binding.btnPublic.show()
                binding.include.noDate.show()
            } else {
                binding.includeNetwork.contentNetwork.show()
                binding.recyclerView.hide()
                binding.btnPublic.hide()
                binding.include.noDate.hide()
            }
        }
    }

    private fun playersToDetailSensitivity(player: Players) {
        // The tapped player is passed as the navigation argument of the details screen.
        val action =
            PlayersFragmentDirections.actionPlayersFragmentToDetailsPlayerFragment(player)
        findNavController().navigate(action)
    }

    private fun toGoPublic() {
        binding.btnPublic.setOnClickListener {
            findNavController().navigate(R.id.action_playersFragment_to_publishPlayersFragment)
        }
        // The empty-state prompt leads to the same publish screen as the publish button.
        binding.include.requestInclude.setOnClickListener {
            findNavController().navigate(R.id.action_playersFragment_to_publishPlayersFragment)
        }
    }


    internal fun checkNoItem() {
        viewModel.statusDataList.observe(viewLifecycleOwner) {
            if (it) {
                binding.include.requestInclude.text = getString(R.string.publish)
                binding.include.root.show()
                binding.btnPublic.hide()
            } else {
                binding.include.root.hide()
                binding.btnPublic.show()
            }
        }
    }

    private fun verifyTapCount() {
        // Without ad consent, the tap is neither counted nor followed by an ad.
        if (!adsConsentManager.canRequestAds()) return

        // verifyCount decides whether the callback runs. The callback given to showInterstitialAd
        // then loads a new interstitial, so one is ready for a later tap.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity()) {
                viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
            }
        }
    }
}
