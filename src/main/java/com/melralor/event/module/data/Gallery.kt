/*
 * A serializable gallery entry with a required url and an optional tooltip.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Gallery(var tooltip: String? = null, var url: String) : MooEntity
