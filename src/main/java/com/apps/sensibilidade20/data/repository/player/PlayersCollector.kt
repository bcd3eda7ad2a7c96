/*
 * Turns each Firebase database snapshot it receives into a list of domain Players and forwards
 * that list to the wrapped collector, one list per snapshot.
 */
package com.apps.sensibilidade20.data.repository.player

import com.apps.sensibilidade20.data.remote.dto.PlayersDto
import com.apps.sensibilidade20.domain.model.Players
import com.google.firebase.database.DataSnapshot

import kotlinx.coroutines.flow.FlowCollector

class PlayersCollector(
    private val collector: FlowCollector<List<Players>?>
) : FlowCollector<DataSnapshot> {
    override suspend fun emit(value: DataSnapshot) {
        val listPlayers = mutableListOf<Players?>()

        value.children.forEach { result ->
            val player = result.getValue(PlayersDto::class.java)?.toDomain()
            listPlayers.add(player)
        }
        // Children that map to null are dropped, and a snapshot without children yields an empty
        // list.
        collector.emit(listPlayers.filterNotNull())
    }
}
