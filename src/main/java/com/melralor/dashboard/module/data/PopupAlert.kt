/*
 * Serializable record of one popup alert: title, image, start, end and modified date strings, an
 * optional link with its mode, and a mutable seen flag.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class PopupAlert(
 val id: String,
 val title: String,
 val startDate: String,
 val endDate: String,
 val modifiedDate: String,
 val isRecurrent: Boolean,
 val imageUrl: String,
 val url: String?,
 val urlMode: UrlMode,
 var seen: Boolean? = false
): MooEntity
