/*
 * Exposes a template's overrides: screenName and custom are delegated to the map, and showHeader
 * is read once and is null unless it is a Boolean.
 */
package com.melralor.core.implementations.configuration

import java.io.Serializable

data class TemplateCustomConfiguration(
    val id: String,
    val map: Map<String, Any?>
) : Serializable {

    val screenName: String? by map
    val custom: Map<String, Any?>? by map
    val showHeader: Boolean?

    init {
        showHeader = map["showHeader"] as? Boolean
    }

}
