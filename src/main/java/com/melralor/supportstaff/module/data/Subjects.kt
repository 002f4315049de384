/*
 * Serializable subject record whose properties map one-to-one onto same-named JSON keys, with
 * credits and hours kept as strings alongside a MoreInfo list.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subjects(
    @SerialName("name")
    var name: String,
    @SerialName("code")
    var code: String,
    @SerialName("credits")
    var credits : String,
    @SerialName("hours")
    var hours : String,
    @SerialName("moreInfo")
    var moreInfo : List<MoreInfo>
    ): MooEntity
