/*
 * Calls FavoriteRepository.deleteFavoriteAll and suspends until it returns; the use case adds
 * nothing else.
 */
package com.apps.sensibilidade20.domain.usecase.favorite

import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository
import javax.inject.Inject

class DeleteFavoriteAllUseCase @Inject constructor(private val repository: FavoriteRepository) {
    suspend operator fun invoke() = repository.deleteFavoriteAll()
}
