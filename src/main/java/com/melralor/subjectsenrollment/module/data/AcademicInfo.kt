/*
 * Holds one academic detail as a mutable key and value string pair, serializable with
 * kotlinx.serialization.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AcademicInfo(var key: String, var value: String) : MooEntity
