/*
 * Serializable MooEntity that carries an error message together with its ErrorType.
 */
package com.melralor.core.utils

import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.publicinterfaces.ErrorType
import kotlinx.serialization.Serializable

@Serializable
data class Error(val message : String, val type : ErrorType) : MooEntity
