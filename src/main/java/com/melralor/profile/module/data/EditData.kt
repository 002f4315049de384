/*
 * Serializable MooEntity that wraps a single message string.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class EditData(val message: String): MooEntity
