/*
 * Serializable entity holding a single label, usable as a MooEntity.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class TypeData(
    val label: String,
) : MooEntity
