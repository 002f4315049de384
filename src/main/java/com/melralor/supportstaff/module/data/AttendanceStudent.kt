package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * A student's attendance figure in a session or subject: the value shown and its colour.
 */
@Serializable
data class AttendanceStudent(val value: String, val color: String) : MooEntity
