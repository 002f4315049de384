/*
 * Serializable MooEntity pairing a url string with its UrlMode.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Navigation(
    val url: String,
    val urlMode: UrlMode
) : MooEntity
