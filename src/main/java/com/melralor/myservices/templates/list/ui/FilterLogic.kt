/*
 * Runs the category filter for the services list. showFilter stores the layout, view model and
 * list, then sets up the filter view with saved state, texts and an icon from the fragment. When
 * the user applies or clears, the filter data is saved in the view model under the "list" key, and
 * the stored list is filtered again and handed back to the fragment. showFilter must run before
 * filterAction or filterClickOutside, because those read lateinit fields that only showFilter
 * assigns.
 */
package com.melralor.myservices.templates.list.ui

import android.view.View
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.myservices.module.data.ServiceList
import com.melralor.myservices.module.ui.MyServicesViewModel

class FilterLogic(val myServicesListFragment: MyServicesListFragment) : FilterViewCommunication {
    private lateinit var filterLayout: FilterLayout
    private lateinit var currentServiceList: List<ServiceList>
    private var viewModel: MyServicesViewModel? = null

    private fun getFilterData(
        data: FilterMutableData,
        mainList: List<ServiceList>
    ): List<ServiceList> {
        val selected = getSelected(data)
        return getCategoryFilteredList(selected, mainList)
    }

    private fun getCategoryFilteredList(
        catList: ArrayList<String>,
        mainList: List<ServiceList>
    ): List<ServiceList> {
        // An empty selection means no filter, so every item is kept; for example, selected ids [a,
        // b] keep only items whose categoryId is a or b.
        return if (catList.isNotEmpty()) {
            mainList.filter { catList.contains(it.categoryId) }
        } else
            mainList
    }


    /**
     * Collects the ids of selected items across all filter groups, so a category chosen in any
     * group counts; null data or a group with null filters adds nothing.
     */
    private fun getSelected(data: FilterMutableData?): ArrayList<String> {
        val catList: ArrayList<String> = arrayListOf()
        data?.filterList?.forEach {
            it.filters?.let { data ->
                catList.addAll(getData(data))
            }
        }
        return catList
    }

    private fun getData(filters: List<FilterItem>?): ArrayList<String> {
        val categoryList: ArrayList<String?> = ArrayList()
        filters?.forEach {
            if (it.isSelected) {
                categoryList.add(it.id)
            }
        }
        return categoryList as ArrayList<String>
    }

    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: MyServicesViewModel,
        currentServiceList: List<ServiceList>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentServiceList = currentServiceList
        filterLayout.visibility = View.VISIBLE
        filterLayout.setUpFilterView(
            myServicesListFragment.getSaveFilterData("list"),
            myServicesListFragment.templateController.moduleController.moduleId,
            myServicesListFragment.templateId,
            myServicesListFragment.getString("clearFilter"),
            myServicesListFragment.getString("filterTitle"),
            myServicesListFragment.getString("applyFilter"),
            myServicesListFragment.getImage("tickicon"),
            this
        )
    }

    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        // Saved first, because getFilteredData reads the filter back from the view model under the
        // same key.
        viewModel?.saveFilterData("list", data)
        myServicesListFragment.setFilteredData(getFilteredData(currentServiceList))
    }

    override fun filterClickOutside() {
        filterLayout.visibility = View.GONE
    }

    /**
     * Returns the input unchanged when no view model is set or it holds no filter data for "list".
     */
    fun getFilteredData(currentDocumentData: List<ServiceList>): List<ServiceList> {
        val filterData =
            viewModel?.getFilterData("list")
        return filterData?.let {
            getFilterData(it, currentDocumentData)
        } ?: currentDocumentData
    }

    companion object {
        const val TAG = "ListFilterLogic"
    }
}
