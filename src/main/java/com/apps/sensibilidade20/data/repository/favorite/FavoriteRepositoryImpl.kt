/*
 * Adapts FavoriteDao to the domain FavoriteRepository: each write converts a Favorite to its
 * database form through FavoriteMapper and hands it to the DAO. Reads come back as a Flow, so the
 * mapped list is emitted again each time the DAO's flow emits.
 */
package com.apps.sensibilidade20.data.repository.favorite

import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.mapper.FavoriteMapper
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoriteRepositoryImpl @Inject constructor(
    private val dao: FavoriteDao
) : FavoriteRepository {

    override fun getFavoriteList(): Flow<List<Favorite>> {
        // Each emitted entity list is mapped element by element, so an empty table yields an empty
        // list.
        return dao.getFavoriteList().map { entities ->
            entities.map { FavoriteMapper.toDomain(it) }
        }
    }

    override suspend fun saveFavorite(favorite: Favorite): Int {
        return dao.insert(FavoriteMapper.toDatabase(favorite)).toInt()
    }

    override suspend fun deleteFavorite(favorite: Favorite): Int {
        return dao.delete(FavoriteMapper.toDatabase(favorite))
    }

    override suspend fun deleteFavoriteAll() {
        dao.deleteAll()
    }
}
