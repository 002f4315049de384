/*
 * Serializable entity that holds a list of roles.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization needs Role to be serializable too.
 */
@Serializable
data class InstitutionalInformation(
    val roles: List<Role>
) : MooEntity
