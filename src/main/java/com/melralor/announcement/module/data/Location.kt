/*
 * Serializable place record; address and buildingName have no defaults and must be passed, while
 * position defaults to null.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class Location(
    var address: String?,
    var position: Position? = null,
    var buildingName: String?
) : MooEntity
