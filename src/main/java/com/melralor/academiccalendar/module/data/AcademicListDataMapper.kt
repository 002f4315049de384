/*
 * Converts the calendar list API response into AcademicData: a flat list of calendars with their
 * events, the category filter, and a plotting matrix. For the matrix, each event is expanded into
 * one entry per day it spans. Those entries are sorted and grouped by UTC day, and the days are
 * then grouped by month, flagging the month that contains the current time. Timestamps are handled
 * as UTC strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', formatted and parsed with the app
 * locale.
 */
package com.melralor.academiccalendar.module.data

import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.getLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

internal class AcademicListDataMapper : Mapper<ListApi.DataListZ, AcademicData>() {
    override fun mapFrom(from: ListApi.DataListZ): AcademicData =
        AcademicData(
            mapAcademicCalendarEvent(from.academicCalendarList),
            mapFilterData(from.filterData),
            mapPlotingMatrix(from.academicCalendarList)
        )

    private fun mapPlotingMatrix(from: List<ListApi.AcademicCalendarListZ>?): PlottingMatrix {
        return PlottingMatrix(calendarType = mapCalendarType(from))
    }

    /**
     * Builds one CalendarType per calendar, using its title as the id; a null or empty input
     * yields an empty list.
     */
    private fun mapCalendarType(from: List<ListApi.AcademicCalendarListZ>?): List<CalendarType> {
        val calendarType = mutableListOf<CalendarType>()
        if (!from.isNullOrEmpty()) {
            from.forEach {
                val dayEventList = getDateWiseEventList(it.eventList)
                calendarType.add(
                    CalendarType(
                        id = it.title,
                        dateWiseEventList = dayEventList,
                        monthEventList = getMonthEventList(dayEventList)
                    )
                )
            }
        }
        return calendarType
    }

    /**
     * groupBy keeps first-appearance order, so months come out in the same order as the sorted day
     * list. isCurrentMonth is true for the group whose localized month and year text equals that
     * of the present moment in UTC.
     */
    private fun getMonthEventList(dayEventList: List<DateWiseEvent>): List<MonthWiseEvent> {
        val currentDate = getCustomDate(Date()).reformatUtcDate(outputFormat = "MMMM yyyy")
        val monthWiseEvent = mutableListOf<MonthWiseEvent>()
        val list = dayEventList.groupBy { it.date.reformatUtcDate(outputFormat = "MMMM yyyy") }
        list.entries.forEach {
            monthWiseEvent.add(
                MonthWiseEvent(
                    date = it.key,
                    events = it.value,
                    isCurrentMonth = (currentDate == it.key)
                )
            )
        }
        return monthWiseEvent
    }

    /**
     * Returns, per event id, a map from each covered day's timestamp to a copy of the event;
     * events sharing an id keep only the last one's days. The grouping by start day only sets the
     * order in which events are visited.
     */
    private fun mapDateWiseEventList(from: List<ListApi.EventListZ>): HashMap<String, Map<String, EventList>> {
        val eventListHashMap = HashMap<String, Map<String, EventList>>()
        val groupedBy =
            from.groupBy { it.eventStartDate.reformatUtcDate(outputFormat = "yyyy-MM-dd") }
        if (groupedBy.isNotEmpty()) {
            groupedBy.entries.forEach { item ->
                item.value.forEach { event ->
                    val startDate =
                        event.eventStartDate.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val endDate =
                        event.eventEndDate.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val dateRange = getDayRange(startDate, endDate)
                    val eventDateWiseEvent = mutableMapOf<String, EventList>()
                    dateRange.forEach {
                        eventDateWiseEvent[it] = EventList(
                            eventId = event.eventId,
                            eventTitle = event.eventTitle,
                            eventDescription = event.eventDescription,
                            eventStartDate = event.eventStartDate,
                            eventEndDate = event.eventEndDate,
                            category = Category(
                                event.category?.categoryId,
                                event.category?.categoryName,
                                event.category?.colorCode,
                            )
                        )
                    }
                    eventListHashMap[event.eventId] = eventDateWiseEvent
                }
            }
        }
        return eventListHashMap
    }

    /**
     * Flattens the per-event maps into day and event pairs, then sorts them by timestamp string,
     * which for this fixed-width UTC pattern matches time order.
     */
    private fun getDateWiseEventList(from: List<ListApi.EventListZ>): List<DateWiseEvent> {
        val eventListHashMap = mapDateWiseEventList(from)
        val list = mutableListOf<DateWiseEvent>()

        val dayList1 = mutableListOf<DateWiseEvent1>()
        val dayList = mutableListOf<DateWiseEvent1>()

        eventListHashMap.forEach { eventListMap ->
            eventListMap.value.forEach {
                dayList1.add(DateWiseEvent1(date = it.key, eventList = it.value))
            }
        }
        dayList.addAll(dayList1)
        if (dayList1.size > 1) {
            dayList1.sortBy {
                it.date
            }
       }

        // groupBy keeps the sorted order, so for an event A on the 3rd and 4th and an event B on
        // the 4th, the result is the 3rd with A, then the 4th with A and B.
        val groupedList =
            dayList1.groupBy {
                it.date.reformatUtcDate(outputFormat = "yyyy-MM-dd")
            }

        groupedList.entries.forEach { item ->
            val eventListItem = mutableListOf<EventList>()
            var date = ""
            item.value.forEach { event ->
                date = event.date
                eventListItem.add(event.eventList)
            }
            list.add(DateWiseEvent(date = date, eventList = eventListItem))
        }
        return list
    }

