/*
 * Forwards a Request to RepositoryRequest.sendRequest and suspends until it returns; it takes the
 * same Request type RequestPremiumUseCase sends.
 */
package com.apps.sensibilidade20.domain.usecase.request

import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.request.RepositoryRequest
import javax.inject.Inject

class SentRequestUseCase @Inject constructor(private val repository: RepositoryRequest) {
    suspend operator fun invoke(request: Request) = repository.sendRequest(request)
}
