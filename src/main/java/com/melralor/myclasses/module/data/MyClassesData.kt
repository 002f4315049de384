/*
 * Groups weeks, configuration, three nullable class lists and optional filter data into one
 * serializable MooEntity.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

/**
 * Only filterData has a default, so callers constructing this may omit it; the nullable lists must
 * still be passed.
 */
@Serializable
data class MyClassesData(
    val weeks: Weeks,
    val configuration: Configuration,
    val list: List<UserClass>?,
    val onlineList: List<UserClass>?,
    val networkList: List<UserClass>?,
    val filterData: FilterData? = null
): MooEntity
