/*
 * Contract for submitting one raffle ID; suspends and returns nothing.
 */
package com.apps.sensibilidade20.domain.repository

import com.apps.sensibilidade20.domain.model.ID

interface RepositoryRaffles {
    suspend fun sendId(id: ID)
}
