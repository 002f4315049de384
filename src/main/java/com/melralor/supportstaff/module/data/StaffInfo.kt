/*
 * Holds a staff entry's title, image URL, navigation and filter as a mutable, serializable
 * MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class StaffInfo(
    var title: String,
    var imageURL: String,
    var navigation: Navigation,
    var filter: Filter
) : MooEntity
