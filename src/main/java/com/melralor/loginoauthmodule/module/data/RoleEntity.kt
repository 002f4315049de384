/*
 * A serializable MooEntity record for one role.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.analytics.Analytics
import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Decoding needs only id and keyRoleName; missing fields default to an empty list or null.
 */
@Serializable
data class RoleEntity(
    val id: String,
    val keyRoleName: String,
    val mooToken: String? = null,
    val configuration: String? = null,
    val configurations: List<Configuration> = listOf(),
    val analytics: Analytics? = null
) : MooEntity
