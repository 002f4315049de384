/*
 * Serializable integration record; the name is required, while the deep link, system name and
 * default flag may be null.
 */
package com.melralor.subjects.module.data.entities

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Integrations(var deepLinkUrl:String?,
                        var systemName:String?,
                        var isDefault:Boolean?,
                        var name: String):MooEntity
