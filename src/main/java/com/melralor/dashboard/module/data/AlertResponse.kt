/*
 * Pairs an optional alert with a seconds-to-refresh count, both serializable together.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AlertResponse(
    var alert: Alert?,
    var secondsToRefresh: Int
): MooEntity
