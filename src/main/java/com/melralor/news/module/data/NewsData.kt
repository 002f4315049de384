package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Model represents data flow of news from API to UI layer
 */
@Serializable
data class NewsData(
    val list: MutableList<NewsList>
): MooEntity {

}
