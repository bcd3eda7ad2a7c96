/*
 * Parcelable model bundling a title, a description and an ActionType with a mutable Int image, so
 * it can travel in Bundles.
 */
package com.apps.sensibilidade20.domain.model

import android.os.Parcelable
import com.apps.sensibilidade20.core.ActionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Boots(
    val title: String,
    val description: String,
    val actionType: ActionType,
    var image: Int
) : Parcelable
