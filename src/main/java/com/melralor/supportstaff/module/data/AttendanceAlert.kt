/*
 * Serializable MooEntity holding an attendance alert's message, style and info link, any of which
 * may be null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceAlert(
    val message: String?,
    val style: String?,
    val infoUrl: String?
) : MooEntity
