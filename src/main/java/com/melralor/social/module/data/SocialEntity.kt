/*
 * Holds one social account's name, network, image and link as a serializable MooEntity value.
 */
package com.melralor.social.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The generated serializer covers all five properties, and only accountScheme may be null.
 */
@Serializable
data class SocialEntity(
    val accountName: String,
    val socialNetwork: String,
    val socialNetworkImage: String,
    val accountUrl: String,
    val accountScheme: String?
) : MooEntity
