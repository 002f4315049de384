/*
 * Serializable record pairing a url string with a mode string, typed as MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val url: String,
    val mode: String,
) : MooEntity
