/*
 * Serializable data holding one role's details and its list of programs.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only roleName and institutionalEmail may be null.
 */
@Serializable
data class Role(
    val roleId: String,
    val roleName: String?,
    val roleDescription: String,
    val institutionalEmail: String?,
    val mooToken: String,
    val programs: List<Program>
): MooEntity
