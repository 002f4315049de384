/*
 * Serializable currency model holding code, symbol, locale and whether the symbol sits left;
 * separators default to null, so input may omit them.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Currency (
    val code: String,
    val symbol: String,
    val locale: String,
    val symbolLeft: Boolean,
    val separators: Separators? = null
): MooEntity
