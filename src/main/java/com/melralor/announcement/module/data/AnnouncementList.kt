/*
 * Holds one announcement's text, timing, contact details, category, location and media as a
 * serializable data class that implements MooEntity.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats properties with defaults, such as imageScale or mainImage, as
 * optional when decoding; every other property, nullable ones included, must appear in the input.
 */
@Serializable
data class AnnouncementList(
    val imageScale: ImageScale = ImageScale.FILL_CONTAINER,
    var publishedBy: String?,
    var announcementUrl: String?,
    var description: String,
    val shortDescription : String?,
    var startTime: String? = null,
    var endTime: String? = null,
    var id: String,
    var attachments: List<Attachment>?,
    var publishedDate: String?,
    var phone: String?,
    var email: String?,
    var category: Category?,
    var title: String,
    var descriptionwithHtml : Boolean,
    var location: Location? = null,
    var social: List<Social>? = null,
    var gallery: List<Gallery>? = null,
    var mainImage: MainImage? = null,

    ) : MooEntity
