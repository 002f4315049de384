/*
 * Serializable folio list entry implementing MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Both fields accept null but default to an empty string when absent from input.
 */
@Serializable
data class FolioListItem(
    val recefectuadopor: String? = "",
    val recfolio: String? = ""
): MooEntity
