/*
 * Copies brand and model from the DTO into the domain Device.
 */
package com.apps.sensibilidade20.data.remote.mappers

import com.apps.sensibilidade20.data.remote.dto.DeviceDto
import com.apps.sensibilidade20.domain.model.Device

object DeviceMapper {
    fun toDomain(dto: DeviceDto): Device = Device(dto.brand, dto.model)
}
