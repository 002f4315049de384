/*
 * Holds one serializable component record: optional id, parent id and extra info list, plus a
 * required partial grade.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization requires GradeComponent and MoreInfo to be serializable as well.
 */
@Serializable
data class Component(
    val id: String?,
    val parentId: String?,
    val partialGrade: GradeComponent,
    val moreInfo: List<MoreInfo>?
) : MooEntity
