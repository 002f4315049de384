/*
 * Immutable serializable record of a name, token, validity flag and message, typed as a MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import kotlinx.serialization.Serializable

/**
 * Only fields with defaults may be missing when decoding; the rest are required, and decoding
 * fails without them.
 */
@Serializable
data class ParticipantItem(
        val name: String,
        val imageURL: String? = "",
        val subtitle: String,
        val mooToken : String,
        val campus : String? = "",
        val cycle : String? = "",
        val isValid: Boolean,
        val message: String,
        val moreInfo: List<MoreInfo>? = null
) : MooEntity
