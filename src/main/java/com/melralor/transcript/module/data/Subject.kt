/*
 * Carries one subject record, with its grade, as a serializable MooEntity.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import kotlinx.serialization.Serializable

/**
 * Only subjectSubtitle, semester and moreInfo may be null; name, code and grade are always
 * present.
 */
@Serializable
data class Subject(
    val name: String,
    val code: String,
    val subjectSubtitle: String?,
    val semester: String?,
    val grade: Grade,
    val moreInfo: List<MoreInfo>?
) : MooEntity
