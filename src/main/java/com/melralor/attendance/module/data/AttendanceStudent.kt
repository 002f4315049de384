/*
 * Serializable MooEntity pairing an attendance value string with a color string, both required and
 * non-null.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceStudent(val value: String, val color: String) : MooEntity
