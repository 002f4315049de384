/*
 * Holds one news item's text, contact details, category, media and dates as a serializable
 * MooEntity.
 */
package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only the last four properties default to null, so only they can be omitted when constructing;
 * every other argument must be passed, even when nullable.
 */
@Serializable
data class NewsList(
    var publishedBy: String?,
    var newsUrl: String?,
    var description: String,
    val shortDescription: String?,
    var id: String,
    var attachments: List<Attachment>?,
    var publishedDate: String?,
    var phone: String?,
    var email: String?,
    var category: Category?,
    var title: String,
    var descriptionWithHtml: Boolean,
    var location: Location? = null,
    var social: List<Social>? = null,
    var gallery: List<Gallery>? = null,
    var mainImage: MainImage? = null
): MooEntity
