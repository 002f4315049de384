/*
 * Groups a title, payment type, expiring and expired amounts, and payment items.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Every nested type needs its own serializer, or this class fails to compile.
 */
@Serializable
data class InstallmentsPayments(
    val title: String,
    val typeOfPayment: String,
    val itemsAboutToExpire: ItemsAboutToExpire,
    val itemsExpired: ItemsExpired,
    val paymentItems: List<PaymentItems>
) : MooEntity
