/*
 * Serializable MooEntity for one entry with a mutable name, email, nullable image, type and isMain
 * flag.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProfessorList(
    var name: String,
    var email: String,
    var image: String?,
    var type: String,
    var isMain : Boolean) : MooEntity
