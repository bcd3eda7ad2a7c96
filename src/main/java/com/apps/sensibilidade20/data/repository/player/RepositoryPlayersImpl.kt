/*
 * Reads and writes players under the data_players child of the Realtime Database. getPlayers is
 * cold: each collector starts its own listener, and every snapshot goes to PlayersCollector
 * together with the flow's collector. sendPlayer appends under a new push key and suspends until
 * the write finishes, throwing if it fails.
 */
package com.apps.sensibilidade20.data.repository.player

import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.snapshots
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class RepositoryPlayersImpl @Inject constructor(
    private val reference: DatabaseReference
) : RepositoryPlayers {

    override fun getPlayers(): Flow<List<Players>?> = flow {
        reference.child(PLAYERS).snapshots.collect(PlayersCollector(this))
    }

    override suspend fun sendPlayer(players: Players) {
        reference.child(PLAYERS).push().setValue(players).await()
    }

    private companion object {
        const val PLAYERS = "data_players"
    }
}
