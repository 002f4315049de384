/*
 * Converts a class-schedule payload into MyClassesData. The result is built from the weeks, the
 * configuration, three class lists (list, onlineList, networkList) and optional filter data, and
 * each part goes through its own private mapper. The three class lists share userClassListMapper,
 * which turns a null list into an empty one. Row headers, alerts, more-details, program context
 * and filter data stay null when absent, so null and empty remain distinct for those. Every filter
 * item is created with the same fixed pair of flags, false then true.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Alert
import com.melralor.supportstaff.module.data.Colors
import com.melralor.supportstaff.module.data.ColumnsHeaderKeys
import com.melralor.supportstaff.module.data.Configuration
import com.melralor.supportstaff.module.data.Header
import com.melralor.supportstaff.module.data.MoreDetail
import com.melralor.supportstaff.module.data.MyClassesData
import com.melralor.supportstaff.module.data.ProgramContext
import com.melralor.supportstaff.module.data.UserClass
import com.melralor.supportstaff.module.data.Weeks

import kotlinx.serialization.json.JsonObject

class MyClassesListDataMapper : Mapper<MyClassesListApi.DataZ, MyClassesData>() {

    /**
     * MyClassesData takes its arguments by position, so the order here (weeks, configuration,
     * regular, online and network classes, then filters) must match its constructor.
     */
    override fun mapFrom(from: MyClassesListApi.DataZ): MyClassesData {

        return MyClassesData(
            mapWeeks(from.weeks),
            mapConfig(from.configuration),
            userClassListMapper(from.list),
            userClassListMapper(from.onlineList),
            userClassListMapper(from.networkList),
            mapFilterData(from.filterData)
        )
    }

    private fun mapConfig(from: MyClassesListApi.ConfigurationZ): Configuration {
        return Configuration(
            mapHeadersKeys(from.columnsHeaderKeys),
            startTime = from.startTime,
            endTime = from.endTime,
            separators = from.separators,
            rowHeaderType = from.rowHeaderType,
            rowHeaders = mapRowHeaders(from.rowHeaders)
        )
    }

    /**
     * Appends one ColumnsHeaderKeys per label/value pair in source order. The parameter type does
     * not accept a null list.
     */
    private fun mapHeadersKeys(from: List<MyClassesListApi.ColumnsHeaderKeysZ>): List<ColumnsHeaderKeys> {
        val headers = arrayListOf<ColumnsHeaderKeys>()

        from.map {
            headers.add(ColumnsHeaderKeys(it.label, it.value))
        }

        return headers
    }

    /**
     * A null input returns null rather than an empty list. Each Header gets the start time, the
     * end time and typeData's label, or null for the label when typeData is missing.
     */
    private fun mapRowHeaders(rowHeaders: List<MyClassesListApi.Header>?): List<Header>? {
        if (rowHeaders == null) {
            return null
        }

        val headers = arrayListOf<Header>()

        rowHeaders.forEach {
            headers.add(
                Header(
                    it.startTime, it.endTime, it.typeData?.label
                )
            )
        }

        return headers
    }

    /**
     * A null input gives a fresh empty list. Otherwise each class is mapped one to one in source
     * order through userClassMapper.
     */
    private fun userClassListMapper(from: List<MyClassesListApi.UserClassZ>?): List<UserClass> {
        val userClasses = arrayListOf<UserClass>()

        if (from == null) {
            return arrayListOf()
        }

        from.map {
            userClasses.add(
                userClassMapper(it)
            )
        }

        return userClasses
    }

    /**
     * Colors is rebuilt from the four colour fields of from.colors. The subject context and its
     * nested program context are mapped separately and passed as two arguments. Context, events
     * and the remaining scalar fields are passed through unchanged.
     */
    private fun userClassMapper(from: MyClassesListApi.UserClassZ): UserClass {
        return UserClass(
            from.checkInAllowed,
            from.columnIndex,
            from.colors.let { it ->
                Colors(
                    from.colors.background,
                    from.colors.separator_color,
                    from.colors.border_color,
                    from.colors.text
                )
            },
            from.startTime,
            from.endTime,
            from.day,
            from.type,
            from.location,
            from.context,
            from.section,
            from.message,
            mapAlert(from.alerts),
            from.events,
            mapMoreDetails(from.moreDetails),
            mapSubjectContext(from.subjectContext),
            mapProgramContext(from.subjectContext.programContext),
            from.upComing,
            from.upComingDifference,
            from.typeId
        )
    }

    /**
     * A null input returns null without calling MooContext.parseContext. Otherwise the JSON object
     * is parsed with null as the second argument.
     */
    private fun mapContext(context: JsonObject?): MooContext? {
        return context?.let { MooContext.parseContext(it, null) }
    }

    /**
     * A null input stays null. Otherwise each key/value pair becomes a MoreDetail in source order.
     */
    private fun mapMoreDetails(from: List<MyClassesListApi.MoreDetailZ>?): List<MoreDetail>? {
        if (from == null) {
            return null
        }

        val moreDetail = arrayListOf<MoreDetail>()

        from.map {
            moreDetail.add(MoreDetail(it.key, it.value))
        }

        return moreDetail
    }

    /**
     * A null input stays null. Otherwise each alert's message and date are copied in source order.
     */
    private fun mapAlert(from: List<MyClassesListApi.AlertZ>?): List<Alert>? {
        if (from == null) {
            return null
        }
        val alerts = arrayListOf<Alert>()

        from.map {
            alerts.add(
                Alert(
                    it.message,
                    it.date
                )
            )
        }

        return alerts
    }

    /**
     * Builds the core SubjectContext from five fields only. The program context is handled by
     * mapProgramContext.
     */
    private fun mapSubjectContext(from: MyClassesListApi.SubjectContextZ): SubjectContext {
        return SubjectContext(
            from.mooSubjectToken, from.name, from.displayCode, from.style, from.modality
        )

    }

    /**
     * This is the module's own ProgramContext, whose constructor order is name, term, token. A
     * null input gives null.
     */
    private fun mapProgramContext(from: MyClassesListApi.ProgramContextZ?): ProgramContext? {

        if (from == null) {
            return null
        }

        return ProgramContext(
            from.name, from.term, from.mooProgramToken
        )
    }

    private fun mapWeeks(from: MyClassesListApi.WeeksZ): Weeks {
        return Weeks(
            from.previousWeek, from.currentWeek, from.nextWeek, from.week
        )
    }

    /**
     * A missing filter block gives null, not an empty FilterData.
     */
    private fun mapFilterData(from: MyClassesListApi.FilterDataZ?): FilterData? {
        if (from == null) {
            return null
        }

        return FilterData(
            from.title,
            mapFilterListItem(from.categoryList)
        )
    }

    private fun mapFilterListItem(from: List<MyClassesListApi.FilterItemZ>): List<FilterItem> {
        val filterItems = arrayListOf<FilterItem>()

        from.map {
            filterItems.add(
                mapFilterItem(it)
            )
        }

        return filterItems
    }

    /**
     * Category name, id and colour code are copied. The last two arguments are always false and
     * true, whatever the payload holds.
     */
    private fun mapFilterItem(from: MyClassesListApi.FilterItemZ): FilterItem {
        return FilterItem(
            from.categoryName,
            from.categoryId,
            from.colorCode,
            false,
            true
        )
    }
}
