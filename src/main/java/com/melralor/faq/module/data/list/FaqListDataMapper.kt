/*
 * Converts the ListApi wire contract into FaqData. It walks the document list, then each
 * document's items, then each item's optional feedback block, and separately turns the category
 * list into filter entries. Each helper fills a new list in input order, so the output order
 * matches the response.
 */
package com.melralor.faq.module.data.list

import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.faq.module.data.Buttons
import com.melralor.faq.module.data.FaqData
import com.melralor.faq.module.data.FaqList
import com.melralor.faq.module.data.FeedBackObject
import com.melralor.faq.module.data.Item

internal class FaqListDataMapper : Mapper<ListApi.DataZ, FaqData>() {
    override fun mapFrom(from: ListApi.DataZ): FaqData {
        return FaqData(
            list = mapDocumentsList(from.list),
            filterData = mapFilterData(from.filterData)
        )
    }

    private fun mapDocumentsList(
        from: List<ListApi.FaqListZ>?
    ): List<FaqList> {
        val list: MutableList<FaqList> = mutableListOf()
        // A null document list yields an empty list rather than null, so FaqData.list is never
        // null from here.
        if (from != null) {
            for (i in from.indices) {
                list.add(
                    FaqList(
                        id = from[i].id,
                        title = from[i].title,
                        items = mapFaqItems(from[i].items)
                    )
                )
            }
        }
        return list
    }

    /**
     * Items are typed non-null, so there is no null check; an empty items list maps to an empty
     * list.
     */
    private fun mapFaqItems(
        from: List<ListApi.ItemZ>
    ): List<Item> {
        val list: MutableList<Item> = mutableListOf()

        for (i in from.indices) {
            list.add(
                element = Item(
                    id = from[i].id,
                    title = from[i].title,
                    description = from[i].description,
                    detail = from[i].detail,
                    type = from[i].type,
                    feedBackObj = mapFeedBack(from[i].feedBackObj)
                )
            )
        }

        return list
    }

    /**
     * Returns null when an item has no feedback block; otherwise both buttons are copied field by
     * field into new Buttons objects.
     */
    private fun mapFeedBack(from: ListApi.FeedBackObjectZ?): FeedBackObject? {
        return if (from != null) {
            FeedBackObject(
                title = from.title,
                buttonOne = Buttons(
                    id = from.buttonOne.id,
                    text = from.buttonOne.text
                ),
                buttonTwo = Buttons(
                    id = from.buttonTwo.id,
                    text = from.buttonTwo.text
                )
            )
        } else {
            null
        }
    }

    private fun mapFilterData(from: ListApi.FilterDataZ): FilterData {
        return FilterData(
            title = from.title,
            filters = mapFilterListItem(from.categoryList)
        )
    }

    private fun mapFilterListItem(
        from: List<ListApi.FilterItemZ>
    ): List<FilterItem> {
        val list: MutableList<FilterItem> = mutableListOf()

        // Keeps response order: categories [A, B] become filters [A, B], and both are selected.
        from.forEach {
            list.add(mapFilterItem(it))
        }

        return list
    }

    private fun mapFilterItem(
        from: ListApi.FilterItemZ
    ): FilterItem {
        // isSelected and isCategory are fixed to true for every entry; the response supplies only
        // the name, id and color.
        return FilterItem(
            name = from.categoryName,
            id = from.categoryId,
            color = from.colorCode,
            isSelected = true,
            isCategory = true
        )
    }
}
