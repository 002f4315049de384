/*
 * Drives the session summary's filter panel and filters the student list with it. showFilter
 * stores the view model, the panel and the student list, then sets up the panel with the saved
 * "sessionSummary" filter data and strings from the fragment. When the panel reports an action,
 * the data is saved in the view model and then read back. Only students whose attendance status id
 * is among the selected category ids are kept, and the result is handed to the fragment.
 * showFilter must run before filterAction or filterClickOutside, because those read lateinit
 * fields that only it sets.
 */
package com.melralor.attendance.templates.sessionSummary.ui

import android.view.View
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilterLogic(val attendanceSessionSummaryFragment: AttendanceSessionSummaryFragment) :
    FilterViewCommunication {
    /**
     * Null until showFilter runs. While it is null, nothing is saved, and getFilteredData returns
     * the list unchanged.
     */
    private var viewModel: AttendanceViewModel? = null
    private lateinit var filterLayout: FilterLayout
    private lateinit var currentStudentList: List<Student>

    /**
     * Turns the panel's data into selected category ids, then filters mainList by those ids.
     */
    private fun getFilterData(data: FilterMutableData, mainList: List<Student>): List<Student> {
        val selectedValueFilter = getSelected(data)
        return getCategoryFilteredList(selectedValueFilter, mainList)
    }


    // Keeps only students whose attendance status is one of the selected categories.
    private fun getCategoryFilteredList(catList: List<String>, mainList: List<Student>): List<Student> {
        var studentList = mainList
        // An empty selection means no filter, so the whole list comes back rather than an empty
        // one.
        if (catList.isNotEmpty()) {
            // Example: with ids ["A"] selected and students whose status ids are A, B and null,
            // only the first student is kept. A student with a null attendanceStatus never matches
            // once any category is selected.
            studentList = studentList.filter { catList.contains(it.attendanceStatus?.attendanceId) }
        }
        return studentList
    }

    /**
     * Gathers the selected category ids of every filter group into one list, in group order. Null
     * data gives an empty list, which getCategoryFilteredList treats as no filter.
     */
    private fun getSelected(data: FilterMutableData?): List<String> {
        val finalList = ArrayList<String>()
        if (data != null) {
            for (subData in data.filterList) {
                finalList.addAll(getData(subData.filters))
            }
        }
        return finalList
    }


    private fun getData(filters: List<FilterItem>?): List<String> {
        val selectedFilters = ArrayList<String>()
        if (filters != null) {
            for (item in filters) {
                // Both flags are needed: selected non-category items and unselected categories are
                // skipped.
                if (item.isSelected && item.isCategory) {
                    selectedFilters.add(item.id)
                }
            }
        }
        return selectedFilters
    }

    @Throws(ParseException::class)
    private fun getFormattedDate(dateInUTC: String): Date {
        // parse throws ParseException when the text does not match this pattern. 'T' and 'Z' are
        // matched as literal characters.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        return sdf.parse(dateInUTC)
    }



    /**
     * The list given here is the one that every later filter action starts from, so each new
     * filter is applied to this full list and not to an earlier result.
     */
    fun showFilter(filterLayout: FilterLayout, viewModel: AttendanceViewModel, currentStudentList: List<Student>) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentStudentList = currentStudentList
        filterLayout.visibility = View.VISIBLE
        // Passing this as the FilterViewCommunication callback makes the panel report back through
        // filterAction and filterClickOutside.
        this.filterLayout.setUpFilterView(
            this.attendanceSessionSummaryFragment.getSaveFilterData("sessionSummary"),
            this.attendanceSessionSummaryFragment.templateController.moduleController.moduleId,
            this.attendanceSessionSummaryFragment.templateId,
            this.attendanceSessionSummaryFragment.getString("clearFilter"),
            this.attendanceSessionSummaryFragment.getString("filterTitle"),
            this.attendanceSessionSummaryFragment.getString("applyFilter"),
            this.attendanceSessionSummaryFragment.getImage("tickicon"),
            this
        )

    }

    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        // Saving must come first, because getFilteredData reads the filter back from the view
        // model instead of using data directly.
        this.viewModel?.saveFilterData("sessionSummary", data)
        this.attendanceSessionSummaryFragment.setFilteredData(getFilteredData(this.currentStudentList))
    }

    override fun filterClickOutside() {
        // Only hides the panel. The saved filter and the list shown by the fragment stay as they
        // are.
        filterLayout.visibility = View.GONE
    }

    private fun getFilteredData(currentStudentData: List<Student>): List<Student> {
        // If the view model is null or holds no saved data for this key, the unfiltered list is
        // returned.
        return viewModel?.getFilterData("sessionSummary")?.let { getFilterData(it, currentStudentData) } ?: run { currentStudentData }
    }
}
