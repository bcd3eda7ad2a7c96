package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensibilidadeDpiUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensibilidadeUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the standard or the DPI sensitivity list of one model and filters the shown list by title.
 */
@HiltViewModel
class SensibilidadeViewModel @Inject constructor(
    private val getSensibilidadeUseCase: GetSensibilidadeUseCase,
    private val getSensibilidadeDpiUseCase: GetSensibilidadeDpiUseCase,
    private val verifyCountUseCase: VerifyCountUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
) : ViewModel() {

    private val _sensitivityList = MutableLiveData<List<Sensitivity>>()
    val sensitivityList: LiveData<List<Sensitivity>> = _sensitivityList

    private val _sensitivityDpiList = MutableLiveData<List<Sensitivity>>()
    val sensitivityDpiList: LiveData<List<Sensitivity>> = _sensitivityDpiList

    /**
     * null means there is no state to handle; the reset functions clear a handled result.
     */
    private val _uiStateList = MutableLiveData<UiState<List<Sensitivity>>?>()
    val uiStateList: LiveData<UiState<List<Sensitivity>>?> = _uiStateList

    private val _uiStateListDpi = MutableLiveData<UiState<List<Sensitivity>>?>()
    val uiStateListDpi: LiveData<UiState<List<Sensitivity>>?> = _uiStateListDpi

    // The list last requested (standard or DPI) and its full, unfiltered content, for searchProduct.
    private var shownList = _sensitivityList
    private var fullList: List<Sensitivity> = emptyList()

    fun resetUiStateList() {
        _uiStateList.value = null
    }

    fun resetUiStateDpiList() {
        _uiStateListDpi.value = null
    }

    /**
     * Button 1 loads the DPI list; any other button the standard one.
     */
    fun setSelectedButton(buttonId: Int, model: String) {
        if (buttonId == 1) {
            load(_sensitivityDpiList, _uiStateListDpi) { getSensibilidadeDpiUseCase(model) }
        } else {
            getDataList(model)
        }
    }

    fun getDataList(model: String) = load(_sensitivityList, _uiStateList) { getSensibilidadeUseCase(model) }

    private fun load(
        list: MutableLiveData<List<Sensitivity>>,
        state: MutableLiveData<UiState<List<Sensitivity>>?>,
        block: suspend () -> List<Sensitivity>
    ) {
        shownList = list
        viewModelScope.launch {
            state.value = UiState.Loading
            val result = fetchData(block)
            if (result is UiState.Success) {
                // A list that is no longer the shown one (the other button was tapped meanwhile)
                // is published but not kept for searching.
                if (shownList === list) fullList = result.data
                list.value = result.data
            }
            state.value = result
        }
    }

    /**
     * Shows the items of the current list whose title contains the query; an empty query shows all.
     */
    fun searchProduct(query: String) {
        shownList.value = if (query.isEmpty()) fullList else fullList.filter { it.title.contains(query, ignoreCase = true) }
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        loadInterstitialAdUseCase(admobInterstitial) { }
    }

    fun showInterstitialAd(activity: Activity, onAdClosed: () -> Unit) {
        showInterstitialAdUseCase(activity, onAdClosed)
    }

    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase()) onSuccess()
    }
}
