/*
 * Serializable terms record that keeps the delivered content and acceptance alongside acceptance
 * state held on the device.
 */
package com.melralor.termsconditions.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The last three fields have defaults, so callers need pass only the first five; syncData starts
 * false and acceptedLocal null.
 */
@Serializable
data class Data(
    var type: String,
    var content: String,
    var releaseDate: String,
    var accepted: Boolean?,
    var updatedDate: String?,
    var syncData: Boolean = false,
    var acceptedLocal: Boolean? = null,
    var acceptedDateLocal: String = ""
) : MooEntity
