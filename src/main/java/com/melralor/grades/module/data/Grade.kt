/*
 * Serializable grade holding a nullable value string and a nullable style string.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Grade(val value: String?, val style: String?) : MooEntity
