/*
 * Serializable user record pairing a required name with an optional Image.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val name: String,
    val image: Image?
): MooEntity
