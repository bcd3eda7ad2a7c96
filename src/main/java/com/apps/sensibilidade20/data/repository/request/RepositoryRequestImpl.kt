/*
 * Sends a request to the data_request child. The domain Request is mapped to RequestDto, appended
 * under a new push key and awaited, so a failed write surfaces as an exception.
 */
package com.apps.sensibilidade20.data.repository.request

import com.apps.sensibilidade20.data.remote.mappers.RequestMapper
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.request.RepositoryRequest
import com.google.firebase.database.DatabaseReference
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class RepositoryRequestImpl @Inject constructor(
    private val reference: DatabaseReference
) : RepositoryRequest {

    override suspend fun sendRequest(request: Request) {
        reference.child(REQUEST).push().setValue(RequestMapper.toDto(request)).await()
    }

    private companion object {
        const val REQUEST = "data_request"
    }
}
