/*
 * Serializable image reference: decoding requires url, but tooltip may be absent and then defaults
 * to null.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MainImage(
    var tooltip: String? = null,
    var url: String,
) : MooEntity
