/*
 * A serializable entity that holds a single text label.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
data class TypeData(
    val label: String,
) : MooEntity
