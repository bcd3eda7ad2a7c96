/*
 * Holds the raffles screen's state: a YouTube URL read once from remote config, the stored raffle
 * ticket count, and whether a rewarded ad has loaded. When a rewarded ad's reward callback fires,
 * the ticket count is saved and republished before the caller's callback runs. uploadId sends an
 * ID in a coroutine tied to this ViewModel's lifetime.
 */
package com.apps.sensibilidade20.presentation.ui.raffles

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.ID
import com.apps.sensibilidade20.domain.raffles.SentIdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.remoteconfig.YoutubeUrlUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelRaffles @Inject constructor(
    private val youtubeUrlUseCase: YoutubeUrlUseCase,
    private val idUseCase: SentIdUseCase,
    private val loadRewardedAdUseCase: LoadRewardedAdUseCase,
    private val showRewardedAdUseCase: ShowRewardedAdUseCase,
    private val preferencesHelper: Prefs
) : ViewModel() {
    private val _youtubeUrl: MutableLiveData<String?> = MutableLiveData()
    val youtubeUrl: LiveData<String?> = _youtubeUrl

    private val _ticketValue = MutableLiveData<Int>()

    private val _rewardedAdLoaded = MutableLiveData<Boolean>()
    val rewardedAdLoaded: LiveData<Boolean> = _rewardedAdLoaded


    /**
     * Reads preferences on every access, so it is always current but, unlike ticketValue, notifies
     * no observers.
     */
    val ticket: Int
        get() {
            return preferencesHelper.getTicketRaffles()
        }

    val ticketValue: LiveData<Int>
        get() = _ticketValue

    init {
        getRemoteConfig()
        // Set synchronously, so observers get the stored count as soon as they subscribe.
        _ticketValue.value = preferencesHelper.getTicketRaffles()
    }

    private fun getRemoteConfig() {
        _youtubeUrl.value = youtubeUrlUseCase.invoke()
    }

    private fun updateTicket() {
        // Passes 1 to preferences, then reads the stored count back so observers see the resulting
        // value.
        preferencesHelper.saveTicketRaffles(1)
        _ticketValue.postValue(preferencesHelper.getTicketRaffles())
    }

    fun loadRewardedAd(rewardedId: String) {
        // postValue lets the load callback deliver its result from any thread.
        loadRewardedAdUseCase.invoke(rewardedId) { loaded ->
            _rewardedAdLoaded.postValue(loaded)
        }
    }

    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        showRewardedAdUseCase.invoke(activity) {
            // Runs before onRewardEarned so the ticket is already saved when the screen reacts.
            updateTicket()
            onRewardEarned.invoke()
        }
    }

    fun uploadId(id: ID) {
        // The result is ignored, and the job is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            idUseCase.invoke(id)
        }
    }
}
