/*
 * Filters a news list by the date option chosen in a FilterLayout and passes the result back to
 * NewsListFragment. showFilter stores the layout, the view model and the current list, then opens
 * the layout. The layout calls back filterAction when the filter is applied and filterClickOutside
 * to hide itself. filterAction saves the selection and runs getFilteredData, which reads the saved
 * filter, takes the date option through getSelected and getData, and routes to the today,
 * this-week or this-month filter. Each of these compares an item's publishedDate timestamp string
 * with the current time, using SimpleDateFormat and Calendar.
 */
package com.melralor.news.templates.list.ui

import android.view.View
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.filter.FilterViewCommunication
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getLocale
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.ui.NewsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class FilterLogic(val newsListFragment: NewsListFragment): FilterViewCommunication {

    /**
     * Only showFilter sets this field. filterAction saves through it with a safe call, so before
     * showFilter runs nothing is saved.
     */
    private var viewModel: NewsViewModel? = null
    /**
     * filterLayout and currentNewsList are lateinit and only showFilter assigns them, so calling
     * filterAction or filterClickOutside first throws UninitializedPropertyAccessException.
     */
    private lateinit var filterLayout: FilterLayout
    private lateinit var currentNewsList: List<NewsList>

    private fun getFilterData(data: FilterMutableData, mainList: List<NewsList>): List<NewsList> {
        // Only the date id, the second element of the pair, decides the result. ANYTIME returns
        // mainList itself. An id that matches none of the four names, including the default left
        // when there is no non-category group, gives an empty list. For example, a selected id of
        // THISWEEK goes to getFilteredListByThisWeek.
        val selectedData = getSelected(data)
        return if(selectedData.second == FilterDate.DateFilter.ANYTIME.name) mainList
        else if(selectedData.second == FilterDate.DateFilter.TODAY.name ) getFilterByToday(mainList)
        else if(selectedData.second == FilterDate.DateFilter.THISWEEK.name) getFilteredListByThisWeek(mainList)
        else if(selectedData.second == FilterDate.DateFilter.THISMONTH.name) getFilteredListByThisMonth(mainList)
        else arrayListOf()
    }

    private fun getFilteredListByThisMonth(mainList: List<NewsList>): List<NewsList> {
        // Calendar.MONTH counts from zero, so getCurrentMonthofYear adds one to match the unpadded
        // "M" pattern. A month index of 2 becomes "3" followed by the year, which is the same
        // string an item published in that month formats to.
        val currentMonth = getCurrentMonthofYear()
        val list = arrayListOf<NewsList>()
        mainList.forEach {
            // publishedDate!! throws for any item without a date, both here and in the week and
            // today filters.
            val month = reformatUtcDate(it.publishedDate!!, "M yyyy")
            if(month == currentMonth) list.add(it)
        }
        return list
    }

    private fun getFilteredListByThisWeek(mainList: List<NewsList>): List<NewsList> {
        val currentWeek = getCurrentWeekCount().toString()
        val list = arrayListOf<NewsList>()
        mainList.forEach {
            // Both sides use the default locale's week numbering. The same week number less than a
            // week apart is the same week, across a year end too.
            val itemWeek = reformatUtcDate (it.publishedDate!!, "w")
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which is one week. Because of abs, an
            // item dated up to a week ahead passes, as well as one up to a week old.
            if(itemWeek == currentWeek && abs(Date().time - getDate(it.publishedDate!!)!!.time) < 7 * 24 * 60 * 60 * 1000L) list.add(it)
        }
        return list
    }

    private fun getFilterByToday(mainList: List<NewsList>): List<NewsList> {
        val currentDate = getCustomDate(Date())
        val list = arrayListOf<NewsList>()
        mainList.forEach {
            if(isToday(currentDate,it.publishedDate!!)) list.add(it)
        }
        return list
    }


    // Category filters collect the selected tags; any other filter supplies the selected date option
    private fun getSelected(data: FilterMutableData?): Pair<List<String?>, String>{
        val selectedTagId = ArrayList<String>()
        var selectedDateId = ""
        // getData returns only selected entries, so [0] throws for a non-category group that has
        // nothing selected. When there are several such groups, the last one's id wins.
        data?.filterList?.forEach { filterData ->
            when {
                // The first item's isCategory alone decides the kind of group. isNullOrEmpty
                // guards that [0] access, and a null or empty group goes to the else branch.
                !filterData.filters.isNullOrEmpty() &&
                        filterData.filters[0].isCategory -> {
                    selectedTagId.addAll(getData(filterData.filters))
                }
                else -> selectedDateId = getData(filterData.filters)[0]
            }
        }
        return Pair(selectedTagId,selectedDateId)
    }

    private fun getData(filters: List<FilterItem>?): List<String> {
        val data = ArrayList<String>()
        filters?.forEach {
            if (it.isSelected) {
                // Category items add their name and other items add their id. getFilterData
                // compares that id with the FilterDate.DateFilter names.
                if (it.isCategory) {
                    data.add(it.name)
                } else {
                    data.add(it.id)
                }
            }
        }
        return data
    }

    private fun getFormattedDate(dateInUTC: String): Date{
        // The 'Z' is matched as quoted literal text and no zone is set, so the time fields are
        // read in the default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        return simpleDateFormat.parse(dateInUTC)!!
    }

    private fun getCustomDate(date: Date, inputFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Formats date in UTC with the pattern passed as inputFormat.
        return SimpleDateFormat(inputFormat,Locale.getDefault()).apply {
            timeZone=TimeZone.getTimeZone("UTC")
        }.format(date)
    }

    private fun getCurrentWeekCount(): Int {
        // Calendar.getInstance uses the default zone and locale, so this week number follows the
        // same locale week rules as the "w" pattern in reformatUtcDate.
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
    }

    private fun getCurrentMonthofYear(): String {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        return "${month + 1} $year"
    }

    private fun isToday(currentDate:String, compareDate: String): Boolean {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AndroidApplication.applicationContext().getLocale())

        val today = Date()
        // compareDate is parsed, reformatted in the app locale and parsed back by getDate. Then
        // both dates are cut to yyyy-MM-dd in the default zone, and equal day strings mean the
        // item is from today.
        val compare = getDate(simpleDateFormat.format(getFormattedDate(compareDate)))
        val result = SimpleDateFormat("yyyy-MM-dd")

        return result.format(today).compareTo(result.format(compare)) == 0

    }

    // Parses a UTC timestamp and reformats it with the given pattern in the default time zone
    private fun reformatUtcDate(dateInUTC: String, outputFormat: String): String {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dateobj = utcFormat.parse(dateInUTC)
        // parse throws ParseException for a string that does not match the pattern. dateobj!!
        // throws if parse returns null.
        return SimpleDateFormat(outputFormat, Locale.getDefault()).format(dateobj!!)
    }


    internal fun showFilter(filterLayout: FilterLayout, viewModel: NewsViewModel, currentNewsList: List<NewsList>) {
        this.viewModel = viewModel
        this.filterLayout = filterLayout
        this.currentNewsList = currentNewsList
        // Shows the layout and seeds it with what getSaveFilterData returns for "list". Passing
        // this as filterViewCommunication makes the layout report back to this object.
        filterLayout.visibility = View.VISIBLE
        filterLayout.setUpFilterView(
            filterMutableData = newsListFragment.getSaveFilterData("list"),
            moduleId = newsListFragment.templateController.moduleController.moduleId,
            templateId = newsListFragment.templateId,
            clearText = newsListFragment.getString("clearFilter"),
            filterText = newsListFragment.getString("filterTitle"),
            applyString = newsListFragment.getString("applyFilter"),
            checkIcon = newsListFragment.getImage("tickicon"),
            filterViewCommunication = this
        )
    }

    override fun filterAction(isClear: Boolean, data: FilterMutableData) {
        // The filter is saved before the list is filtered again, because getFilteredData reads it
        // back from newsListFragment.newsViewModel instead of taking data. The list being filtered
        // is the one captured in showFilter.
        viewModel?.saveFilterData("list", data = data)
        newsListFragment.setFilteredData(getFilteredData(currentNewsList).toMutableList())
    }

    override fun filterClickOutside() {
        // Hides the layout without saving or filtering again.
        filterLayout.visibility = View.GONE
    }

    /**
     * Reads the filter saved in the fragment's view model, so a re-created list keeps it. When
     * there is no saved data for "list", the list is returned unfiltered.
     */
    fun getFilteredData(currentDocumentData: List<NewsList>): List<NewsList>{
         // The return inside let leaves the function with the filtered list. The fall-through is
         // reached only when no filter is saved.
         newsListFragment.newsViewModel.getFilterData("list")?.let {
             return getFilterData(it,
                currentDocumentData)
         }
        return currentDocumentData

    }
}
