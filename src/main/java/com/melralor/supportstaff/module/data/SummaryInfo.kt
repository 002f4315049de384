package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * One key/value line of a program's transcript summary, in payload order.
 */
@Serializable
data class SummaryInfo(val key: String, val value: String) : MooEntity
