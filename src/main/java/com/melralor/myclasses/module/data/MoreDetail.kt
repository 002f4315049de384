/*
 * A serializable pair of non-null key and value strings, typed as MooEntity.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MoreDetail(
        val key: String,
        val value: String
) : MooEntity
