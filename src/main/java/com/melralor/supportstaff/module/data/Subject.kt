package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import kotlinx.serialization.Serializable

/**
 * Generated serializer requires TranscriptGrade and MoreInfo to be serializable too.
 */
@Serializable
data class Subject (
    val name: String,
    val code: String,
    val subjectSubtitle: String?,
    val semester: String?,
    val grade: TranscriptGrade,
    val moreInfo: List<MoreInfo>?
): MooEntity
