/*
 * Serializable data entity pairing a list of AcademicData with a campus name.
 */
package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * campusName has a default, so decoded input may omit that field.
 */
@Serializable
data class AcademicAlarmData(
    val list: List<AcademicData>,
    val campusName: String = "",
): MooEntity
