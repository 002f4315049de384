/*
 * Serializable MooEntity that carries a single error message string.
 */
package com.melralor.social.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Error(val message: String) : MooEntity
