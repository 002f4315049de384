/*
 * Serializable status and message strings; detail defaults to null, so input without it still
 * decodes.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class PaidApiData(
    val status: String,
    val message: String,
    val detail: Detail? = null
) : MooEntity
