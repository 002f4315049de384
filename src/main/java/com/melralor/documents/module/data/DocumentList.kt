/*
 * Serializable document entry whose title, URL and URL mode drive the internal web view screen.
 */
package com.melralor.documents.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class DocumentList(
    val title: String,
    val description: String?,
    val publishedDate: String,
    val urlMode: String,
    val url: String,
    val iconUrl: String?
): MooEntity
