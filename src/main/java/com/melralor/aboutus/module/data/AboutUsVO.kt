/*
 * Serializable about-us content: an optional title, the app version, and a description flagged as
 * HTML or plain text.
 */
package com.melralor.aboutus.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AboutUsVO(
    val title: String?,
    val appVersion: String,
    val description: String,
    val descriptionWithHtml: Boolean
) : MooEntity
