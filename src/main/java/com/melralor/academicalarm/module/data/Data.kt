package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Data class
 *
 * @property message
 * @property status
 */
@Serializable
data class Data(
    val message: String,
    val status: String,
) : MooEntity
