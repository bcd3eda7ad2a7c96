package com.apps.sensibilidade20.domain.usecase.phone

import com.apps.sensibilidade20.domain.model.MainModels
import javax.inject.Inject

/**
 * The brands on the home list; each title is the model value of the sensitivity data.
 */
class GetPhoneModelsUseCase @Inject constructor() {
    operator fun invoke(): List<MainModels> =
        listOf("Alcatel", "Motorola", "Samsung", "Xiaomi").map { MainModels(it) }
}
