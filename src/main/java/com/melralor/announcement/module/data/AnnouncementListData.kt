/*
 * Serializable entity pairing an optional announcement list with optional filter data; the list
 * can be reassigned after construction, while the filter cannot.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementListData (
    var announcementList: List<AnnouncementList>?,
    val filterData: FilterData?,
) : MooEntity
