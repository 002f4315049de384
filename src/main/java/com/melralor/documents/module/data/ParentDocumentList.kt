/*
 * Serializable grouping of one category's id and name with its mutable DocumentList entries, typed
 * as a MooEntity.
 */
package com.melralor.documents.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ParentDocumentList(
    val categoryId: String,
    val categoryName: String,
    var documentList: MutableList<DocumentList>
): MooEntity
