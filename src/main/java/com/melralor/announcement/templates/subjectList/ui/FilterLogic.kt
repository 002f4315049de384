/*
 * Narrows an announcement list by the categories and one date window (anytime, today, this week,
 * this month) picked in a filter panel. showFilter must run first: it stores the view model,
 * layout and list, shows the layout and registers this object as the panel's callback. On apply,
 * filterAction saves the selection in the view model under "list", getFilteredData reads it back,
 * getSelected splits it into category ids and a date-type name, and getFilterData applies the date
 * window before the category filter. The result goes to the fragment's setFilteredData.
 */
package com.melralor.announcement.templates.subjectList.ui

import android.view.View
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.ui.AnnouncementViewModel
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FilterLogic(val announcementSubjectListFragment: AnnouncementSubjectListFragment) : FilterViewCommunication {
    /**
     * Stays null until showFilter, so saving and reading filter data are skipped before then.
     */
    private var viewModel: AnnouncementViewModel? = null
    /**
     * Both lateinit fields are set only by showFilter; calling filterClickOutside or filterAction
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var filterLayout: FilterLayout
    private lateinit var currentAnnouncementList: List<AnnouncementList>

    private fun getFilterData(
        selectedFilterData: FilterMutableData,
        data: List<AnnouncementList>,
    ): List<AnnouncementList> {
        val (categoryIds, filterDateType) = getSelected(selectedFilterData)
        // The date type is matched against enum names; an empty string (no date group) or any
        // other name yields an empty list. Example: ids ["a"] with THISWEEK keeps items from the
        // current week whose catId is "a".
        return when {
            filterDateType == FilterDate.DateFilter.ANYTIME.name -> {
                getCategoryFilteredList(categoryIds, data)
            }
            filterDateType == FilterDate.DateFilter.TODAY.name -> {
                getCategoryFilteredList(categoryIds, getFilterByToday(data))
            }
            filterDateType == FilterDate.DateFilter.THISWEEK.name -> {
                getCategoryFilteredList(categoryIds, getFilteredListByThisWeek(data))
            }
            filterDateType == FilterDate.DateFilter.THISMONTH.name -> {
                getCategoryFilteredList(categoryIds, getFilteredListByThisMonth(data))
            }
            else -> {
                emptyList()
            }
        }
    }

    private fun getFilteredListByThisMonth(data: List<AnnouncementList>): List<AnnouncementList> {
        val todayMonth = getCurrentMonthofYear()
        val filterList = mutableListOf<AnnouncementList>()
        data.forEach {
            // Both keys are unpadded month plus year, e.g. March 2024 gives "3 2024" on each side;
            // a null publishedDate throws here.
            if (reformatUtcDate(it.publishedDate!!,"M yyyy") == todayMonth) {
                filterList.add(it)
            }
        }
        return filterList
    }

    private fun getFilteredListByThisWeek(data: List<AnnouncementList>): List<AnnouncementList> {
        // Week numbers are compared as strings, and the year must match too, so week 5 of another
        // year is not kept.
        val currentWeek = getCurrentWeekCount().toString()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        val filterList = mutableListOf<AnnouncementList>()
        data.forEach {
            val itemWeek = reformatUtcDate(it.publishedDate!!,"w")
            val itemYear = reformatUtcDate(it.publishedDate!!,"yyyy")

            if (itemYear == currentYear && itemWeek == currentWeek) {
                filterList.add(it)
            }
        }
        return filterList
    }

    private fun getFilterByToday(data: List<AnnouncementList>): List<AnnouncementList> {
        val filterList = mutableListOf<AnnouncementList>()
        data.forEach {
            val todayDate = getCustomDate(Date())
            if (isToday(todayDate, it.publishedDate!!)) {
                filterList.add(it)
            }
        }
        return filterList
    }

    private fun getCategoryFilteredList(
        categoryIds: List<String>,
        data: List<AnnouncementList>
    ): List<AnnouncementList> {
        var filterList = data
        // An empty id list means no category restriction and returns the input list itself.
        if (categoryIds.isNotEmpty()) {
            val list = mutableListOf<AnnouncementList>()
            for (item in data) {
                // An item with a null category is excluded whenever ids are given.
                if (item.category?.catId in categoryIds) {
                    list.add(item)
                }
            }
            filterList = list
        }
        return filterList
    }

    private fun getSelected(data: FilterMutableData?): Pair<List<String>, String> {
        var categoryIds = mutableListOf<String>()
        var filterDateType = ""
        // Each group is classified by its first item's isCategory flag: category groups add all
        // their selected ids, while a date group sets the type to its first selected id, so a
        // later date group overwrites an earlier one and a date group with nothing selected
        // throws.
        data?.filterList?.forEach {
            val list = getData(it.filters)
            when (it.filters?.firstOrNull()?.isCategory == true) {
                true -> {
                    categoryIds.addAll(list)
                }
                false -> {
                    filterDateType = list[0]
                }
            }
        }
        return Pair(categoryIds, filterDateType)
    }

    /**
     * Category items and all other items contribute their id.
     */
    private fun getData(filterList: List<FilterItem>?): List<String> {
        val list = mutableListOf<String>()
        filterList?.forEach {
            if (it.isSelected) {
                list.add(
                    when (it.isCategory) {
                        true -> {
                            it.id
                        }
                        else -> {
                            it.id
                        }
                    }
                )
            }
        }
        return list
    }

    /**
     * The 'Z' is a literal and no time zone is set, so the string is parsed as device-local time.
     */
    private fun getFormattedDate(dateInUTC: String): Date {
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
        ).parse(dateInUTC)
    }

    private fun getCustomDate(result: Date): String {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
        )
        sdf.timeZone = TimeZone.getTimeZone("UTC") // Prevent local TimeZone.
        return sdf.format(result)
    }

    private fun getCurrentWeekCount(): Int = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
    private fun getCurrentMonthofYear(): String {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1: March 2024 yields "3 2024".
        return (calendar.get(Calendar.MONTH) + 1).toString() + " " + calendar.get(Calendar.YEAR)
    }

    private fun isToday(currentDate: String, compareDate: String): Boolean {
        // The published date is parsed, re-formatted with the application locale, passed through
        // getDate, and finally its yyyy-MM-dd day string is compared with today's.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AndroidApplication.applicationContext().getLocale())
        val currentDate = Date()
        val convertedLocalDate = sdf.format(getFormattedDate(compareDate))
        val compareDate = getDate(convertedLocalDate.toString())
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        val todayString = fmt.format(currentDate)
        val compareString = fmt.format(compareDate)
        return todayString.compareTo(compareString) == 0
    }

    private fun reformatUtcDate(dateInUTC: String,outputFormat:String): String {
        // Parsing and formatting both use UTC, so the output shows UTC fields:
        // "2024-03-05T23:30:00.000Z" with "M yyyy" gives "3 2024".
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.parse(dateInUTC)

        val tz = TimeZone.getTimeZone("UTC")
        val df = SimpleDateFormat(outputFormat, Locale.getDefault())
        df.timeZone = tz
        return df.format(date)
    }

    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: AnnouncementViewModel,
        currentAnnouncementList: List<AnnouncementList>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentAnnouncementList = currentAnnouncementList
        filterLayout.visibility = View.VISIBLE


        // The panel starts from the selection last saved under "list" and reports back through
        // this object.
        filterLayout.setUpFilterView(
            announcementSubjectListFragment.getSaveFilterData("list"),
            announcementSubjectListFragment.templateController.moduleController.moduleId,
            announcementSubjectListFragment.templateId,
            announcementSubjectListFragment.getString("clearFilter"),
            announcementSubjectListFragment.getString("filterTitle"),
            announcementSubjectListFragment.getString("applyFilter"),
            announcementSubjectListFragment.getImage("tickicon"),
            this
        )
    }

    override fun filterAction(
        isClear: Boolean,
        data: FilterMutableData
    ) {
        // isClear is not read; the saved selection is read back and always applied to the list
        // given to showFilter, not to an earlier filtered result.
        viewModel?.saveFilterData("list", data)
        announcementSubjectListFragment.setFilteredData(getFilteredData(currentAnnouncementList).toMutableList())
    }

    override fun filterClickOutside() {
        filterLayout.visibility = View.GONE

    }

    private fun getFilteredData(currentDocumentData: List<AnnouncementList>): List<AnnouncementList> {
        var returnList = currentDocumentData

        // With no saved selection the list is returned unfiltered.
        viewModel?.getFilterData("list")?.let {
            returnList = getFilterData(
                it,
                currentDocumentData
            )
        }

        return returnList
    }


}
