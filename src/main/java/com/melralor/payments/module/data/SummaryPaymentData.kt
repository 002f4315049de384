/*
 * Holds a payment summary's amounts, payment type and mutable item list as a serializable
 * MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Property names, including finaAmount, become the serialized keys.
 */
@Serializable
data class SummaryPaymentData(
    val positiveBalanceUsed: Double,
    val totalAmount: Double,
    val finaAmount: Double,
    val paymentType: String,
    val mPaymentItem: MutableList<PaymentItems>
) : MooEntity
