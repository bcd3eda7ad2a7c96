/*
 * Maps the repository's nullable player-list Flow to a non-null one: each null emission becomes an
 * empty list, and other lists pass unchanged.
 */
package com.apps.sensibilidade20.domain.usecase.players

import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPlayersUseCase @Inject constructor(private val repository: RepositoryPlayers) {
    operator fun invoke(): Flow<List<Players>> = repository.getPlayers().map { it.orEmpty() }
}
