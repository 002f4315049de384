/*
 * Holds one error message as a serializable MooEntity.
 */
package com.melralor.launcher.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
internal data class Error(val message: String) : MooEntity
