/*
 * Serializable error record that pairs a message with a CachedDatasource error type and can be
 * passed wherever a MooEntity is expected.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val message: String,
    val type: CachedDatasource.ErrorType
): MooEntity
