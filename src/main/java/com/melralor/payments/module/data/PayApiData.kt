/*
 * Serializable MooEntity wrapper around exactly one non-null Payment.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class PayApiData(
    val payment : Payment
) : MooEntity
