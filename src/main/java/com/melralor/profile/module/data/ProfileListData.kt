/*
 * Serializable record that pairs a User with a list of ProfileInfo entries.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding because neither has a default.
 */
@Serializable
data class ProfileListData(
    val profileInfo: List<ProfileInfo>,
    val user : User
) : MooEntity
