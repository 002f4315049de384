/*
 * Serializable entity holding a URL string together with a mode string.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Info (
    val url: String,
    val mode: String
): MooEntity
