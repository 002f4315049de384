/*
 * Holds one session's display text, colour, extra info, id, start and end date strings and a
 * check-in flag, as a serializable MooEntity.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import kotlinx.serialization.Serializable

/**
 * Only value has a default, so decoding fails by default when any other field is missing, even a
 * nullable one; checkInStatus is a var, so changing it changes equals and hashCode.
 */
@Serializable
data class SessionItem(
    val title : String,
    val subtitle : String?,
    val color : String?,
    val moreInfo : List<MoreInfo>?,
    val sessionId : String,
    val startDate : String,
    val endDate : String,
    val isStudentList : Boolean?,
    var checkInStatus: Boolean?,
    val value : String? = null
) : MooEntity
