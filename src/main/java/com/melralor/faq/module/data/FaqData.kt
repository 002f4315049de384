/*
 * Serializable FAQ payload: a reassignable, nullable list that defaults to empty, plus optional
 * filter data.
 */
package com.melralor.faq.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData

import kotlinx.serialization.Serializable

@Serializable
data class FaqData(var list : List<FaqList>? = ArrayList(),
                   val filterData: FilterData? = null): MooEntity
