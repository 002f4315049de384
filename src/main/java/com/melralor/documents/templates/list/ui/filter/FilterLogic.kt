/*
 * Filters category-grouped document lists by a publish-date range and by selected categories.
 * showFilter stores the view model, layout and source list, shows the layout, and registers this
 * object as the layout's callback. When the filter is applied, filterAction saves the selection
 * under the "list" key and reads it back. getFilterData then splits it into category ids and one
 * date id. It narrows documents by date first and parents by category second. showFilter must run
 * before either callback, because the lateinit fields are only set there.
 */
package com.melralor.documents.templates.list.ui.filter

import android.view.View
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.getDate
import com.melralor.documents.module.data.ParentDocumentList
import com.melralor.documents.module.ui.DocumentsViewModel
import com.melralor.documents.templates.list.ui.DocumentsListFragment
import com.melralor.documents.templates.list.ui.filter.FilterDate.DateFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class FilterLogic(val documentsListFragment: DocumentsListFragment) :
    FilterViewCommunication {
    private lateinit var currentDocumentList: List<ParentDocumentList>
    /**
     * When the view model is null, filterAction saves nothing and getFilteredData returns the
     * source list unchanged.
     */
    private var viewModel: DocumentsViewModel? = null
    private lateinit var filterLayout: FilterLayout

    /**
     * The date step rebuilds each parent with only its matching documents and drops parents left
     * empty. The category step then keeps only the parents whose categoryId was selected. For
     * example, a selection of "TODAY" with ids ["3"] keeps today's documents, but only from the
     * category with id "3".
     */
    private fun getFilterData(
        data: FilterMutableData,
        mainList: List<ParentDocumentList>
    ): List<ParentDocumentList> {
        // Only the else branch reads this value, so an empty or unknown date id yields an empty
        // list rather than the source list.
        var filteredData: List<ParentDocumentList> = ArrayList()
        val (listCatIds, filterString) = getSelected(data)
        filteredData = when (filterString) {
            DateFilter.THISMONTH.name -> {
                getCategoryFilteredList(listCatIds, getFilteredListByThisMonth(mainList))
            }
            DateFilter.ANYTIME.name -> {
                getCategoryFilteredList(listCatIds, mainList)
            }
            DateFilter.TODAY.name -> {
                getCategoryFilteredList(listCatIds, getFilterByToday(mainList))
            }
            DateFilter.THISWEEK.name -> {
                getCategoryFilteredList(listCatIds, getFilteredListByThisWeek(mainList))
            }
            else -> filteredData
        }

        return filteredData
    }

    /**
     * Each publishedDate is parsed from the ISO pattern and reformatted as "M yyyy". That is an
     * unpadded month, a space and a four-digit year, which matches the string built by
     * getCurrentMonthofYear.
     */
    private fun getFilteredListByThisMonth(mainList: List<ParentDocumentList>): List<ParentDocumentList> {
        val filterMonthofYear = getCurrentMonthofYear()
        val newParentList = ArrayList<ParentDocumentList>()
        for (parentData in mainList) {
            val filteredList = parentData.documentList.filter {
                // A publishedDate that does not fit the input pattern makes SimpleDateFormat.parse
                // throw a ParseException.
                val formattedDate = getCustomDate(it.publishedDate, "M yyyy")
                formattedDate == filterMonthofYear
            }
            if (filteredList.isNotEmpty()) {
                newParentList.add(
                    ParentDocumentList(
                        parentData.categoryId,
                        parentData.categoryName,
                        filteredList.toMutableList()
                    )
                )
            }
        }

        return newParentList

    }

    private fun getCurrentMonthofYear(): String {
        val c = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so adding 1 matches the "M" pattern; for example, January
        // gives 0 + 1 = "1".
        val currentMonth = c.get(Calendar.MONTH) + 1
        val currentYear = c.get(Calendar.YEAR)
        return "$currentMonth $currentYear"
    }

    /**
     * A document is kept when its "w" week number equals the current WEEK_OF_YEAR and it lies
     * within 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms of now, in either direction.
     */
    private fun getFilteredListByThisWeek(mainList: List<ParentDocumentList>): List<ParentDocumentList> {
        val filterWeek = getCurrentWeekCount().toString()
        val newParentList = ArrayList<ParentDocumentList>()
        for (parentData in mainList) {
            val filteredList = parentData.documentList.filter {
                val formattedDate = getCustomDate(it.publishedDate, "w")
                // The same week number less than a week apart is the same week, across a year end too.
                formattedDate == filterWeek && abs(Date().time - getDate(it.publishedDate)!!.time) < 7 * 24 * 60 * 60 * 1000L
            }
            if (filteredList.isNotEmpty()) {
                newParentList.add(
                    ParentDocumentList(
                        parentData.categoryId,
                        parentData.categoryName,
                        filteredList.toMutableList()
                    )
                )
            }
        }

        return newParentList
    }

    /**
     * WEEK_OF_YEAR depends on the default locale's first day of the week and its minimal days in
     * the first week.
     */
    private fun getCurrentWeekCount(): Int {
        val c = Calendar.getInstance()
        return c.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * The filter calls isToday once for every document and keeps only the parents that have at
     * least one document published on today's calendar day.
     */
    private fun getFilterByToday(mainList: List<ParentDocumentList>): List<ParentDocumentList> {
        val newParentList = ArrayList<ParentDocumentList>()
        for (parentData in mainList) {
            val filteredList = parentData.documentList.filter {
                val currentDate = getCustomDate(java.util.Date())
                val isToday = isToday(currentDate, it.publishedDate)
                isToday
            }
            if (filteredList.isNotEmpty()) {
                newParentList.add(
                    ParentDocumentList(
                        parentData.categoryId,
                        parentData.categoryName,
                        filteredList.toMutableList()
                    )
                )
            }
        }

        return newParentList

    }

    /**
     * An empty category list means no category restriction, and the input list is returned as it
     * is.
     */
    private fun getCategoryFilteredList(
        catList: List<String>,
        mainList: List<ParentDocumentList>
    ): List<ParentDocumentList> {
        var list = mainList
        if (catList.isNotEmpty()) {
            list = mainList.filter {
                catList.contains(it.categoryId)
            }
        }
        return list
    }

    /**
     * A group counts as the category group when its first item has isCategory set. All of its
     * selected ids are collected. Any other group, including one with null or empty filters, is
     * treated as the date group. Its first selected id becomes the date, and a later date group
     * overwrites an earlier one.
     */
    private fun getSelected(data: FilterMutableData?): Pair<List<String>, String> {
        val listCatIds = ArrayList<String>()
        var selectedDate = ""
        data?.let {
            for (filterData in it.filterList) {
                with(filterData) {
                    if (filters?.isNotEmpty() == true && filters[0].isCategory) {
                        listCatIds.addAll(filters.getData())
                    } else {
                        // If the date group has no selected item, this list is empty and
                        // dateList[0] throws an IndexOutOfBoundsException.
                        val dateList = filters.getData()
                        selectedDate = dateList[0]
                    }
                }
            }
        }

        return Pair(listCatIds, selectedDate)
    }

    /**
     * Returns the ids of the selected items in list order; a null receiver gives an empty list.
     */
    private fun List<FilterItem>?.getData(): List<String> {
        val dataString = ArrayList<String>()
        this?.let { list ->
            for (item in list) {
                if (item.isSelected) {
                    dataString.add(item.id)
                }
            }
        }
        return dataString
    }

    /**
     * Formats the instant in UTC, with the 'Z' written as a literal character.
     */
    private fun getCustomDate(result: Date): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        return dateFormat.format(result)
    }

    /**
     * Both parsing and formatting use UTC, so the output pattern, for example "w" or "M yyyy", is
     * applied to the UTC calendar date.
     */
    private fun getCustomDate(inputDate: String, format: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputFormat.parse(inputDate)

        val desiredFormat = SimpleDateFormat(format, Locale.getDefault())
        desiredFormat.timeZone = TimeZone.getTimeZone("UTC")

        return desiredFormat.format(date)
    }

    private fun isToday(currentDate: String, compareDate: String): Boolean {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            AndroidApplication.applicationContext().getLocale()
        )
        val currentDt = Date()
        // getFormattedDate parses without setting a time zone, so the timestamp is read in the
        // device's default zone. It is then reformatted with the application locale and parsed
        // again through getDate.
        val compareTo = sdf.format(getFormattedDate(compareDate))

        // When getDate cannot produce a Date, the document does not count as today.
        val compareDt: Date = getDate(compareTo) ?: return false

        // Both days are rendered as yyyy-MM-dd in the default zone, so equal strings mean the same
        // local calendar day.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDay = dayFormat.format(currentDt)
        val compareDay = dayFormat.format(compareDt)

        return currentDay.compareTo(compareDay) == 0 //0 for equal
    }

    /**
     * No time zone is set, so the 'Z' is only matched as a literal and the fields are taken as
     * local time.
     */
    private fun getFormattedDate(currentDate: String): Date {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        return formatter.parse(currentDate)
    }

    /**
     * Must run before filterAction or filterClickOutside. The list stored here is what every later
     * filter pass starts from, so filters never stack on earlier results.
     */
    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: DocumentsViewModel,
        currentDocumentList: List<ParentDocumentList>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentDocumentList = currentDocumentList
        filterLayout.visibility = View.VISIBLE

        filterLayout.setUpFilterView(
            documentsListFragment.getSaveFilterData("list"),
            documentsListFragment.templateController.moduleController.moduleId,
            documentsListFragment.templateId,
            documentsListFragment.getString("clearFilter"),
            documentsListFragment.getString("filterTitle"),
            documentsListFragment.getString("applyFilter"),
            documentsListFragment.getImage("tickicon"),
            this
        )

    }

    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        // Saving comes first because getFilteredData reads the selection back from the view model
        // under the same "list" key.
        viewModel?.saveFilterData("list", data)

        documentsListFragment.setFilteredData(getFilteredData(currentDocumentList))

    }

    override fun filterClickOutside() {
        filterLayout.visibility = View.GONE
    }

    /**
     * If there is no view model or no saved selection, the source list is returned unfiltered.
     */
    private fun getFilteredData(currentDocumentData: List<ParentDocumentList>): List<ParentDocumentList> {
        val filterData = viewModel?.getFilterData("list")
        val filteredData: List<ParentDocumentList>
        filteredData = if (filterData == null) {
            currentDocumentData
        } else {
            getFilterData(filterData, currentDocumentData)

        }
        return filteredData
    }

}
