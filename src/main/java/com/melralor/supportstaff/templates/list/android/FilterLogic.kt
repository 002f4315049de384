/*
 * Filters a fragment's service groups by a saved category and date selection and hands the result
 * back to that fragment. showFilter has to run first: it stores the view model, the filter layout
 * and the current list, shows the layout, and registers this object as the layout's callback. When
 * the layout reports an apply through filterAction, the selection is saved in the view model under
 * "myServiceslist". It is then read back and passed through getFilterData, which first narrows
 * each group's items by date and then keeps the groups whose name is a selected category. The date
 * checks parse each item's start and end strings and test whether that range overlaps today, the
 * current week or the current month.
 */
package com.melralor.supportstaff.templates.list.android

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
import com.melralor.supportstaff.module.android.MyServicesViewModel
import com.melralor.supportstaff.module.data.ServiceList
import com.melralor.supportstaff.module.data.SubList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the filter layout's callback; the fragment supplies the saved selection, strings and
 * images, and it receives the filtered list.
 */
class FilterLogic(val myServicesListFragment: MyServicesListFragment) :
    FilterViewCommunication {

    /**
     * Stays null until showFilter runs. While it is null, filterAction saves nothing and
     * getFilteredData returns the list unfiltered.
     */
    private var viewModel: MyServicesViewModel? = null
    /**
     * Calling filterClickOutside before showFilter has set this field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterLayout: FilterLayout
    /**
     * Holds the list captured by the last showFilter call; every apply filters this list, not any
     * later data.
     */
    private lateinit var currentServiceList: List<ServiceList>


    /**
     * The date filter runs first and the category filter runs on its output. Any date value that
     * is not one of the four names gives an empty list. That includes the initial value
     * getSelected returns when no date group is present.
     */
    private fun getFilterData(
        data: FilterMutableData,
        mainList: List<ServiceList>
    ): List<ServiceList> {
        val (categoryList, dateFilter) = getSelected(data)

        return when (dateFilter) {
            // Date items contribute their id in getData, so those ids must equal these enum names
            // for a branch to match.
            FilterDate.DateFilter.ANYTIME.name -> {
                getCategoryFilteredList(categoryList, mainList)
            }
            FilterDate.DateFilter.TODAY.name -> {
                val filteredByToday = getFilterByToday(mainList)
                getCategoryFilteredList(categoryList, filteredByToday)
            }
            FilterDate.DateFilter.THISWEEK.name -> {
                val filteredByThisWeek = getFilteredListByThisWeek(mainList)
                getCategoryFilteredList(categoryList, filteredByThisWeek)
            }
            FilterDate.DateFilter.THISMONTH.name -> {
                val filteredByThisMonth = getFilteredListByThisMonth(mainList)
                getCategoryFilteredList(categoryList, filteredByThisMonth)
            }
            else -> {
                listOf()
            }
        }
    }

    /**
     * Builds a new group that keeps the name and categoryId but holds only the items overlapping
     * the current month. Groups whose list is null or has no match are dropped.
     */
    private fun getFilteredListByThisMonth(mainList: List<ServiceList>): List<ServiceList> {
        val currentYearMonth = getCurrentYearMonth()
        val serviceList = mutableListOf<ServiceList>()
        mainList.forEach { documentData ->
            val filteredList = documentData.list?.filter {
                isInCurrentMonth(
                    it.startDate,
                    it.endDate
                )
            }

            if (filteredList?.isNotEmpty() == true) {
                serviceList.add(
                    ServiceList(
                        name = documentData.name,
                        categoryId = documentData.categoryId,
                        list = filteredList.toMutableList()
                    )
                )
            }
        }
        return serviceList
    }

    /**
     * Same shape as the month filter, but it tests overlap with the current week.
     */
    private fun getFilteredListByThisWeek(mainList: List<ServiceList>): List<ServiceList> {
        val currentWeekCount = getCurrentWeekCount().toString()
        val serviceList = mutableListOf<ServiceList>()
        mainList.forEach { documentData ->
            val filteredList = documentData.list?.filter {
                isInCurrentWeek(
                    it.startDate,
                    it.endDate
                )
            }

            if (filteredList?.isNotEmpty() == true) {
                serviceList.add(
                    ServiceList(
                        name = documentData.name,
                        categoryId = documentData.categoryId,
                        list = filteredList.toMutableList()
                    )
                )
            }
        }
        return serviceList
    }

    /**
     * Keeps items whose start..end day range includes today, grouped the same way as the month and
     * week filters.
     */
    private fun getFilterByToday(mainList: List<ServiceList>): List<ServiceList> {
        val serviceList = mutableListOf<ServiceList>()
        mainList.forEach { documentData ->

            val filteredList =
                documentData.list?.filter {

                    val currentDate = getCustomDate(Date())
                    // The !! throws a NullPointerException for an item with no start or end date.
                    // The month and week checks instead treat a missing date as no match.
                    isToday(
                        currentDate,
                        it.startDate!!,
                        it.endDate!!
                    )
                }

            if (filteredList?.isNotEmpty() == true) {
                serviceList.add(
                    ServiceList(
                        name = documentData.name,
                        categoryId = documentData.categoryId,
                        list = filteredList.toMutableList()
                    )
                )
            }
        }
        return serviceList
    }

    /**
     * Matches the group name against the selected categories, because getData returns category
     * items by name. An empty selection keeps every group.
     */
    private fun getCategoryFilteredList(
        catList: List<String>,
        mainList: List<ServiceList>
    ): List<ServiceList> {

        return if (catList.isNotEmpty()) {
            mainList.filter {
                catList.contains(it.name)
            }
        } else {
            mainList
        }

    }

    /**
     * A group counts as a category group when its first item has isCategory set. For example, a
     * category group with A selected and B not, plus a date group with TODAY selected, gives
     * (["A"], "TODAY"). With several date groups, the last one processed wins.
     */
    private fun getSelected(data: FilterMutableData?): Pair<List<String>, String> {
        val category = mutableListOf<String>()
        var dateSelected = ""
        data?.filterList?.forEach { filterCellData ->
            val categories = filterCellData.filters
            if (categories != null && categories.isNotEmpty() && categories[0].isCategory) {
                val data = getData(categories)
                category.addAll(data)
            } else {
                // Takes the first selected id. This throws IndexOutOfBoundsException when the
                // group has null filters, is empty, or has nothing selected, because getData then
                // returns an empty list.
                dateSelected = getData(filterCellData.filters)[0]
            }
        }
        return Pair(category, dateSelected)
    }

    /**
     * Keeps only the selected items, using the name for category items and the id for all others.
     */
    private fun getData(filters: List<FilterItem>?): List<String> {
        val list = mutableListOf<String>()
        filters?.forEach {
            if (it.isSelected) {
                if (it.isCategory) {
                    list.add(it.name)
                } else {
                    list.add(it.id)
                }
            }
        }
        return list
    }

    /**
     * The trailing Z is a quoted literal, so this parser uses the default time zone. The parse
     * throws ParseException when the text does not match the pattern.
     */
    private fun getFormattedDate(dateInUTC: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        return format.parse(dateInUTC)!!
    }

    /**
     * Formats the date in UTC with the given pattern, which defaults to the same ISO-like layout
     * used for parsing.
     */
    private fun getCustomDate(result: Date, inputFormater : String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" ): String {
        val inputFormatters =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormatters.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormatter = SimpleDateFormat(inputFormater           , Locale.getDefault())
        outputFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return outputFormatter.format(
            result
        )
    }


    /**
     * The week number follows the default locale's rules for where a week starts and how week one
     * is chosen.
     */
    private fun getCurrentWeekCount(): Int {
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)

    }


    /**
     * MONTH is zero based, so index 2 becomes 3 and the result reads "3/<year>".
     */
    private fun getCurrentYearMonth(): String {

        val now = Calendar.getInstance()

        val month = now[Calendar.MONTH] + 1 // Note: zero based!

        val year = now[Calendar.YEAR]
        return "$month/$year"
    }

    /**
     * Start and end are parsed, reformatted with the app locale and passed through getDate. The
     * test compares fixed-width, zero-padded yyyy-MM-dd strings, so string order matches calendar
     * order.
     */
    private fun isToday(
        currentDate: String,
        startdate: String,
        endDateString: String
    ): Boolean {
        val locale = AndroidApplication.applicationContext().getLocale()

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
        val todayDate = Date()
        val cStart = sdf.format(getFormattedDate(startdate))
        val startDate = getDate(cStart)
        val cEnd = sdf.format(getFormattedDate(endDateString))
        val endDate = getDate(cEnd)


        // Compare only the calendar day, ignoring the time
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val nowDate = simpleDateFormat.format(todayDate)
        val tempStartDate = simpleDateFormat.format(startDate)
        val tempEndDate = simpleDateFormat.format(endDate)
        // Both ends are inclusive, so an item that starts or ends today counts as today.
        if (nowDate.compareTo(tempStartDate) >= 0 && nowDate.compareTo(tempEndDate) <= 0) {
            return true
        } else {
            return false
        }
    }

    /**
     * A null or unparseable string leaves its time null and the method returns false. This covers
     * the !! inside the try, whose exception the catch turns into null.
     */
    private fun isInCurrentMonth(startDateString: String?, endDateString: String?): Boolean {
        MooLog.d(
            TAG, "Locale: " + AndroidApplication.applicationContext().getLocale()
        )

        var startTime: Long? = null
        try { MooDate(startDateString!!) } catch (e: Exception) { null }?.getDate()?.let {
            MooLog.d(
                TAG, "startDate: " + it + " (" + it.getTime()
            )
            startTime = it.getTime()
        }

        var endTime: Long? = null
        try { MooDate(endDateString!!) } catch (e: Exception) { null }?.getDate()?.let {
            MooLog.d(
                TAG, "endDate: " + it + " (" + it.getTime()
            )
            endTime = it.getTime()
        }

        if (startTime != null && endTime != null) {
            val cal = Calendar.getInstance(Locale.getDefault())
            // Moves the calendar to day one of this month, and toStart then drops the time to
            // midnight.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
            val firstDay = cal.getTime()
                .toStart()
            MooLog.d(
                TAG, "firstDay: " + firstDay + " (" + firstDay.time + ")"
            )
            // getActualMaximum gives this month's real length (28 to 31), and toEnd sets the time
            // to 23:59:59 that day.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            val lastDay = cal.getTime()
                .toEnd()
            MooLog.d(
                TAG, "lastDay: " + lastDay + " (" + lastDay.time + ")"
            )
            // This is an overlap test rather than containment, so a range that begins last month
            // and ends this month still matches.
            return endTime!! >= firstDay.time && startTime!! <= lastDay.time
        }
        return false
    }

    /**
     * Same parsing and overlap test as isInCurrentMonth, with the window set to the current locale
     * week.
     */
    private fun isInCurrentWeek(startDateString: String?, endDateString: String?): Boolean {
        MooLog.d(
            TAG, "Locale: " + AndroidApplication.applicationContext().getLocale()
        )

        var startTime: Long? = null
        try { MooDate(startDateString!!) } catch (e: Exception) { null }?.getDate()?.let {
            MooLog.d(
                TAG, "startDate: " + it + " (" + it.getTime()
            )
            startTime = it.getTime()
        }

        var endTime: Long? = null
        try { MooDate(endDateString!!) } catch (e: Exception) { null }?.getDate()?.let {
            MooLog.d(
                TAG, "endDate: " + it + " (" + it.getTime()
            )
            endTime = it.getTime()
        }

        if (startTime != null && endTime != null) {
            val cal = Calendar.getInstance(Locale.getDefault())
            // Moves back to the locale's first weekday, such as Sunday or Monday, within the
            // current week.
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek())
            val firstDay = cal.getTime()
                .toStart()
            MooLog.d(
                TAG, "firstDay: " + firstDay + " (" + firstDay.time + ")"
            )
            // add rolls over month and year ends, so the sixth day after the week start is always
            // the correct last day.
            cal.add(Calendar.DAY_OF_MONTH, 6)
            val lastDay = cal.getTime()
                .toEnd()
            MooLog.d(
                TAG, "lastDay: " + lastDay + " (" + lastDay.time + ")"
            )
            return endTime!! >= firstDay.time && startTime!! <= lastDay.time
        }
        return false
    }


    /**
     * Formatting to yyyyMMdd and parsing back gives midnight of that day. Adding 86,400,000 −
     * 1,000 = 86,399,000 ms then lands on 23:59:59.
     */
    fun Date.toEnd(): Date {
        val locale = AndroidApplication.applicationContext().getLocale()

        val dateFromat = SimpleDateFormat("yyyyMMdd", locale)
        val dateString = dateFromat.format(this)
        dateFromat.setTimeZone(TimeZone.getDefault());
        val startDate = dateFromat.parse(dateString)
        val time = startDate!!.time + 24 * 60 * 60 * 1000 - 1000
        return Date(time)
    }


    /**
     * Gives midnight of this date through the same format-and-parse round trip used in toEnd.
     */
    fun Date.toStart(): Date {
        val locale = AndroidApplication.applicationContext().getLocale()

        val dateFromat = SimpleDateFormat("yyyyMMdd", locale)
        val dateString = dateFromat.format(this)
        dateFromat.setTimeZone(TimeZone.getDefault());
        val startDate = dateFromat.parse(dateString)
        val time = startDate!!.time
        return Date(time)
    }


    /**
     * Parses a UTC timestamp and reformats it, still in UTC, with the given pattern. A mismatched
     * input throws ParseException.
     */
    @Throws(ParseException::class)
    private fun reformatUtcDate(dateInUTC: String, outputFormat: String): String{
        val inputFormatters = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormatters.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputFormatters.parse(dateInUTC)
        val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
        outputFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return outputFormatter.format(date)
    }


    // FilterViewCommunication
    override fun filterAction(isClear: Boolean, data: FilterMutableData) {

        // Saving must come before getFilteredData, because that method reads the selection back
        // from the view model under this same key.
        viewModel?.saveFilterData("myServiceslist", data)
        myServicesListFragment.setFilteredData(getFilteredData(currentServiceList))
    }

    /**
     * Touching outside the panel only hides it; the current filtered list is left as it is.
     */
    override fun filterClickOutside() {
        filterLayout.visibility = View.GONE
    }

    /**
     * Must be called before any callback, because it sets the fields that filterAction and
     * filterClickOutside depend on.
     */
    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: MyServicesViewModel,
        currentServiceList: List<ServiceList>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentServiceList = currentServiceList

        filterLayout.visibility = View.VISIBLE


        // Restores the fragment's previously saved selection under the same key, so reopening the
        // panel shows the last applied filter.
        filterLayout.setUpFilterView(
            filterMutableData = myServicesListFragment.getSaveFilterData("myServiceslist"),
            moduleId = myServicesListFragment.templateController.moduleController.moduleId,
            templateId = myServicesListFragment.templateId,
            clearText = myServicesListFragment.getString("clearFilter"),
            filterText = myServicesListFragment.getString("filterTitle"),
            applyString = myServicesListFragment.getString("applyFilter"),
            checkIcon = myServicesListFragment.getImage("tickicon"),
            filterViewCommunication = this
        )
    }

    /**
     * With no view model or no saved selection, the input list is returned unchanged.
     */
    private fun getFilteredData(currentDocumentData: List<ServiceList>): List<ServiceList> {

        val savedFilterData: FilterMutableData? =
            viewModel?.getFilterData("myServiceslist")
        return savedFilterData?.let { getFilterData(it, currentDocumentData) }
            ?: currentDocumentData
    }

    /**
     * The log tag used by the date-range checks.
     */
    companion object {
        const val TAG = "ListFilterLogic"
    }


}
