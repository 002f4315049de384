package com.melralor.directory.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/** @suppress */
@Serializable
data class CampusVO(val id: String,
    val title: String,
    val description: String? = null,
    val imageUrl: String) : MooEntity
