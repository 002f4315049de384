/*
 * Serializable widget payload in which types may be absent or null, while configuration has no
 * default, so kotlinx.serialization requires it in the input.
 */
package com.melralor.launcher.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class WidgetApiData(
    var types: List<Types>? = emptyList(),
    var configuration: List<Configuration>
) : MooEntity {}
