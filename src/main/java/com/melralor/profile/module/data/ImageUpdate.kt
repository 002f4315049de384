/*
 * Serializable wrapper holding a single message string as a MooEntity.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ImageUpdate(
    val message: String,
) : MooEntity
