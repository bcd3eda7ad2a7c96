/*
 * Forwards a Request to RepositoryPremium.requestPremium and suspends until it returns; the
 * request is passed on unchanged.
 */
package com.apps.sensibilidade20.domain.usecase.premium

import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium
import javax.inject.Inject

class RequestPremiumUseCase @Inject constructor(private val repository: RepositoryPremium) {
    suspend operator fun invoke(request: Request) = repository.requestPremium(request)
}
