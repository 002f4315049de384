/*
 * Filters a list of EventList items by the categories and the single date range picked in a filter
 * panel. showFilter stores the view model, layout and list, then opens the panel with this object
 * as its callback. filterAction saves the panel's selection under the key "list" and re-runs
 * getFilteredData, which reads that saved selection back through the fragment's eventViewModel.
 * getFilterData splits the selection into category ids and one date-button id, keeps the events
 * whose start–end span touches today, this week or this month, and then narrows them by category.
 * showFilter must run before filterAction or filterClickOutside, because both use fields that only
 * it sets.
 */
package com.melralor.event.templates.list.ui

import android.view.View
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.MooDate
import com.melralor.event.module.data.EventList
import com.melralor.event.module.ui.EventViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Serves as the filter panel's FilterViewCommunication callback and uses the owning fragment for
 * strings, images, the saved selection and showing the result.
 */
class FilterLogic(val eventListFragment: EventListFragment) : FilterViewCommunication {

    /**
     * Null until showFilter runs; while it is null, filterAction skips saving but still filters.
     */
    private var viewModel: EventViewModel? = null
    /**
     * lateinit, so filterClickOutside throws UninitializedPropertyAccessException if it is called
     * before showFilter.
     */
    private lateinit var filterLayout: FilterLayout
    /**
     * The list captured at showFilter; every later filterAction filters this same list, not the
     * last result.
     */
    private lateinit var currentEventList: List<EventList>

    /**
     * The date step runs first and the category step second. A date id that matches no DateFilter
     * constant name, including the empty default when no date item is selected, gives an empty
     * list. Example: categories ["c1"] with TODAY keeps only the items of category c1 whose span
     * includes today.
     */
    private fun getFilterData(data: FilterMutableData?, // filter list
                              mainList: List<EventList> // currently displaying list of documents
    ): List<EventList> {
        val selected = getSelected(data)
        val categoryFilteredList = selected.first           // list of selected category
        val dateFilter = selected.second                    // date filter selected
        // Compares against enum constant names, so the panel's date items need ids equal to those
        // names, for example "TODAY".
        if (dateFilter == FilterDate.DateFilter.ANYTIME.name) {  // if anytime selected
            return getCategoryFilteredList(categoryFilteredList, mainList) // when 'anytime' is filter all documents
        } else if (dateFilter == FilterDate.DateFilter.TODAY.name) {    // if today is selected
            val todayList = getFilterByToday(mainList)
            return getCategoryFilteredList(categoryFilteredList, todayList)
        } else if (dateFilter == FilterDate.DateFilter.THISWEEK.name) {    // if this week
            val thisWeekList = getFilteredListByThisWeek(mainList)
            return getCategoryFilteredList(categoryFilteredList, thisWeekList)
        } else if (dateFilter == FilterDate.DateFilter.THISMONTH.name) {    // if this month
            val thisMonthList = getFilteredListByThisMonth(mainList)
            return getCategoryFilteredList(categoryFilteredList, thisMonthList)
        } else {
            return listOf()
        }
    }

    /**
     * Keeps the events whose span overlaps the current calendar month (see isInCurrentMonth).
     */
    private fun getFilteredListByThisMonth(mainList: List<EventList>): List<EventList> {
        getCurrentMonthofYear()
        val result =
            mainList.filter {
                isInCurrentMonth(it.startDate, it.endDate)
        }
        return result
    }

    private fun getFilteredListByThisWeek(mainList: List<EventList>): List<EventList> {
        val result =
            mainList.filter {
                isInCurrentWeek(startDateString = it.startDate, endDateString = it.endDate)
            }
        return result
    }

    /**
     * The !! operators throw NullPointerException on an event with a null start or end date,
     * whereas the week and month checks return false for those.
     */
    private fun getFilterByToday(mainList: List<EventList>): List<EventList> {
        val result =
            mainList.filter {(isToday(getCustomDate(Date()), it.startDate!!, it.endDate!!))
            }
        return result
    }

    /**
     * An empty catList means no category restriction. Otherwise an item with a null category never
     * matches, because catList holds only non-null ids.
     */
    private fun getCategoryFilteredList(
        catList: List<String>,
        mainList: List<EventList>
    ): List<EventList> {
        if (catList.isNotEmpty()) {
            return mainList.filter { catList.contains(it.category?.catId) }
        } else {
            return mainList
        }
    }

