/*
 * Holds one scan result: a required type, plus an optional url and description that both default
 * to null.
 */
package com.melralor.qrscan.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Data(val type: String,
		   val url: String? = null,
		   val description: String? = null,
) : MooEntity
