/*
 * Serializable MooEntity record of a template id, source, optional name, a configuration list and
 * an optional types list that defaults to empty.
 */
package com.melralor.launcher.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class WidgetData(
    val templateId: String,
    val source: String,
    val name: String?,
    var configuration: List<Configuration>,
    var types: List<Types>? = emptyList(),
    ):MooEntity {
}
