/*
 * Serializable cache entry that pairs the fetched service list with its filter data, either of
 * which may be null.
 */
package com.melralor.myservices.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

@Serializable
data class MyServiceListData(
    var serviceList: List<ServiceList>?,
    val filterData: FilterData?,
) : MooEntity
