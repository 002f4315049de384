/*
 * One serializable error entry; neither message nor id has a default, so both are required.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable data class CreateAnnouncementError(
    val message: String,
    val id: String
) : MooEntity
