/*
 * Passes one Players value to RepositoryPlayers.sendPlayer and suspends until it returns; no
 * checks or mapping happen here.
 */
package com.apps.sensibilidade20.domain.usecase.players

import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers
import javax.inject.Inject

class SendPlayerUserCase @Inject constructor(private val repository: RepositoryPlayers) {
    suspend operator fun invoke(players: Players) = repository.sendPlayer(players)
}
