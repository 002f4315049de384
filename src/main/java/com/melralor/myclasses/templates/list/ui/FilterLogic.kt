/*
 * Filters the day-grouped class list by the selected filter items and drives the filter panel for
 * the list fragment. showFilter must run first, because it stores the view model, panel and
 * current list that filterAction and filterClickOutside read later; the lateinit fields throw if
 * read before it. Applying a filter saves the selection under the "list" key, reads it back
 * through the view model, and hands the filtered groups to the fragment.
 */
package com.melralor.myclasses.templates.list.ui

import android.view.View
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.myclasses.module.data.MyClassesParentData
import com.melralor.myclasses.module.ui.MyClassesViewModel

class FilterLogic(val myClassesListFragment: MyClassesListFragment): FilterViewCommunication {
    private var viewModel: MyClassesViewModel? = null
    private lateinit var filterLayout: FilterLayout
    private lateinit var currentMyClassesList: List<MyClassesParentData>

    fun getFilterData(data: FilterMutableData?, mainList: List<MyClassesParentData>): List<MyClassesParentData> {
        return getCategoryFilteredList(getSelected(data), mainList)
    }

    /**
     * With no selected ids the list comes back unchanged. Otherwise each day keeps only the
     * children whose typeId is selected, and days left empty or with a null child list are
     * dropped. Example: ids [a] with days D1 {a, b} and D2 {b} give only D1 {a}.
     */
    private fun getCategoryFilteredList(catList: List<String>, mainList: List<MyClassesParentData>): List<MyClassesParentData> {
        return when {
            catList.isNotEmpty() -> {
                mainList.mapNotNull { it ->
                    val list = it.myClassesChildList?.filter { catList.contains(it.typeId)}
                    if (!list.isNullOrEmpty()) {
                        MyClassesParentData(it.day, list)
                    } else null
                }
            }

            else -> {
                return mainList
            }
        }
    }

    /**
     * Gathers the ids of selected items across every filter group; null data or null groups give
     * an empty list, which means no filtering.
     */
    private fun getSelected(data: FilterMutableData?): List<String> {
        val list = mutableListOf<String>()
        data?.filterList?.forEach { filterData ->
            list.addAll(getData(filterData.filters))
        }
        return list
    }

    /**
     * Category and plain items both add their id, so only isSelected decides inclusion.
     */
    private fun getData(filters: List<FilterItem>?): MutableList<String> {
        return mutableListOf<String>().apply {
            filters?.forEach { item ->
                if (item.isSelected) {
                    when {
                        item.isCategory -> {
                            add(item.id)
                        }
                        else -> {
                            add(item.id)
                        }
                    }
                }
            }
        }
    }

    fun showFilter(filterLayout: FilterLayout, viewModel: MyClassesViewModel, currentMyClassesList: List<MyClassesParentData>){
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentMyClassesList = currentMyClassesList
        filterLayout.setVisibility(View.VISIBLE)
        filterLayout.setUpFilterView(
            myClassesListFragment.getSaveFilterData("list"),
            myClassesListFragment.templateController.moduleController.moduleId,
            myClassesListFragment.templateId,
            myClassesListFragment.getString("clearFilter"),
            myClassesListFragment.getString("filterTitle"),
            myClassesListFragment.getString("applyFilter"),
            myClassesListFragment.getImage("tickicon"),
            this
        )
    }

    /**
     * Whether cleared or not, the data is saved first and then reloaded before it is applied to
     * the list captured in showFilter.
     */
    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        viewModel?.saveFilterData("list", data)
        myClassesListFragment.setFilteredData(getFilteredData(currentMyClassesList))
    }

    override fun filterClickOutside() {
        this.filterLayout.setVisibility(View.GONE)
    }

    private fun getFilteredData(currentMyClassesData: List<MyClassesParentData>): List<MyClassesParentData> {
        // Falls back to the unfiltered list when no view model is set or nothing is saved.
        return viewModel?.getFilterData("list")?.let { getFilterData(it, currentMyClassesData) } ?: currentMyClassesData
    }
}
