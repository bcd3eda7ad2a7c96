/*
 * Hands a raffle ID straight to RepositoryRaffles.sendId, suspending until it returns, with no
 * logic of its own.
 */
package com.apps.sensibilidade20.domain.raffles

import com.apps.sensibilidade20.domain.model.ID
import com.apps.sensibilidade20.domain.repository.RepositoryRaffles
import javax.inject.Inject

class SentIdUseCase @Inject constructor(private val repository: RepositoryRaffles) {
    suspend operator fun invoke(id: ID) = repository.sendId(id)
}
