package com.apps.sensibilidade20.presentation.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.apps.sensibilidade20.domain.usecase.remoteconfig.UpdateSensitivityUseCase
import com.apps.sensibilidade20.domain.usecase.subscritions.IsUserSubscribedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val isUserSubscribedUseCase: IsUserSubscribedUseCase,
    updateSensitivityDataUseCase: UpdateSensitivityUseCase
) : ViewModel() {

    /**
     * The date of the last remote sensitivity update, read once when first observed.
     */
    val updateSensitivityData: LiveData<String> = liveData { emit(updateSensitivityDataUseCase()) }

    /**
     * Asks the billing service again on every call.
     */
    fun isSubscribed(): LiveData<Boolean> = liveData { emit(isUserSubscribedUseCase()) }
}
