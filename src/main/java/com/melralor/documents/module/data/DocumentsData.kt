/*
 * Serializable payload pairing an optional list of parent document groups with optional filter
 * settings.
 */
package com.melralor.documents.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

@Serializable
data class DocumentsData(
    var list: List<ParentDocumentList>?,
    val filterData: FilterData?
) : MooEntity
