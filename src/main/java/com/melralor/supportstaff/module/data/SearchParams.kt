/*
 * Carries optional name and user-id search criteria as a serializable MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * All fields default to null.
 */
@Serializable
data class SearchParams(
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var userId: String? = null
) : MooEntity
