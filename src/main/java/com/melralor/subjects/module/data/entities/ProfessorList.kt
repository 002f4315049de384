/*
 * Serializable professor entry; name, email, type and main flag are required, and only the image
 * may be null.
 */
package com.melralor.subjects.module.data.entities

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProfessorList(
    var name: String,
    var email: String,
    var image: String?,
    var type: String,
    var isMain: Boolean
    ): MooEntity
