/*
 * Serializable MooEntity carrying one required, mutable scheme string.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Ios(
    var scheme: String
) : MooEntity
