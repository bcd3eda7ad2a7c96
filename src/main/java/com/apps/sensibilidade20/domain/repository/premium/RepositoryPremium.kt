package com.apps.sensibilidade20.domain.repository.premium

import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.domain.model.Request
import kotlinx.coroutines.flow.Flow

interface RepositoryPremium {
    /**
     * Emits the whole list again on every change in the database.
     */
    fun getPremium(): Flow<List<Premium?>?>
    suspend fun requestPremium(request: Request)
}
