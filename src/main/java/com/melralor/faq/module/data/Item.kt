/*
 * Serializable FAQ entry that implements MooEntity, with read-only content fields and mutable key
 * and isExpand values.
 */
package com.melralor.faq.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class Item(
    var key: String = "",
    var isExpand: Boolean = false,
    val id: String,
    val title: String,
    val description: String? = "",
    val detail: String? = "",
    val type: String?,
    val feedBackObj: FeedBackObject? = null
)  : MooEntity
