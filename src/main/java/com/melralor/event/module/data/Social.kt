/*
 * Serializable, mutable record of an image string and a url, implementing MooEntity.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Social(
    var image: String,
    var url: String
): MooEntity
