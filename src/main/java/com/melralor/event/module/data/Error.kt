/*
 * Holds a single error message as a serializable MooEntity value.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Error( val message:String): MooEntity
