/*
 * Wraps an optional raw JSON context object, which defaults to null when the input omits it.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class JsonObjects(
    val context: JsonObject? = null
): MooEntity
