/*
 * Holds a mutable message and a nullable status, serializable as a MooEntity.
 */
package com.melralor.faq.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class FaqDataDetail (
    var message:String,
    val status  : String?
) : MooEntity
