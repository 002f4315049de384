/*
 * Serializable data model pairing a title and payment type with its list of PaymentItems, exposed
 * as a MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ConceptsPayments(
    val title: String,
    val typeOfPayment: String,
    val paymentItems: List<PaymentItems>
) : MooEntity
