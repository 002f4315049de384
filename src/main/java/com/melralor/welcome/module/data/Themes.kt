/*
 * Mutable serializable record of three theme strings, nested inside TextBlock as its textTheme
 * field.
 */
package com.melralor.welcome.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Themes(
    var themeDescription: String,
    var themeTextBlockbackground: String,
    var themeTitle: String
): MooEntity
