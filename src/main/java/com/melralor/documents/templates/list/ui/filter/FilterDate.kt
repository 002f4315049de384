/*
 * Builds the date group of the filter panel as four selectable items, one for each DateFilter
 * constant. Each item's label comes from the fragment's strings and its id is the constant name.
 * The group is titled with the "date" string, and FilterLogic matches the selected id against
 * those names.
 */
package com.melralor.documents.templates.list.ui.filter

import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.documents.templates.list.ui.DocumentsListFragment

object FilterDate {
    /**
     * The constant names are the item ids that FilterLogic compares with name, so renaming a
     * constant changes which date branch a selection reaches.
     */
    enum class DateFilter {
        ANYTIME,
        TODAY,
        THISWEEK,
        THISMONTH
    }

    fun getFilterDateData(documentsListFragment: DocumentsListFragment): FilterData {
        val items = ArrayList<FilterItem>()
        items.add(
            FilterItem(
                documentsListFragment.getString("anyTime"),
                DateFilter.ANYTIME.toString()
            )
        )
        items.add(
            FilterItem(
                documentsListFragment.getString("today"),
                DateFilter.TODAY.toString()
            )
        )
        items.add(
            FilterItem(
                documentsListFragment.getString("thisWeek"),
                DateFilter.THISWEEK.toString()
            )
        )
        items.add(
            FilterItem(
                documentsListFragment.getString("thisMonth"),
                DateFilter.THISMONTH.toString()
            )
        )
        return FilterData(documentsListFragment.getString("date"), items)
    }
}
