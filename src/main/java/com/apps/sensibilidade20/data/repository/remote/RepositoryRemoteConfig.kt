/*
 * Reads three string values from Firebase Remote Config by key. Each getter returns the active
 * value if there is one, otherwise the default. A key with neither gives an empty string.
 */
package com.apps.sensibilidade20.data.repository.remote

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

/**
 * Remote Config values; the defaults live in res/xml/remote_config_defaults.xml.
 */
class RepositoryRemoteConfig @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val context: Context
) {
    fun getUpdateSensitivityDate(): String = remoteConfig.getString(KEY_UPDATE_SENSITIVITY_DATE)

    fun getCommentUrl(): String = remoteConfig.getString(KEY_COMMENT_URL)

    fun getYoutubeUrl(): String = remoteConfig.getString(KEY_YOUTUBE_URL)

    private companion object {
        const val KEY_UPDATE_SENSITIVITY_DATE = "update_sensitivity_date"
        const val KEY_COMMENT_URL = "comment_url"
        const val KEY_YOUTUBE_URL = "youtube_url"
    }
}
