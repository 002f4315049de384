/*
 * Serializable, mutable record of a category id, optional name and optional SubList entries.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ServiceList(
    var name: String?,
    var categoryId: String,
    var list: List<SubList>?
) : MooEntity
