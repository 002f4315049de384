/*
 * Defines a serializable record of a background image, four labels with their styles, an icon, a
 * height and a URL with its mode, typed as a MooEntity.
 */
package com.melralor.launcherv2.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default kotlinx.serialization decoding needs every key present,
 * even nullable ones; only urlMode rejects null.
 */
@Serializable
data class Configuration(
    val backgroundImage: String?,
    val label1: String?,
    val label2: String?,
    val label3: String?,
    val label4: String?,
    val label1Style: String?,
    val label2Style: String?,
    val label3Style: String?,
    val label4Style: String?,
    val icon: String?,
    val height: Int?,
    val url: String?,
    val urlMode: String
) : MooEntity
