/*
 * A serializable deeplink context that holds a token and an optional raw JSON string, and always
 * reports its type as "notificationContext".
 */
package com.melralor.core.implementations.context

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.Serializable

@Serializable
class DeeplinkContext(
    override val token: String = "",
    val jsonContext: String? = null
) : BaseContext, MooEntity {

    override val type: String = "notificationContext"

}
