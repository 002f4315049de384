/*
 * Serializable finance record combining currency, payment summary and user details, implementing
 * MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Installment and concept payments default to null, so input may omit them; the other three fields
 * have no default and must be present.
 */
@Serializable
data class FinanceData(
    val currency: Currency,
    val paymentSummaryData: PaymentSummaryData,
    val installmentsPayments: InstallmentsPayments? = null,
    val conceptsPayments: ConceptsPayments? = null,
    val userDetails: UserDetails,
): MooEntity
