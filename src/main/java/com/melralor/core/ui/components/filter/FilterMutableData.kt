/*
 * Serializable filter state: the groups plus whether any non-default selection is applied.
 */
package com.melralor.core.ui.components.filter

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
data class FilterMutableData(
    var isFilterApplied: Boolean = false,
    var filterList: List<FilterData>
): MooEntity
