/*
 * Serializable MooEntity holding an error message and its ErrorType, both fixed once constructed.
 */
package com.melralor.subjects.module.data.entities

import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.publicinterfaces.ErrorType
import kotlinx.serialization.Serializable

@Serializable
data class Error(val message: String, val type: ErrorType): MooEntity
