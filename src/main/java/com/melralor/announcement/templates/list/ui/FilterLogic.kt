/*
 * Narrows a list of announcements by the category and date choices that are saved in the view
 * model under the key "list". showFilter must run first: it stores the layout, the view model and
 * the list, shows the layout, and registers this object as the layout's callback. When the layout
 * reports an action through filterAction, the choices are saved, the stored list is filtered
 * again, and the result goes back to the fragment. Filtering splits the saved groups into category
 * ids and one date option, then cuts the list first by date and then by category.
 */
package com.melralor.announcement.templates.list.ui

import android.view.View
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.ui.AnnouncementViewModel
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.getDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FilterLogic(val announcementListFragment: AnnouncementListFragment) :
    FilterViewCommunication {
    /**
     * Set only in showFilter, and filterAction reads it, so filterAction cannot run before
     * showFilter.
     */
    private lateinit var currentAnnouncementList: List<AnnouncementList>
    private lateinit var filterLayout: FilterLayout
    /**
     * Stays null until showFilter runs; while it is null, filterAction saves nothing and
     * getFilteredData returns its input unchanged.
     */
    private var viewModel: AnnouncementViewModel? = null
    /**
     * The date option is matched against the enum names. An unmatched value, including the "" left
     * when no date group exists, gives an empty list. For example, a date option of "TODAY" with
     * categories ["7"] gives only today's items whose category id is "7".
     */
    private fun getFilterData(filterMutableData: FilterMutableData?, mainList: List<AnnouncementList>): List<AnnouncementList> {
        val selectedFilter = getSelected(filterMutableData)
        val catList = selectedFilter.first //categoryList
        val dateFilterList = selectedFilter.second //DateList
        return if (dateFilterList == FilterDate.DateFilter.ANYTIME.name) {
            getCategoryFilteredList(catList, mainList)
        } else if (dateFilterList == FilterDate.DateFilter.TODAY.name) {
            getCategoryFilteredList(catList, getFilterByToday(mainList))
        } else if (dateFilterList == FilterDate.DateFilter.THISWEEK.name) {
            getCategoryFilteredList(catList, getFilteredListByThisWeek(mainList))
        } else if (dateFilterList == FilterDate.DateFilter.THISMONTH.name) {
            getCategoryFilteredList(catList, getFilteredListByThisMonth(mainList))
        } else {
            arrayListOf()
        }
    }

    /**
     * Both sides use the form "month year", with the month unpadded (the third month gives "3",
     * not "03"), so the strings compare equal only for the same month and year. The published side
     * is read in UTC and the current side in the device's zone.
     */
    private fun getFilteredListByThisMonth(mainList: List<AnnouncementList>): List<AnnouncementList> {
        val filteredList = arrayListOf<AnnouncementList>()
        val thisMonth = getCurrentMonthofYear()
        mainList.forEach {
            // A null publishedDate throws here, as it also does in the week and today filters.
            val formattedPublishedDate = reformatUtcDate(
                it.publishedDate!!,
                "M yyyy"
            )
            if (formattedPublishedDate == thisMonth)
                filteredList.add(it)
        }
        return filteredList

    }

    /**
     * Week numbers come from pattern "w" and from Calendar.WEEK_OF_YEAR, so both follow the
     * default locale's week rules. The year check stops a matching week number from another year
     * from passing.
     */
    private fun getFilteredListByThisWeek(mainList: List<AnnouncementList>): List<AnnouncementList> {
        val filteredList = arrayListOf<AnnouncementList>()
        val thisWeek = getCurrentWeekCount().toString()
        val thisYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        mainList.forEach {
            val publishedWeek = reformatUtcDate(
                it.publishedDate!!,
                "w"
            )
            val publishedYear = reformatUtcDate(
                it.publishedDate!!,
                "yyyy"
            )
            if (publishedYear == thisYear && publishedWeek == thisWeek)
                filteredList.add(it)
        }
        return filteredList
    }

    private fun getFilterByToday(mainList: List<AnnouncementList>): List<AnnouncementList> {
        val filteredList = arrayListOf<AnnouncementList>()
        mainList.forEach {
            val currentDate = getCustomDate(Date())
            // Each item is kept when its calendar day equals the current day, as computed by
            // isToday.
            if (isToday(currentDate, it.publishedDate!!))
                filteredList.add(it)
        }
        return filteredList
    }

    /**
     * An empty category list keeps every item. Otherwise an item stays only if its category id is
     * listed, so items with a null category are dropped.
     */
    private fun getCategoryFilteredList(catList: List<String>, mainList: List<AnnouncementList>): List<AnnouncementList> {
        var filteredList = mainList
        if (catList.isNotEmpty()) {
            filteredList = mainList.filter { catList.contains(it.category?.catId) }
        }
        return filteredList
    }

    /**
     * Every category group adds its selected ids. Each other group overwrites the date value, so
     * the last such group wins.
     */
    private fun getSelected(filterMutableData: FilterMutableData?): Pair<List<String>, String> {
        val selectedCatArrayList = arrayListOf<String>()
        var selectedDates = ""
        filterMutableData?.filterList?.forEach {
            // Category groups collect every selected id; any other group holds the date choice
            if (!it.filters.isNullOrEmpty() && it.filters!![0].isCategory) {
                selectedCatArrayList.addAll(getData(it.filters))
            } else {
                // A date group needs at least one selected item, or the [0] index throws.
                selectedDates = getData(it.filters)[0]
            }
        }
        return Pair(selectedCatArrayList, selectedDates)
    }

    /**
     * Returns the ids of the selected items in list order, or an empty list when filters is null.
     */
    private fun getData(filters: List<FilterItem>?): List<String> {
        val filterData = arrayListOf<String>()
        filters?.forEach {
            if (it.isSelected) {
                if (it.isCategory) {
                    filterData.add(it.id)
                } else {
                    filterData.add(it.id)
                }
            }
        }
        return filterData
    }



    /**
     * No time zone is set, so the text is read in the device's default zone, and the quoted 'Z' is
     * only matched as a literal.
     */
    private fun getFormattedDate(dateInUTC: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        return sdf.parse(dateInUTC)
    }

    /**
     * Writes the instant as a UTC timestamp in the same pattern that the parsers expect.
     */
    private fun getCustomDate(result: Date): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(result)
    }

    private fun getCurrentWeekCount(): Int {
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * Calendar months start at zero, so 1 is added to match the "M" output of reformatUtcDate.
     */
    private fun getCurrentMonthofYear(): String {
        return Calendar.getInstance()
            .run { "${get(Calendar.MONTH) + 1} ${get(Calendar.YEAR)}" }
    }

    /**
     * The published time is parsed and reformatted, then turned back into a date by getDate. Its
     * yyyy-MM-dd form is compared with today's date in the default zone.
     */
    private fun isToday(currentDate: String, compareDate: String): Boolean {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val sdf = SimpleDateFormat(pattern, AndroidApplication.applicationContext().getLocale())
        val today = Date()
        val convertedLocalDate = sdf.format(getFormattedDate(compareDate))
        val dateCompare = getDate(convertedLocalDate)
        val dayFormat = SimpleDateFormat("yyyy-MM-dd")
        val todayDate = dayFormat.format(today)
        val dateCompareObj = dayFormat.format(dateCompare)
        return (todayDate.compareTo(dateCompareObj) == 0)
    }

    /**
     * The input is parsed and the output is formatted in UTC, so the fields come from the UTC
     * calendar and not the device's.
     */
    private fun reformatUtcDate(dateInUTC: String, outputFormat: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val result = sdf.parse(dateInUTC)
        val formatter = SimpleDateFormat(outputFormat, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(result)
    }

    fun showFilter(
        filterLayout: FilterLayout,
        viewModel: AnnouncementViewModel,
        currentAnnouncementList: List<AnnouncementList>
    ) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentAnnouncementList = currentAnnouncementList
        // The layout is made visible before setUpFilterView fills it from the saved "list" data
        // and the fragment's strings and icon.
        filterLayout.visibility = View.VISIBLE
        filterLayout.setUpFilterView(
            filterMutableData = announcementListFragment.getSaveFilterData("list"),
            moduleId = announcementListFragment.templateController.moduleController.moduleId,
            templateId = announcementListFragment.templateId,
            clearText = announcementListFragment.getString("clearFilter"),
            filterText = announcementListFragment.getString("filterTitle"),
            applyString = announcementListFragment.getString("applyFilter"),
            checkIcon = announcementListFragment.getImage("tickicon"),
            filterViewCommunication = this
        )
    }

    /**
     * The clear and apply actions take the same path: the layout's data is saved, then the list
     * stored by showFilter is filtered again.
     */
    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        viewModel?.saveFilterData("list", data)
        announcementListFragment.setFilteredData(getFilteredData(currentAnnouncementList))
    }

    /**
     * Only hides the layout; saved choices and the shown list stay as they are.
     */
    override fun filterClickOutside() {

        filterLayout.visibility = View.GONE
    }

    /**
     * The fragment can call this to apply the saved filter to fresh data. With no saved filter,
     * the input is returned as is.
     */
    fun getFilteredData(currentDocumentData: List<AnnouncementList>): List<AnnouncementList> {
        val filterData = viewModel?.getFilterData("list")
        return if (filterData != null) {
            getFilterData(filterData, currentDocumentData)
        } else {
            currentDocumentData
        }
    }


}
