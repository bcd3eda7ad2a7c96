/*
 * Deletes one favourite through FavoriteRepository.deleteFavorite and passes back the Int that
 * call returns, unchanged.
 */
package com.apps.sensibilidade20.domain.usecase.favorite

import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository
import javax.inject.Inject

class DeleteFavoriteUseCase @Inject constructor(private val repository: FavoriteRepository) {
    suspend operator fun invoke(favorite: Favorite): Int = repository.deleteFavorite(favorite)
}
