/*
 * Serializable MooEntity holding a role name and an integer icon value.
 */
package com.melralor.publicdashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class RoleEntity(
    val roleName: String,
    val roleIcon: Int
) : MooEntity
