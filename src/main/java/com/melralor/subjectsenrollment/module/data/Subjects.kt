/*
 * Serializable record holding a subject's name, code, credits and hours as text, plus MoreInfo
 * entries.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Subjects(
    var name: String,
    var code: String,
    var credits: String,
    var hours: String,
    var moreInfo: List<MoreInfo>
) : MooEntity
