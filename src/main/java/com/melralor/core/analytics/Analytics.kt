/*
 * A serializable analytics entity with an optional id and optional default parameters.
 */
package com.melralor.core.analytics

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Analytics(val id: String? = null, val defaultParams: Map<String, String?>? = null):
    MooEntity
