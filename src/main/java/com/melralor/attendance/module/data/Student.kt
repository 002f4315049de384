/*
 * Serializable student record where name and studentToken are non-null and attendanceStatus is the
 * only field that can be reassigned after creation.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Student (
  val email: String?,
  val attendance: AttendanceStudent?,
  val image: String?,
  val name: String,
  val studentToken: String,
  var attendanceStatus: AttendanceStatus?
) : MooEntity
