/*
 * Serializable category record holding one mutable string key, typed as MooEntity.
 */
package com.melralor.settings.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SettingsCategory(
    var key: String
): MooEntity
