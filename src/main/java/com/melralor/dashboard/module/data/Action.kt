/*
 * Serializable entity holding a title, redirect and style as mutable strings.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Action(
    var title : String,
    var redirect : String,
    var style : String
) : MooEntity
