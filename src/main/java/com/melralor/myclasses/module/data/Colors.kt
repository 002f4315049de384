/*
 * Holds four style strings (background, separator, border, text) as a kotlinx-serializable
 * MooEntity whose property names serve as serialized keys.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    val background: String,
    val separator_color: String,
    val border_color: String,
    val text: String
) : MooEntity
