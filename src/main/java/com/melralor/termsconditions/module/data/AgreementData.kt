/*
 * Holds an agreement's release date, whether it was accepted, and an optional update date, as a
 * serializable MooEntity.
 */
package com.melralor.termsconditions.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AgreementData(
    val releaseDate: String,
    val accepted: Boolean,
    val updatedDate: String?): MooEntity
