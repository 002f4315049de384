/*
 * Serializable error payload holding one message, sent to widgets when loading fails.
 */
package com.melralor.launcherv2.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val message: String
) : MooEntity
