/*
 * Suspends to fetch the device Flow from RepositoryDevice and returns it as is; the caller does
 * the collecting.
 */
package com.apps.sensibilidade20.domain.usecase.device

import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.repository.device.RepositoryDevice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DeviceUseCase @Inject constructor(private val repository: RepositoryDevice) {
    suspend operator fun invoke(): Flow<List<Device>> = repository.getListDevice()
}
