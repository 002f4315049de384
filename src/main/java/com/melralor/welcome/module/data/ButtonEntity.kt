/*
 * Serializable button definition with a required content key and optional type and theme keys.
 */
package com.melralor.welcome.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ButtonEntity (
    var contentKey: String,
    var type: String?,
    var themeKey:String?
) : MooEntity
