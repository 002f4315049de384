/*
 * Describes one scheduled class as a serializable record: string start and end times, day, display
 * column and colors, optional alerts, events and details, and its subject and program contexts.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Alerts, events, moreDetails and programContext have no defaults, so callers must pass them even
 * when null; upComing starts at 4 unless given.
 */
@Serializable
data class UserClass constructor(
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
    val moreDetails: List<MoreDetail>?,
    val subjectContext: SubjectContext,
    val programContext: ProgramContext?,
    var upComing: Int? = 4,
    var upComingDifference: String? = null,
    val typeId: String? = null,
) : MooEntity
