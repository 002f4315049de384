/*
 * Serializable wrapper around the list of SocialEntity items that the repository publishes.
 */
package com.melralor.social.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SocialData(
    val list: List<SocialEntity>
) : MooEntity
