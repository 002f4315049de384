/*
 * Serializable image entity; url is required, tooltip is optional and defaults to null.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MainImage constructor(
    var tooltip: String? = null,
    var url: String
) : MooEntity
