/*
 * Holds one class entry's times, column position, colors, alerts and contexts as a
 * kotlinx-serializable MooEntity. Only checkInAllowed, day, upComing and upComingDifference are
 * var, so only those can change after construction.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property type must itself be serializable. With default Json settings, decoding fails when
 * alerts, events, moreDetails or programContext are missing, because they are nullable but have no
 * default, while a missing upComing becomes 4.
 */
@Serializable
data class UserClass(
    var checkInAllowed: Boolean? = null,
    val columnIndex: Int,
    val colors: Colors,
    val startTime: String,
    val endTime: String,
    var day: String,
    val type: String? = null,
    val location: String? = null,
    val jsonObject: JsonObject? = null,
    val section: String? = null,
    val message: String? = null,
    val alerts: List<Alert>?,
    val events: List<String>?,
    val moreDetails : List<MoreDetail>?,
    val subjectContext: SubjectContext,
    val programContext: ProgramContext?,
    var upComing: Int? = 4,
    var upComingDifference: String? = null,
    val typeId: String? = null
): MooEntity
