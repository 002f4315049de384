/*
 * Serializable data class, usable as a MooEntity, whose configuration list can be replaced after
 * construction.
 */
package com.melralor.launcherv2.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class WidgetData (
    val templateId: String,
    val source: String,
    val name: String?,
    var configuration: List<Configuration>
    ): MooEntity
