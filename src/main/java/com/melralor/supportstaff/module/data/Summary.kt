/*
 * Serializable summary with optional info and GPA and a required entry list.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
data class Summary(
  val info: Info?,
  val gpa: String?,
  val summaryInfo: List<SummaryInfo>
) : MooEntity
