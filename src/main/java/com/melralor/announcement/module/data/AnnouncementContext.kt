/*
 * Serializable context holding a token stored under the serial name annToken.
 */
package com.melralor.announcement.module.data

import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnnouncementContext(@SerialName("annToken") override val token: String) : BaseContext, java.io.Serializable {
    /**
     * Fixed for every instance; no constructor argument sets it.
     */
    override val type: String = "announcements"
}
