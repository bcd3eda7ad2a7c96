/*
 * Converts a DPI sensitivity between its Room row, the Gson-read DTO and the domain Sensitivity,
 * copying all twelve fields in constructor order. The DTO only goes to the domain, and only the
 * domain goes to the row.
 */
package com.apps.sensibilidade20.data.mapper

import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityDpiEntity
import com.apps.sensibilidade20.data.remote.dto.SensitivityDto
import com.apps.sensibilidade20.domain.model.Sensitivity

object SensitivityDpiMapper {

    fun toDomain(entity: SensitivityDpiEntity): Sensitivity = with(entity) {
        // Positional arguments: swapping two Int fields in a constructor would still compile but
        // corrupt the values.
        Sensitivity(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot, model, version)
    }

    fun fromEntityListToDomainList(entities: List<SensitivityDpiEntity>): List<Sensitivity> =
        entities.map { toDomain(it) }

    fun toDomainApi(dto: SensitivityDto): Sensitivity = with(dto) {
        Sensitivity(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot, model, version)
    }

    fun fromDomainToEntity(sensitivity: Sensitivity): SensitivityDpiEntity = with(sensitivity) {
        SensitivityDpiEntity(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot, model, version)
    }
}
