package com.melralor.email.module.data

import com.google.gson.annotations.SerializedName
import com.melralor.core.datasources.MooEntity

/** POJO class for parsing Outlook message list responses */
data class MessageDataOutlook (
    @SerializedName("@odata.nextLink")
    val requestUrl: String?,
    val value: List<MessageOutlook>
): MooEntity
