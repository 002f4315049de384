package com.melralor.participants.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * {
 * name: "user_name",
 * userToken: "user_token",
 * profile: "Instructor",
 * email: "user_email",
 * image: "image_url",
 * isMainProfessor: true || false
 * }
 *
 * Value link object to represent participant data
 */
@Serializable
data class ParticipantVO(
    val userToken: String,
    val name: String,
    val profile: String,
    val email: String?,
    val image: String?,
    val profileDisplay: String?,
    val isMainProfessor: Boolean?,
    val officeHours: String? = null
): MooEntity
