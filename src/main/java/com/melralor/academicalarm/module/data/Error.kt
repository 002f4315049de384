package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Class Error
 *
 * @property message
 */
@Serializable
data class Error(
    val message: String,
) : MooEntity
