/*
 * Serializable MooEntity with mutable page background, theme and next-button settings, plus a
 * TextBlock that may be null.
 */
package com.melralor.welcome.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Pages (
    var pagesBackgroundResource: String,
    var pagesBackgroundType: String,
    var backgroundTheme: String,
    var pagesShowNextButton: Boolean,
    var pagesTextBlock: TextBlock?
) : MooEntity
