/*
 * Holds one serializable event record: its dates, contact details, category, location, media lists
 * and registration flags, usable wherever a MooEntity is expected.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * When decoding, only imageScale and mainImage may be left out, falling back to FILL_CONTAINER and
 * null; every other property, nullable ones included, must be present by default, and dates stay
 * as plain strings.
 */
@Serializable
data class EventList(
    val imageScale : ImageScale =ImageScale.FILL_CONTAINER,
    var description: String?,
    var id: String,
    var startDate: String,
    var endDate: String,
    var publishedDate: String?,
    var phone: String?,
    var email: String?,
    var category: Category?,
    var title: String,
    var allowSubscription: Boolean?,
    var isSlotAvailable: Boolean?,
    var isRegistered: Boolean?,
    var descriptionwithHtml: Boolean,
    var eventUrl: String?,
    var publishedBy: String?,
    var brodcastUrl: String?,
    var location: Location?,
    var social: List<Social>?,
    var gallery: List<Gallery>?,
    var attachments: List<Attachment>,
    var mainImage: MainImage? = null
) : MooEntity
