/*
 * Turns each Firebase database snapshot it receives into a list of domain Premium items,
 * converting every child through PremiumDto, and forwards one list per snapshot to the wrapped
 * collector.
 */
package com.apps.sensibilidade20.data.repository.premium

import com.apps.sensibilidade20.data.remote.dto.PremiumDto
import com.apps.sensibilidade20.domain.model.Premium
import com.google.firebase.database.DataSnapshot

import kotlinx.coroutines.flow.FlowCollector

class PremiumCollector(
    private val collector: FlowCollector<List<Premium?>?>
) : FlowCollector<DataSnapshot> {
    override suspend fun emit(value: DataSnapshot) {
        val listPremium = mutableListOf<Premium?>()

        value.children.forEach { result ->
            val premium = result.getValue(PremiumDto::class.java)?.toDomain()
            listPremium.add(premium)
        }
        // Null entries are filtered out, so the forwarded list never holds nulls despite its
        // nullable element type.
        collector.emit(listPremium.filterNotNull())
    }
}
