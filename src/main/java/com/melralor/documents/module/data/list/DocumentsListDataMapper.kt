/*
 * Converts the list API response into the module's DocumentsData by copying each category and its
 * documents field by field, and the optional filter block into FilterData with one FilterItem per
 * category. mapFrom is the only public entry point. It calls the private helpers in a fixed
 * nesting and keeps no state between calls, so one instance can map any number of responses.
 */
package com.melralor.documents.module.data.list

import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.documents.module.data.DocumentList
import com.melralor.documents.module.data.DocumentsData
import com.melralor.documents.module.data.ParentDocumentList
import com.melralor.documents.module.data.list.ListApi.DataZ
import com.melralor.documents.module.data.list.ListApi.DocumentListZ
import com.melralor.documents.module.data.list.ListApi.FilterDataZ
import com.melralor.documents.module.data.list.ListApi.FilterItemZ
import com.melralor.documents.module.data.list.ListApi.ParentDocumentListZ

class DocumentsListDataMapper : Mapper<DataZ, DocumentsData>() {

    override fun mapFrom(from: DataZ): DocumentsData {
        // The two halves treat null differently: a null list gives an empty list, but a null
        // filter block gives null FilterData.
        return DocumentsData(mapDocumentsList(from.list),mapFilterData(from.filterData))
    }

    private fun mapDocumentsList(from: List<ParentDocumentListZ>?): List<ParentDocumentList> {
        val list = ArrayList<ParentDocumentList>()
        // When from is null the loop is skipped and the empty list is returned. Otherwise
        // categories keep their input order.
        from?.let {
            for (i in from.indices) {
                list.add(
                    ParentDocumentList(
                        from[i].categoryId,
                        from[i].categoryName,
                        mapDocumentList(from[i].documentList).toMutableList()
                    )
                )
            }
        }
        return list
    }

    private fun mapFilterData(from: FilterDataZ?): FilterData? {
        return if (from != null) FilterData(from.title,mapFilterListItem(from.categoryList)) else null
    }

    private fun mapFilterListItem(from: List<FilterItemZ>): List<FilterItem> {
        val list = ArrayList<FilterItem>()
        from.forEach {
            list.add(mapFilterItem(it))
        }
        return list
    }

    private fun mapFilterItem(from: FilterItemZ): FilterItem {
        // Every item starts selected and flagged as a category, so a freshly mapped filter has all
        // categories chosen.
        return FilterItem(from.categoryName, from.categoryId,from.colorCode, isSelected = true, isCategory = true)
    }

    /**
     * The list is read without a null check. Each entry becomes one DocumentList with its six
     * fields in the same order.
     */
    private fun mapDocumentList(from: List<DocumentListZ>): List<DocumentList> {
        val list = ArrayList<DocumentList>()
        for (i in from.indices) {
            list.add(
                DocumentList(
                    from[i].title,
                    from[i].description,
                    from[i].publishedDate,
                    from[i].urlMode,
                    from[i].url,
                    from[i].iconUrl
                )
            )
        }
        return list
    }
}
