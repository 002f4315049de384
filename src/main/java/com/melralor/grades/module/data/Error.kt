/*
 * Serializable MooEntity carrying one required message string, which cannot be null.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Error(val message: String): MooEntity
