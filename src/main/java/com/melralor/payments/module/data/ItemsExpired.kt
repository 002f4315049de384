/*
 * Serializable holder of four Double expired amounts; the total is stored as received, never
 * computed from the other three.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ItemsExpired(
    val scholarShipExpired: Double,
    val otherExpired: Double,
    val interestExpired: Double,
    val totalAmountExpired: Double
) : MooEntity
