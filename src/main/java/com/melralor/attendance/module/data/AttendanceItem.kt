/*
 * Serializable MooEntity that pairs an optional Grouper with a mutable list of SessionItem
 * entries.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Collapse is a mutable var that defaults to false.
 */
@Serializable
data class AttendanceItem(
    val grouper: Grouper?,
    val sessions: MutableList<SessionItem>,
    var collapse:Boolean=false,

    ) : MooEntity {

}
