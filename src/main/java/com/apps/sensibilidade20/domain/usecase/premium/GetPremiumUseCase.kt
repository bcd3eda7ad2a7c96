package com.apps.sensibilidade20.domain.usecase.premium

import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPremiumUseCase @Inject constructor(private val repository: RepositoryPremium) {
    /**
     * Emits the whole list again on every change in the database.
     */
    operator fun invoke(): Flow<List<Premium>> =
        repository.getPremium().map { it.orEmpty().filterNotNull() }
}
