/*
 * Serializable MooEntity holding an optional service list together with optional filter settings
 * for it.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

@Serializable
data class MyServiceListData(
        var serviceList: List<ServiceList>?,
        val filterData: FilterData?
) : MooEntity
