/*
 * Holds the state for a player-list screen and forwards player submission, ad loading and showing,
 * and a count check to injected use cases. On creation it asks Firebase Messaging for the device
 * token and publishes it as LiveData. getPlayerList sets Loading, then copies each emission of the
 * players flow into both the list and a Success state. resetUiStateList clears that state back to
 * null. The ad and count methods run the caller's callback only when the use case calls back or
 * returns true.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.players.GetPlayersUseCase
import com.apps.sensibilidade20.domain.usecase.players.SendPlayerUserCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ViewModelPlayers @Inject constructor(
    private val verifyCountUseCase: VerifyCountUseCase,
    private val getPlayersUseCase: GetPlayersUseCase,
    private val sendPlayerUserCase: SendPlayerUserCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase,

    ) : ViewModel() {

    private val _playerList = MutableStateFlow<List<Players>>(emptyList())
    val playerList: StateFlow<List<Players>> get() = _playerList

    /**
     * Null means no load has started or the state was cleared, which observers can tell apart from
     * Loading.
     */
    private val _uiStateList = MutableStateFlow<UiState<List<Players>>?>(null)
    val uiStateList: StateFlow<UiState<List<Players>>?> get() = _uiStateList

    private val _token = MutableLiveData<String>()
    val token: LiveData<String> get() = _token

    private val _statusDataList = MutableLiveData<Boolean>(false)
    val statusDataList: LiveData<Boolean> get() = _statusDataList

    init {
        getTokenFirebase()
    }

    private fun getTokenFirebase() {
        // Only a success listener is attached, so a failed or null result leaves token without a
        // value.
        FirebaseMessaging.getInstance().token.addOnSuccessListener{
            if(it != null){
                _token.value = it
            }
        }
    }

    fun dataList(isEmpty: Boolean){
        _statusDataList.value = isEmpty
    }

    fun getPlayerList() {
        viewModelScope.launch {
            _uiStateList.value = UiState.Loading
            // collect suspends while the flow keeps emitting, so each emission replaces the list
            // and posts Success again. Another call starts a second collector.
            getPlayersUseCase().collect { players ->
                _playerList.value = players
                _uiStateList.value = UiState.Success(players)
            }
        }
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The completion callback is empty, so the load result is ignored.
        loadInterstitialAdUseCase(admobInterstitial){}
    }

    fun resetUiStateList() {
        _uiStateList.value = null
    }

    fun sendPlayers(players: Players) {
        viewModelScope.launch{
            sendPlayerUserCase.invoke(players)
        }
    }

    fun showInterstitialAd(activity: Activity, onSuccess: () -> Unit) {
        showInterstitialAdUseCase(activity){
            onSuccess()
        }
    }

    fun verifyCount(onSuccess: () -> Unit) {
        // When the use case returns false, the callback never runs.
        if(verifyCountUseCase.invoke()){
            onSuccess()
        }
    }
}
