/*
 * Favourites store: a Flow of the list, save and single delete each returning an Int, and a
 * clear-all.
 */
package com.apps.sensibilidade20.domain.repository.generate

import com.apps.sensibilidade20.domain.model.Favorite
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    fun getFavoriteList(): Flow<List<Favorite>>
    suspend fun saveFavorite(favorite: Favorite): Int
    suspend fun deleteFavorite(favorite: Favorite): Int
    suspend fun deleteFavoriteAll()
}
