/*
 * Serializable data record, typed as a MooEntity, holding one item's type, sort order, labels,
 * styles, image, icon, height and URL settings.
 */
package com.melralor.launcher.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only typeId, sortId, label2 and style2 have defaults; every other property must be given, and
 * urlMode alone cannot be null.
 */
@Serializable
data class Configuration(
    val typeId: String? = "",
    val sortId: Int? = 0,
    val backgroundImage: String?,
    val label: String?,
    val label2: String? = null,
    val style: String?,
    val style2: String? = null,
    val icon: String?,
    val height: Int?,
    val url: String?,
    val urlMode: String
) : MooEntity
