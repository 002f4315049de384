/*
 * Serializable record describing one profile entry, its editing limits and nested entries.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, and every field is required on decode because none
 * has a default.
 */
@Serializable
data class ProfileInfo(
    val id: String,
    val name: String,
    val isEditable: Boolean,
    val maxLines: Int,
    val isMultipleSection: Boolean,
    val list: List<ListData>
) : MooEntity