    /**
     * A group counts as a category group when its first item is a category. Every selected id from
     * such groups is collected. From any other group, only the first selected id is kept, and a
     * later group overwrites an earlier one. Example: groups [cat a*, cat b*] and [TODAY,
     * THISWEEK*] give (["a","b"], "THISWEEK").
     */
    private fun getSelected(data: FilterMutableData?): Pair<List<String>, String> {
        var categoryData = mutableListOf<String>()
        var btnSelected = ""
        data?.filterList?.forEach { filter ->
            if (filter.filters != null && filter.filters.isNotEmpty() && filter.filters[0].isCategory) {
                categoryData.addAll(getData(filter.filters))
            } else {
                val selectedData = getData(filter.filters)
                if (selectedData.isNotEmpty()) {
                    btnSelected = selectedData[0]
                }
            }
        }
        return Pair(categoryData, btnSelected)
    }

    /**
     * Returns the ids of the selected items in list order; a null list gives an empty result.
     */
    private fun getData(filters: List<FilterItem>?): List<String> {
        val dataSelected = mutableListOf<String>()
        filters?.forEach {
            if (it.isSelected) {
                if (it.isCategory) {
                    dataSelected.add(it.id)
                } else {
                    dataSelected.add(it.id)
                }
            }
        }
        return dataSelected

    }

    /**
     * The 'Z' is a literal, and no time zone is set, so the text is read in the device's default
     * zone. On any failure the error is logged and the current time is returned, so an unparsable
     * date behaves as "now".
     */
    private fun getFormattedDate(dateInUTC: String): Date {
        try {
            val inputDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
             return inputDateFormat.parse(dateInUTC)
        } catch (ex: Exception) {
            MooLog.e("MooDate","Error formatting '$dateInUTC'",ex)

        }
        return Date()
    }

