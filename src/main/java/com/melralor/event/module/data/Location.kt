/*
 * Serializable place record with optional building name, address and coordinates; every field may
 * be null.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Location(
    var buildingName: String?,
    var address: String?,
    var position: Position? = null,
) : MooEntity
