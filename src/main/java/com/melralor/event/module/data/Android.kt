/*
 * Holds one mutable scheme string as a serializable MooEntity record.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Android(
    var scheme: String
) : MooEntity
