/*
 * A serializable MooEntity that pairs a string-to-string context map with a MooEvent.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooEvent
import kotlinx.serialization.Serializable

@Serializable
data class ModuleData(
    val mooContext: Map<String,String>, val mooEvent: MooEvent
) : MooEntity
