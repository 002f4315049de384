/*
 * Serializable MooEntity that carries a list of UserRole values.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class InstitutionalInformation(
    val roles: List<UserRole>,
): MooEntity
