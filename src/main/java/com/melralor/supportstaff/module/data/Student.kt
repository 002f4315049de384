/*
 * Serializable student record; only name and studentToken are non-null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * attendanceStatus is the only var; changing it alters equals and hashCode.
 */
@Serializable
data class Student(
    val email: String?,
    val attendance: AttendanceStudent?,
    val image: String?,
    val name: String,
    val studentToken: String,
    var attendanceStatus: AttendanceStatus?
) : MooEntity
