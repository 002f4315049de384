package com.melralor.core.ui.components.filter

import com.melralor.core.implementations.MooFragment

/**
 * FilterDate is an object that provides data and structure for implementing date filters.
 * It encapsulates the date filter options and their respective IDs, which can be used for filtering purposes.
 *
 * This object contains:
 * - A list of available date filter options, such as "Anytime", "Today", "This Week", and "This Month".
 */
object FilterDate {

    /**
     * DateFilter is an enumeration that defines predefined date filter options.
     * Each option corresponds to a specific time period, allowing the user to filter data accordingly.
     *
     * The filter options included are:
     * - ANYTIME: Filters data without any specific time constraint.
     * - TODAY: Filters data to show only what occurred today.
     * - THISWEEK: Filters data to show entries from the current week.
     * - THISMONTH: Filters data to show entries from the current month.
     */
    enum class DateFilter {
        ANYTIME,
        TODAY,
        THISWEEK,
        THISMONTH,
    }

    /**
     * Each item's id is the DateFilter constant name, so renaming a constant changes the id that
     * selection is matched on.
     */
    fun getFilterDateData(mooFragment: MooFragment): FilterData {
        // Labels come from string keys, not from the enum, so the shown text and the id can change
        // independently.
        val filterData =
            mutableListOf(
                // For "Anytime"
                FilterItem(mooFragment.getString("anyTime"), DateFilter.ANYTIME.name),
                // For "Today"
                FilterItem(mooFragment.getString("today"), DateFilter.TODAY.name),
                // For "This Week"
                FilterItem(mooFragment.getString("thisWeek"), DateFilter.THISWEEK.name),
                // For "This Month"
                FilterItem(mooFragment.getString("thisMonth"), DateFilter.THISMONTH.name),
            )
        // Items appear in list order, with ANYTIME first, and the section title comes from the
        // "date" string.
        return FilterData(mooFragment.getString("date"), filterData)
    }
}
