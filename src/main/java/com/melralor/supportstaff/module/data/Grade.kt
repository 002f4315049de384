/*
 * Serializable MooEntity holding a grade's nullable value and style as strings.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Grade(
    val value: String?,
    val style: String?,
) : MooEntity
