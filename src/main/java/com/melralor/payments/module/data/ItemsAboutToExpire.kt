/*
 * Carries amounts about to expire: scholarship, other, interest, and a separately supplied total.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Serialized keys are these property names, so renaming one changes the format.
 */
@Serializable
data class ItemsAboutToExpire(
    val scholarShipAboutToExpired: Double,
    val otherAboutToExpired: Double,
    val interestAboutToExpire: Double,
    val totalAboutToExpire: Double
) : MooEntity
