/*
 * Serializable result of creating an announcement: status is required, while errors and message
 * fall back to their defaults when absent.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable data class CreateAnnouncementData(
    val status: String,
    val errors: List<CreateAnnouncementError>? = arrayListOf(),
    val message: String = ""
) : MooEntity
