package com.apps.sensibilidade20.domain.repository.player

import com.apps.sensibilidade20.domain.model.Players
import kotlinx.coroutines.flow.Flow

interface RepositoryPlayers {
    /**
     * Emits the whole list again on every change in the database.
     */
    fun getPlayers(): Flow<List<Players>?>
    suspend fun sendPlayer(players: Players)
}
