/*
 * Mutable serializable record of one text block; its nested Themes must also be @Serializable, or
 * kotlinx serialization of TextBlock fails to compile.
 */
package com.melralor.welcome.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class TextBlock(
    var textTitle: String,
    var textBackground: Boolean,
    var textDescription: String,
    var textPosition: String,
    var textTheme: Themes
): MooEntity
