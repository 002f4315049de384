/*
 * Serializable payment record where absent fields decode to defaults: empty strings, except a null
 * completion Detail.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val url : String? = "",
    val status : String = "",
    val brankBridgeId : String? = "",
    val paymentCompleteResponse: Detail? = null
) : MooEntity
