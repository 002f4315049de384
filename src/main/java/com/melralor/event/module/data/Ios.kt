/*
 * A serializable entity holding a single required scheme string with no default.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Ios(var scheme: String) : MooEntity
