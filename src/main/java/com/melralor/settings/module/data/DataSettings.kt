/*
 * Serializable entity holding role, email, user name and last login date, each a required string
 * read from an explicitly named key.
 */
package com.melralor.settings.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataSettings(
    @SerialName("role") val role: String ,
    @SerialName("email") val email: String,
    @SerialName("userName") val userName: String,
    @SerialName("lastLoginDate") val lastLoginDate: String
): MooEntity
