/*
 * Appends an ID under data_raffles with a unique push key, so repeated sends add entries instead
 * of overwriting. The call suspends until the write completes or throws.
 */
package com.apps.sensibilidade20.data.repository.raffles

import com.apps.sensibilidade20.domain.model.ID
import com.apps.sensibilidade20.domain.repository.RepositoryRaffles
import com.google.firebase.database.DatabaseReference
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class RepositoryRafflesImpl @Inject constructor(
    private val reference: DatabaseReference
) : RepositoryRaffles {

    override suspend fun sendId(id: ID) {
        reference.child(RAFFLES).push().setValue(id).await()
    }

    private companion object {
        const val RAFFLES = "data_raffles"
    }
}
