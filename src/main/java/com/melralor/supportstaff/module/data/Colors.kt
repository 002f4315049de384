/*
 * Holds four serializable colour strings, for background, separators, borders and text, as a
 * MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    val background: String,
    val separator_color: String,
    val border_color: String,
    val text: String
) : MooEntity
