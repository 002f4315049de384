/*
 * Serializable MooEntity record holding a campus name and its mooToken string.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class CampusItem(
    val name: String,
    val mooToken: String
) : MooEntity
