/*
 * Serializable status and status code returned by logout requests.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class LogoutStatus(
    val status: String,
    val statusCode: String
) : MooEntity
