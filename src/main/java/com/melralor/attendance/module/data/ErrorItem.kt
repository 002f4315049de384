/*
 * Serializable MooEntity pairing an error id with its message text, both required and non-null.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ErrorItem(val id: String, val message: String) : MooEntity
