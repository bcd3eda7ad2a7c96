/*
 * Observes premium entries under data_premium and files premium requests under
 * data_request_premium. Every snapshot of the list goes to PremiumCollector with the flow
 * collector, and the listener lasts as long as collection does. A request is mapped to its DTO
 * first, then appended under a fresh push key and awaited, so a failed write throws to the caller.
 */
package com.apps.sensibilidade20.data.repository.premium

import com.apps.sensibilidade20.data.remote.mappers.RequestMapper
import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.snapshots
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class RepositoryPremiumImpl @Inject constructor(
    private val reference: DatabaseReference
) : RepositoryPremium {

    override fun getPremium(): Flow<List<Premium?>?> = flow {
        reference.child(PREMIUM).snapshots.collect(PremiumCollector(this))
    }

    override suspend fun requestPremium(request: Request) {
        reference.child(REQUEST_PREMIUM).push().setValue(RequestMapper.toDto(request)).await()
    }

    private companion object {
        const val PREMIUM = "data_premium"
        const val REQUEST_PREMIUM = "data_request_premium"
    }
}
