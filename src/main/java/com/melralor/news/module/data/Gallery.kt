/*
 * Serializable gallery entry where url is required and tooltip is optional, falling back to its
 * default.
 */
package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Gallery(
    val tooltip: String = "",
    val url: String
) : MooEntity
