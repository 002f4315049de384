/*
 * Carries a user's name, ID and campus, school and program names as a serializable MooEntity.
 */
package com.melralor.payments.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class UserDetails(
    val name: String,
    val userId: String,
    val campusName: String,
    val schoolName: String,
    val programName: String
) : MooEntity
