/*
 * Holds one alert's identifier, title, style, modification date, optional link and link mode as a
 * serializable MooEntity.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin builds the serializer from these constructor properties, so url
 * may be null.
 */
@Serializable
data class PermanentAlert(
    val id: String,
    val title: String,
    val style: String,
    val modifiedDate: String,
    val url: String?,
    val urlMode: UrlMode
) : MooEntity
