/*
 * Carries a single error message as a MooEntity that kotlinx.serialization can encode and decode.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class WidgetError(
    val message: String
) : MooEntity
