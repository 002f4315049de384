/*
 * Holds one session's display and scheduling data as a serializable record, with start and end
 * dates kept as strings.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import kotlinx.serialization.Serializable

/**
 * Every constructor argument except value has no default, so callers must pass the nullable fields
 * explicitly, even as null.
 */
@Serializable
data class SessionItem(
    val title: String,
    val subtitle:String?,
    val color:String?,
    val moreInfo: List<MoreInfo>?,
    val sessionId:String,
    val startDate:String,
    val endDate:String,
    val isStudentList:Boolean?,
    val checkInStatus:Boolean?,
    val value:String? = null
): MooEntity{}
