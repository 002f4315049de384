/*
 * Serializable calendar event record that implements MooEntity; description and category may be
 * null.
 */
package com.melralor.academiccalendar.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class EventList(
    val eventId : String,
    val eventTitle : String,
    val eventStartDate : String,
    val eventDescription : String?,
    val eventEndDate : String,
    val category : Category?
):MooEntity
