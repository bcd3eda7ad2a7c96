/*
 * Suspends to produce a Flow that emits lists of Device.
 */
package com.apps.sensibilidade20.domain.repository.device

import com.apps.sensibilidade20.domain.model.Device
import kotlinx.coroutines.flow.Flow

interface RepositoryDevice {
    suspend fun getListDevice(): Flow<List<Device>>
}
