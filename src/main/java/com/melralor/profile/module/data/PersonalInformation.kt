/*
 * Holds one user's profile details as an immutable, kotlinx-serializable record that also counts
 * as a MooEntity.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any non-nullable field, such as barcode, arrives as null.
 */
@Serializable
data class PersonalInformation(
    val userId: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val personalEmail: String?,
    val image: String?,
    val imageDate: String?,
    val thumbnail: String?,
    val barcode: String,
    val dueDate: String?,
    val name: String
) : MooEntity
