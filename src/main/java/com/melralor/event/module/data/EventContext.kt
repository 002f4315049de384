/*
 * Describes a BaseContext made of a token and a type, which defaults to events.
 */
package com.melralor.event.module.data

import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization reads and writes the token under the name eventToken.
 */
@Serializable
class EventContext constructor(
    @SerialName("eventToken") override val token: String,
    override val type: String = "events"
) : BaseContext, java.io.Serializable
