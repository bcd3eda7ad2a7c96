package com.apps.sensibilidade20.presentation.ui.request

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.remoteconfig.CommentUseCase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * What both request screens share (RequestViewModel, RequestPremiumViewModel): the request ticket
 * earned by a rewarded ad, the comment link and the FCM token sent with a request.
 */
abstract class TicketViewModel(
    private val loadRewardedAdUseCase: LoadRewardedAdUseCase,
    private val showRewardedAdUseCase: ShowRewardedAdUseCase,
    private val preferencesHelper: Prefs,
    commentUseCase: CommentUseCase
) : ViewModel() {

    private val _ticketValue = MutableLiveData(preferencesHelper.getTicket())
    val ticketValue: LiveData<Int> = _ticketValue

    /**
     * Read from Prefs on every access.
     */
    val ticket: Int
        get() = preferencesHelper.getTicket()

    val commentDevice: LiveData<String?> = MutableLiveData(commentUseCase())

    private val _rewardedAdLoaded = MutableLiveData<Boolean>()
    val rewardedAdLoaded: LiveData<Boolean> = _rewardedAdLoaded

    suspend fun getToken(): String = FirebaseMessaging.getInstance().token.await()

    fun loadRewardedAd(rewardedId: String) {
        // postValue, because the ad callback may arrive off the main thread.
        loadRewardedAdUseCase(rewardedId) { _rewardedAdLoaded.postValue(it) }
    }

    /**
     * A reward stores one ticket before onRewardEarned runs, so the callback can read it through
     * ticket.
     */
    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        showRewardedAdUseCase(activity) {
            preferencesHelper.saveTicket(1)
            _ticketValue.postValue(preferencesHelper.getTicket())
            onRewardEarned()
        }
    }
}
