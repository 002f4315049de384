package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Reply of notifications/settings.
 */
@Serializable
data class CategoryList(
    val list: List<Category>? = null
) : MooEntity
