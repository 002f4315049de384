/*
 * Serializable link entity: a URL, an optional title, and a share flag that defaults to true.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MooLink(val url: String, val title: String? = null, val share: Boolean = true) : MooEntity
