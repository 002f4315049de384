/*
 * Holds the decimal and thousands separator strings as a serializable MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
data class Separators(
    val decimal: String,
    val thousands: String
) : MooEntity