    private fun mapFilterData(from: ListApi.FilterDataZ?): FilterData? {
        if (from == null) return null
        return FilterData(
            title = from.title,
            categoryList = mapFilterListItem(from.categoryList)
        )
    }

    private fun mapFilterListItem(from: List<ListApi.FilterItemZ>): List<FilterItem> {
        val filterList = mutableListOf<FilterItem>()
        from.forEach {
            filterList.add(mapFilterItem(it))
        }
        return filterList
    }

    /**
     * Every category starts selected.
     */
    private fun mapFilterItem(from: ListApi.FilterItemZ): FilterItem {
        return FilterItem(
            title = from.categoryName,
            id = from.categoryId,
            hexCode = from.colorCode,
            isSelected = true
        )
    }

    /**
     * Keeps the API's calendar and event order; null or empty lists become empty lists, and a
     * missing category gives a Category with all null fields.
     */
    private fun mapAcademicCalendarEvent(from: List<ListApi.AcademicCalendarListZ>?): List<AcademicCalendarItem> {
        val academicCalendarList = mutableListOf<AcademicCalendarItem>()
        if (!from.isNullOrEmpty()) {
            from.forEach { academicCalendarListZ ->
                academicCalendarList.add(
                    AcademicCalendarItem(
                        title = academicCalendarListZ.title,
                        id = academicCalendarListZ.id,
                        eventList = mapEventList(academicCalendarListZ.eventList)
                    )
                )
            }
        }
        return academicCalendarList
    }

    private fun mapEventList(from: List<ListApi.EventListZ>?): List<EventList> {
        val academicCalendarList = mutableListOf<EventList>()
        if (!from.isNullOrEmpty()) {
            from.forEach { eventListZ ->
                academicCalendarList.add(
                    EventList(
                        eventId = eventListZ.eventId,
                        eventTitle = eventListZ.eventTitle,
                        eventDescription = eventListZ.eventDescription,
                        eventStartDate = eventListZ.eventStartDate,
                        eventEndDate = eventListZ.eventEndDate,
                        category = Category(
                            eventListZ.category?.categoryId,
                            eventListZ.category?.categoryName,
                            eventListZ.category?.colorCode,
                        )
                    )
                )
            }
        }
        return academicCalendarList
    }

    /**
     * Parses in UTC; a string that does not match the pattern makes parse throw ParseException,
     * which is not caught here.
     */
    private fun String.toDate(dateFormat: String): Date {
        val parser = SimpleDateFormat(dateFormat, AndroidApplication.applicationContext().getLocale())
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return parser.parse(this)
    }

    /**
     * Only accepts the full UTC timestamp pattern; parsing and formatting both in UTC keeps the
     * day from shifting with the device's time zone.
     */
    private fun String.reformatUtcDate(outputFormat: String): String {
        val dateUTC =
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                AndroidApplication.applicationContext().getLocale()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
        val result =
            SimpleDateFormat(outputFormat, AndroidApplication.applicationContext().getLocale()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(dateUTC)
        return result
    }

    /**
     * Steps forward by adding one calendar day in the default time zone, collecting each step
     * while it is before or equal to the end. A start on the 3rd at 10:00 and an end on the 5th at
     * 09:00 gives the 3rd and 4th at 10:00, since the 5th at 10:00 is past the end. An end earlier
     * than the start gives an empty list.
     */
    private fun getDayRange(startDate: Date, endDate: Date): List<String> {
        val dayRangeList = mutableListOf<String>()
        val calendarStart: Calendar = GregorianCalendar()
        calendarStart.time = startDate
        val calendarEnd: Calendar = GregorianCalendar()
        calendarEnd.time = endDate
        while (
            calendarStart.after(startDate) || (calendarStart == startDate)
            || calendarStart.before(calendarEnd) || (calendarStart == calendarEnd)
        ) {
            // Formatted back to the same UTC timestamp pattern, so reformatUtcDate can reparse it.
            calendarStart.time.let { dayRangeList.add(getCustomDate(it)) }
            calendarStart.add(Calendar.DATE, 1)
        }
        return dayRangeList
    }

    /**
     * Formats a Date back into the UTC timestamp pattern that the rest of this class parses.
     */
    private fun getCustomDate(result: Date): String {
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            AndroidApplication.applicationContext().getLocale()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return formatter.format(result)
    }
}
