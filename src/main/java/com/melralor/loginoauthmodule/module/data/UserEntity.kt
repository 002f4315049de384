/*
 * Serializable user record holding a name and its roles, typed as a MooEntity.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.analytics.Analytics
import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Because analytics defaults to null, input being decoded may leave it out.
 */
@Serializable
data class UserEntity(
    val name: String,
    val roles: List<RoleEntity>,
    val analytics: Analytics? = null
) : MooEntity
