/*
 * Filters the FAQ list by the categories chosen in a FilterLayout and hands the result back to
 * FaqListFragment. showFilter must run first: it stores the view model, layout and current list,
 * shows the layout with the filter state saved under "list", and registers this object for its
 * callbacks. When the user applies, filterAction saves the new selection and filters the stored
 * list again. getFilteredData can also be called directly to apply the saved selection to any
 * list.
 */
package com.melralor.faq.templates.list.ui

import android.view.View
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.faq.module.data.FaqList
import com.melralor.faq.module.ui.FaqViewModel

internal class FilterLogic(val faqListFragment: FaqListFragment): FilterViewCommunication {
    /**
     * Null until showFilter runs; while null, nothing is saved and getFilteredData returns its
     * input unchanged.
     */
    private var viewModel: FaqViewModel? = null
    private lateinit var filterLayout: FilterLayout
    private lateinit var currentFaqList: List<FaqList>

    private fun getFilterData(data: FilterMutableData, mainList: List<FaqList>): List<FaqList> {
        return getCategoryFilteredList(getSelected(data), mainList)
    }

    private fun getCategoryFilteredList(
        catList: List<String>,
        mainList: List<FaqList>
    ): List<FaqList> {
        var tempList = mainList
        // No selection means no filter, so the full list is returned; otherwise only entries whose
        // title is among the selected strings remain, e.g. a selection of ["Billing"] against
        // titles Billing and Account keeps only Billing.
        if (catList.isNotEmpty()) {
            tempList = mainList.filter { faq: FaqList ->
                catList.contains(faq.title)
            }
        }
        return tempList
    }

    private fun getSelected(data: FilterMutableData?): List<String> {
        val list: MutableList<String> = ArrayList()
        data?.let {
            for (filterData in data.filterList) {
                val filterOptionData = filterData.filters
                list.addAll(getData(filterOptionData))
            }
        }
        return list
    }

    private fun getData(filters: List<FilterItem>?): List<String> {
        val list: MutableList<String> = ArrayList()
        filters?.let {
            for (item in filters) {
                if (item.isSelected) {
                    // Selected category items contribute their name and other selected items their
                    // id, and both kinds are compared against FaqList titles.
                    if (item.isCategory) {
                        list.add(item.name)
                    } else {
                        list.add(item.id)
                    }
                }
            }
        }
        return list
    }

    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: FaqViewModel,
        currentFaqList: List<FaqList>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentFaqList = currentFaqList
        filterLayout.visibility = View.VISIBLE
        filterLayout.setUpFilterView(
            faqListFragment.getSaveFilterData("list"),
            faqListFragment.templateController.moduleController.moduleId,
            faqListFragment.templateId,
            faqListFragment.getString("clearFilter"),
            faqListFragment.getString("filterTitle"),
            faqListFragment.getString("applyFilter"),
            faqListFragment.getImage("tickicon"),
            this
        )
    }

    /**
     * The selection is saved first so that getFilteredData reads it back and applies it to the
     * list stored by showFilter.
     */
    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        viewModel?.saveFilterData("list", data)
        faqListFragment.setFilteredData(
            getFilteredData(
                currentFaqList
            )
        )
    }

    /**
     * Needs showFilter to have run, since filterLayout is lateinit.
     */
    override fun filterClickOutside() {
        filterLayout.visibility = View.GONE
    }

    fun getFilteredData(faqList: List<FaqList>): List<FaqList> {
        val data = viewModel?.getFilterData("list")
        return data?.let { getFilterData(it, faqList) } ?: run {
            faqList
        }
    }
}
