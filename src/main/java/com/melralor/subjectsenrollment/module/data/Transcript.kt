/*
 * Serializable MooEntity holding a URL string paired with a UrlMode value.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Transcript(
    val url: String,
    val urlMode: UrlMode,
) : MooEntity
