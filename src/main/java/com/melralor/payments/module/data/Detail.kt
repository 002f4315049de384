/*
 * Holds account, date, text, school, voucher and amount fields plus concept and folio lists as a
 * serializable MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present; amounts, date and
 * hour stay strings.
 */
@Serializable
data class Detail(
    val accountNumber: String,
    val date: String,
    val hour: String,
    val voucherText: String,
    val emailText: String,
    val campusName: String,
    val schoolName: String,
    val programName: String,
    val voucherUrl: String,
    val positiveBalanceUsed: String,
    val finalAmount: String,
    val total: String,
    val iva: String,
    val subtotal: String,
    val conceptList: List<ConceptListItem>,
    val folioList: List<FolioListItem>,
) : MooEntity
