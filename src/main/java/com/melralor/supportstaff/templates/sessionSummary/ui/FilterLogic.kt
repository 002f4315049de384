/*
 * Runs the session summary filter panel. showFilter stores the view model, layout and student
 * list, then opens the panel with the saved filter data and itself as the callback. When the user
 * applies, filterAction saves the choice under "sessionSummary" and sends the filtered students
 * back to the fragment. A student is kept when its attendanceStatus id matches any selected
 * category id, and the full list is returned when none is selected. Call showFilter before the
 * callbacks, since they read lateinit fields it sets.
 */
package com.melralor.supportstaff.templates.sessionSummary.ui

import android.view.View

import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.Student

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilterLogic(val attendanceSessionSummaryFragment: AttendanceSessionSummaryFragment) :
    FilterViewCommunication {

    private var viewModel: AttendanceViewModel? = null
    private lateinit var filterLayout: FilterLayout

    private lateinit var currentStudentList: List<Student>

    private fun getFilterData(
        data: FilterMutableData,
        mainList: List<Student>
    ): List<Student> {
        val catList = getSelected(data)
        return getCategoryFilteredList(catList, mainList)
    }

    private fun getCategoryFilteredList(
        catList: List<String>,
        mainList: List<Student>
    ): List<Student> {
        // With selected ids ["p", "a"], a student whose attendanceId is "a" is kept, and a student
        // with no status is dropped because contains(null) is false.
        return if (catList.isNotEmpty()) return mainList.filter {
            catList.contains(it.attendanceStatus?.attendanceId)
        } else mainList
    }


    /**
     * Gathers selected category ids from every filter group into one flat list, and a null data or
     * group list adds nothing.
     */
    private fun getSelected(data: FilterMutableData?): List<String> {
        val list = arrayListOf<String>()
        data?.filterList?.forEach {
            list.addAll(getData(it.filters))
        }
        return list
    }

    private fun getData(filters: List<FilterItem>?): List<String> {
        val list = arrayListOf<String>()
        filters?.forEach {
            // Only items that are both selected and marked as a category count, and selected
            // non-category items are ignored.
            if (it.isSelected) {
                if (it.isCategory)
                    list.add(it.id)
            }
        }
        return list
    }

    private fun getFormattedDate(dateInUTC: String): Date {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        return dateFormat.parse(dateInUTC)

    }


    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: AttendanceViewModel,
        currentStudentList: List<Student>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentStudentList = currentStudentList
        filterLayout.visibility = View.VISIBLE
        // The panel receives this object as its communication callback, which is how filterAction
        // and filterClickOutside get called.
        filterLayout.setUpFilterView(
            attendanceSessionSummaryFragment.getSaveFilterData("sessionSummary"),
            attendanceSessionSummaryFragment.templateController.moduleController.moduleId,
            attendanceSessionSummaryFragment.templateId,
            attendanceSessionSummaryFragment.getString("clearFilter"),
            attendanceSessionSummaryFragment.getString("filterTitle"),
            attendanceSessionSummaryFragment.getString("applyFilter"),
            attendanceSessionSummaryFragment.getImage("tickicon"),
            this
        )
    }

    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        // The data is saved first because getFilteredData reads it back from the view model rather
        // than using the argument.
        viewModel?.saveFilterData("sessionSummary", data)
        // Filtering always starts from the list captured in showFilter, so results do not stack
        // across repeated applies.
        attendanceSessionSummaryFragment.setFilteredData(getFilteredData(currentStudentList).toMutableList())
    }

    override fun filterClickOutside() {
        // Hides the panel without saving or filtering anything.
        filterLayout.visibility = View.GONE
    }

    private fun getFilteredData(currentStudentData: List<Student>): List<Student> {
        // With no view model or no saved data, the list comes back unchanged.
        val filterData: FilterMutableData? = viewModel?.getFilterData("sessionSummary")
        return if (filterData != null) getFilterData(filterData, currentStudentData)
        else currentStudentData
    }


}
