/*
 * Serializable gallery item whose url is required, while the nullable tooltip defaults to null.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class Gallery(
    var tooltip: String? = null,
    var url: String,
) : MooEntity
