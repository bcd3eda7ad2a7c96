/*
 * Contract for submitting one sensitivity Request; suspends, returns nothing.
 */
package com.apps.sensibilidade20.domain.repository.request

import com.apps.sensibilidade20.domain.model.Request

interface RepositoryRequest {
    suspend fun sendRequest(request: Request)
}
