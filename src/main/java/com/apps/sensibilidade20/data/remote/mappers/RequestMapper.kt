/*
 * Copies the five request fields into RequestDto positionally, so their order must match its
 * constructor.
 */
package com.apps.sensibilidade20.data.remote.mappers

import com.apps.sensibilidade20.data.remote.dto.RequestDto
import com.apps.sensibilidade20.domain.model.Request

object RequestMapper {
    fun toDto(request: Request): RequestDto = with(request) {
        RequestDto(model, device, languageAndCountry, token, dpi)
    }
}
