/*
 * Holds one immutable string key-value pair that kotlinx.serialization can encode and decode as a
 * MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MoreDetail(
    val key: String,
    val value: String
) : MooEntity
