/*
 * Serializable holder for weeks, configuration and three nullable UserClass lists, implementing
 * MooEntity; filterData defaults to null, so input lacking it still deserializes.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

@Serializable
data class MyClassesData(
    val weeks: Weeks,
    val configuration: Configuration,
    val list: List<UserClass>?,
    val onlineList: List<UserClass>?,
    val networkList: List<UserClass>?,
    val filterData: FilterData? = null
) : MooEntity
