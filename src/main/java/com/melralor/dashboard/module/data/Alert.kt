/*
 * Holds one serializable alert with its type, optional title, style, message and optional list of
 * actions.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Alert(
    var type: AlertType,
    var title: String?,
    var style: String,
    var message: String,
    var actions: List<Action>?
): MooEntity
