/*
 * Serializable immutable record pairing an event string with a key, typed as MooEntity.
 */
package com.melralor.settings.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SettingsItem(
    val event: String,
    val key: String
): MooEntity