    /**
     * Renders the given Date as a UTC string in the same pattern that getFormattedDate parses.
     */
    private fun getCustomDate(result: Date): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        originalFormat.timeZone = TimeZone.getTimeZone("UTC")

        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return inputDateFormat.format(result)
    }

    @Throws(ParseException::class)
    private fun reformatUtcDate(dateInUTC: String, outputFormat: String): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        originalFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = originalFormat.parse(dateInUTC)

        val inputDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
        inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return inputDateFormat.format(date)
    }


    private fun getCurrentWeekCount(): Int {
        val cal = Calendar.getInstance()
        return cal.get(Calendar.WEEK_OF_YEAR)
    }

    private fun getCurrentMonthofYear(): String {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        return "$month $year"
    }

    /**
     * Days are compared as "yyyy-MM-dd" strings. Their fixed width and zero padding make string
     * order the same as date order, and both ends are inclusive. Example: today "…-05", start
     * "…-03", end "…-05" gives true.
     */
    private fun isToday(
        currentDate: String,
        startdate: String,
        endDateString: String
    ): Boolean {
        val dateFormatForDisplaying =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AndroidApplication.applicationContext().getLocale())
        val date = Date()
        // Each stored date is parsed, rendered back in the same pattern with the app's locale, and
        // turned into a Date by getDate before it is cut down to its day.
        val strDateStartDate = dateFormatForDisplaying.format(getFormattedDate(startdate))
        val startDate = getDate(strDateStartDate)
        val strDateEndDate = dateFormatForDisplaying.format(getFormattedDate(endDateString))
        val endDate = getDate(strDateEndDate)
        // Uses the default locale and time zone, so "today" is the device's local calendar day.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val todayString = format.format(date)
        val startString = format.format(startDate)
        val endString = format.format(endDate)
        if (todayString.compareTo(startString) >= 0 && todayString.compareTo(endString) <= 0) {
            return true
        }else{
            return false
        }
    }

    /**
     * Truncates the date to local midnight, then adds 86,400,000 − 1,000 ms, which gives 23:59:59
     * of the same day.
     */
    fun Date.toEnd(): Date {
        val format = SimpleDateFormat("yyyyMMdd", AndroidApplication.applicationContext().getLocale())
        val dayString = format.format(this)
        format.timeZone = TimeZone.getDefault()
        return Date(format.parse(dayString)!!.time + (1000 * 60 * 60 * 24) - 1000)
    }

    /**
     * Formatting to "yyyyMMdd" and parsing back drops the time of day, which gives local midnight.
     */
    fun Date.toStart(): Date {
        val format = SimpleDateFormat("yyyyMMdd", AndroidApplication.applicationContext().getLocale())
        val dayString = format.format(this)
        format.timeZone = TimeZone.getDefault()
        return Date(format.parse(dayString)!!.time)
    }

    /**
     * A missing or unparsable date (any exception from MooDate, including the !! on null) gives
     * false. Otherwise the test is an overlap: the event ends on or after the week's first instant
     * and starts on or before its last. Example: an event running from the Saturday before into
     * Monday counts, when the week starts on Monday.
     */
    private fun isInCurrentWeek(startDateString: String?, endDateString: String?): Boolean {
        MooLog.d(TAG, "Locale: ${AndroidApplication.applicationContext().getLocale()}")
        val startTimeStamp = try { MooDate(startDateString!!) } catch (ex: Exception) { null }?.getDate()?.let { startDate ->
            MooLog.d(TAG, "startDate: $startDate (${startDate.time}")
            startDate.time
        }
        val endTimestamp = try { MooDate(endDateString!!) } catch (ex: Exception) { null }?.getDate()?.let { endDate ->
            MooLog.d(TAG, "endDate: $endDate (${endDate.time}")
            endDate.time
        }

        return if (startTimeStamp == null || endTimestamp == null) {
            false
        } else {
// Retrieve the first day of the week for the given Locale:
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            // Moves the calendar to the locale's first weekday within the current week, so the
            // week bounds depend on Locale.getDefault().
            cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
            val firstDay: Date = cal.time.toStart()
            MooLog.d(TAG, "firstDay: $firstDay (${firstDay.time})")
            val firstDayTime = firstDay.time
            // Last day of the week is six days after its first day
            cal.add(Calendar.DATE, 6)
            val lastDay: Date = cal.time.toEnd()
            MooLog.d(TAG, "lastDay: $lastDay (${lastDay.time})")
            val lastDayTime = lastDay.time

            endTimestamp >= firstDayTime && startTimeStamp <= lastDayTime
        }
    }

    /**
     * Uses the same null handling and overlap test as isInCurrentWeek, but the bounds are the
     * first and last days of the current month.
     */
    private fun isInCurrentMonth(startDateString: String?, endDateString: String?): Boolean {
         MooLog.d(TAG, "Locale: ${AndroidApplication.applicationContext().getLocale()}")
        val startTimeStamp = try { MooDate(startDateString!!) } catch (ex: Exception) { null }?.getDate()?.let { startDate ->
            MooLog.d(TAG, "startDate: $startDate (${startDate.time}")
            startDate.time
        }
        val endTimestamp = try { MooDate(endDateString!!) } catch (ex: Exception) { null }?.getDate()?.let { endDate ->
            MooLog.d(TAG, "endDate: $endDate (${endDate.time}")
            endDate.time
        }

        return if (startTimeStamp == null || endTimestamp == null) {
            false
        } else {
// Retrieve the first and last day of the current month:
            val cal: Calendar = Calendar.getInstance(Locale.getDefault())
            // getActualMinimum and getActualMaximum follow the real month length, 28 to 31 days.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
            val firstDay: Date = cal.time.toStart()
            MooLog.d(TAG, "firstDay: $firstDay (${firstDay.time})")
            val firstDayTime = firstDay.time
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            val lastDay: Date = cal.time.toEnd()
            MooLog.d(TAG, "lastDay: $lastDay (${lastDay.time})")
            val lastDayTime = lastDay.time

            endTimestamp >= firstDayTime && startTimeStamp <= lastDayTime
        }
    }

    /**
     * Must be called before the other callbacks. It passes the previously saved selection so the
     * panel reopens showing it.
     */
    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: EventViewModel,
        currentEventList: List<EventList>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentEventList = currentEventList
        this.filterLayout.visibility = View.VISIBLE
        this.filterLayout.setUpFilterView(
            eventListFragment.getSaveFilterData("list"),
            eventListFragment.templateController.moduleController.moduleId,
            eventListFragment.templateId,
            eventListFragment.getString("clearFilter"),
            eventListFragment.getString("filterTitle"),
            eventListFragment.getString("applyFilter"),
            eventListFragment.getImage("tickicon"),
            this
        )
    }

    /**
     * Saves the selection first, because getFilteredData reads it back from the fragment's view
     * model rather than from data.
     */
    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        viewModel?.saveFilterData("list", data)
        val filterList = getFilteredData(currentEventList)
        eventListFragment.setFilteredData(filterList)
    }

    /**
     * Hides the panel without saving or applying any selection.
     */
    override fun filterClickOutside() {
        this.filterLayout.visibility = View.GONE
    }

    fun getFilteredData(currentDocumentData : List<EventList>) : List<EventList> {
        // Reads the selection saved in the fragment's view model, so a re-created list keeps it;
        // with no saved selection, the list is returned unchanged.
        return eventListFragment.eventViewModel.getFilterData("list")?.let {
            getFilterData(
                it,
                currentDocumentData
            )
        } ?: kotlin.run {
            currentDocumentData
        }
    }

    companion object {

        /**
         * Tag for the debug logs written by the week and month checks.
         */
        const val TAG = "ListFilterLogic"

    }
}
