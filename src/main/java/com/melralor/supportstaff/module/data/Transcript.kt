/*
 * Serializable entity that pairs a URL with its UrlMode.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Transcript(
    val url: String,
    val urlMode: UrlMode
): MooEntity
