/*
 * Returns the favourites Flow from FavoriteRepository without suspending or mapping it, so callers
 * see exactly what the repository emits.
 */
package com.apps.sensibilidade20.domain.usecase.favorite

import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetFavoriteListUseCase @Inject constructor(private val repository: FavoriteRepository) {
    operator fun invoke(): Flow<List<Favorite>> = repository.getFavoriteList()
}
