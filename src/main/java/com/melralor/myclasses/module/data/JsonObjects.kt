/*
 * Serializable wrapper for one arbitrary JSON object; context is null when absent from input.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class JsonObjects(
    val context : JsonObject? = null
) : MooEntity
