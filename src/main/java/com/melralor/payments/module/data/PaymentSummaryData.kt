/*
 * Carries one payment summary as an immutable, serializable record that is also a MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The serialized field keys are taken from the property names below.
 */
@Serializable
data class PaymentSummaryData(
    val transactionId: String,
    val bankReference: String,
    val positiveBalance: Double,
    val onlinePaymentAllowed: String
) : MooEntity
