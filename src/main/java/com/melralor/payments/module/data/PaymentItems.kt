/*
 * Holds one payment concept's pricing data as a MooEntity; only itemQuantity and isItemSelected
 * are var, so only those two can change after construction.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * When decoding, properties without defaults must be present, while defaulted ones may be missing
 * from the input.
 */
@Serializable
data class PaymentItems(
    val sequence: Double,
    val conceptId: String,
    val conceptName : String? = "",
    val priceId: String? = "",
    val priceDate: String? = "",
    val minAmount: Double,
    val maxAmount: Double,
    val grouper: String? = "",
    val cycle: String? = "",
    val expirationDate: String,
    val basicAmount: Double,
    val paymentOption: String? = "",
    val state:String = "",
    var itemQuantity: Int = 0,
    var isItemSelected : Boolean = false
): MooEntity
