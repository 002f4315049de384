/*
 * Alert payload: a list of popup alerts plus one permanent alert that may be null.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AlertsResponse(
    val popup: List<PopupAlert>,
    val permanent: PermanentAlert?
): MooEntity
