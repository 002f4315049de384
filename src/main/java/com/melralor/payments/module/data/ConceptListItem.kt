/*
 * One payment concept line; each string field becomes empty when its key is absent.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ConceptListItem(
    val importe: String? = "",
    val recfolio: String? = "",
    val cnctasaiva: String? = "",
    val cncimporte: String? = "",
    val cncdescripcion: String? = "",
    val cnctotal: String? = ""
) : MooEntity
