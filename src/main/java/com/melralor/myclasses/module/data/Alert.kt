/*
 * Serializable entity pairing an alert message with its date as a string.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Alert (
    val message: String,
    val date: String) : MooEntity
