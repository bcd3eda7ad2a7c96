/*
 * Copies the ten favorite fields between the database row, the domain Favorite and a Sensitivity.
 */
package com.apps.sensibilidade20.data.mapper

import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity

object FavoriteMapper {

    fun toDomain(entity: FavoriteEntity): Favorite = with(entity) {
        // Arguments are positional, so reordering a constructor would silently swap same-typed Int
        // fields.
        Favorite(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot)
    }

    fun toDatabase(favorite: Favorite): FavoriteEntity = with(favorite) {
        FavoriteEntity(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot)
    }

    /**
     * The Sensitivity's model and version are dropped, and idFav takes its default.
     */
    fun fromSensitivityToFavorite(sensitivity: Sensitivity): Favorite = with(sensitivity) {
        Favorite(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot)
    }
}
