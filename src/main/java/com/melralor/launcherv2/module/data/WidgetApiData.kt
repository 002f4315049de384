/*
 * Serializable API payload whose configuration list the repository copies into WidgetData.
 */
package com.melralor.launcherv2.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class WidgetApiData(
    var configuration: List<Configuration>
) : MooEntity
