/*
 * Holds one serializable choice with id, label text, optional image, integer value and a mutable
 * selection flag.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only isSelected is var, so selection can change in place; image and isSelected may be omitted.
 */
@Serializable
data class Option(
    val id: String,
    val option: String,
    val image: String? = null,
    val value: Int,
    var isSelected: Boolean = false,
) : MooEntity
