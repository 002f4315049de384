/*
 * Applies the filter panel's selections to a day-grouped class list and hands the result back to
 * the owning fragment. showFilter must run first, because it stores the view model, layout and
 * source list that filterAction and filterClickOutside read later; the lateinit fields throw if
 * they are read before that. When the panel reports an action, the selection is saved in the view
 * model under "list" and read back. It is then flattened to the ids of selected items, and only
 * children whose typeId is among those ids are kept. Days that end up with no children are
 * dropped.
 */
package com.melralor.supportstaff.templates.list.ui

import android.view.View
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.supportstaff.module.android.MyClassesViewModel
import com.melralor.supportstaff.module.data.MyClassesParentData

class FilterLogic(val myClassesListFragment: MyClassesListFragment) : FilterViewCommunication {
    private var viewModel: MyClassesViewModel? = null
    private lateinit var filterLayout: FilterLayout
    private lateinit var currentMyClassesList: MutableList<MyClassesParentData>
    fun getFilterData(data: FilterMutableData?, mainList: MutableList<MyClassesParentData>): MutableList<MyClassesParentData> {
        val typeList: MutableList<String> = getSelected(data)
        return getCategoryFilteredList(typeList, mainList)
    }
    
    /**
     * Builds a new parent list that holds a copy of each day with only its matching children. Days
     * whose child list is null or fully filtered out are left out. An empty id list returns
     * mainList itself, unfiltered. Example: with ids [A], a day whose children have types A, B and
     * A comes back with its two A children.
     */
    private fun getCategoryFilteredList(catList: MutableList<String>, mainList: MutableList<MyClassesParentData>): MutableList<MyClassesParentData> {
        val parentList: MutableList<MyClassesParentData>
        if (catList.isNotEmpty()) {
            parentList = mutableListOf()
            mainList.forEach {
                val childList = it.myClassesChildList?.filter { uc ->
                    catList.contains(uc.typeId)
                }?.toMutableList()
                if (childList != null && childList.isNotEmpty()) {
                    parentList.add(MyClassesParentData(it.day, childList))
                }
            }
            
            return parentList
        }
        return mainList
    }
    
    private fun getSelected(data: FilterMutableData?): MutableList<String> {
        val filterList: MutableList<String> = mutableListOf()
        data?.filterList?.forEach { filter ->
            filterList.addAll(getData(filter.filters.toMutableList()))
        }
        return filterList
    }
    
    /**
     * Both branches add the item id, so every selected item counts whatever its isCategory flag;
     * unselected items and a null list add nothing.
     */
    private fun getData(filters: MutableList<FilterItem>?): MutableList<String> {
        val filterList: MutableList<String> = mutableListOf()
        filters?.forEach { item ->
            if (item.isSelected) {
                if (item.isCategory) {
                    
                    filterList.add(item.id)
                } else {
                    
                    filterList.add(item.id)
                }
            }
        }
        return filterList
    }
    
    fun showFilter(filterLayout: FilterLayout, viewModel: MyClassesViewModel, currentMyClassesList: MutableList<MyClassesParentData>) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentMyClassesList = currentMyClassesList
        filterLayout.visibility = View.VISIBLE
        filterLayout.setUpFilterView(myClassesListFragment.getSaveFilterData("list"),
                myClassesListFragment.templateController.moduleController.moduleId,
                myClassesListFragment.templateId, myClassesListFragment.getString("clearFilter"),
                myClassesListFragment.getString("filterTitle"),
                myClassesListFragment.getString("applyFilter"),
                myClassesListFragment.getImage("tickicon"),
                this)
    }
    
    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        viewModel?.saveFilterData("list", data)
        myClassesListFragment.setFilteredData(getFilteredData(currentMyClassesList))
        
    }
    
    override fun filterClickOutside() {
        filterLayout.visibility = View.GONE
    }
    
    /**
     * Returns the unfiltered list when there is no view model or no saved filter data.
     */
    private fun getFilteredData( currentMyClassesData: MutableList<MyClassesParentData>): MutableList<MyClassesParentData> {
        return viewModel?.getFilterData("list")?.let { getFilterData(it, currentMyClassesData) }
                ?: currentMyClassesData
    }
    
}
