/*
 * Serializable entity carrying one error message, emitted when a data load fails.
 */
package com.melralor.settings.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Error(
        val message: String
): MooEntity
