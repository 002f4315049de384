/*
 * Serializable entity grouping SessionItem entries under a nullable Grouper.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only collapse is a mutable var, and it defaults to false.
 */
@Serializable
data class AttendanceItem(
    val grouper: Grouper?,
    val sessions : List<SessionItem>,
    var collapse: Boolean = false

) : MooEntity
