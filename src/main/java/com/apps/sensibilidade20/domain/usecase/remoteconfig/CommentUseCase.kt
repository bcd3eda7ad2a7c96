package com.apps.sensibilidade20.domain.usecase.remoteconfig

import com.apps.sensibilidade20.data.repository.remote.RepositoryRemoteConfig
import javax.inject.Inject

/**
 * The URL the request screens open for comments.
 */
class CommentUseCase @Inject constructor(private val repository: RepositoryRemoteConfig) {
    operator fun invoke(): String? = repository.getCommentUrl()
}
