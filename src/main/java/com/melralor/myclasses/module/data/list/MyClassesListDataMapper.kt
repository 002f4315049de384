/*
 * Converts the API list payload DataZ into the domain MyClassesData, with mapFrom as the single
 * entry point. mapFrom maps the weeks, then passes three class lists through the same
 * userClassListMapper, then maps configuration and filter data, and assembles the result. The
 * helpers keep no state and each builds new objects, so calls need no particular order. Nullable
 * inputs map to null for alerts, details, row headers, program context and filter data. Nullable
 * class lists map to an empty list instead.
 */
package com.melralor.myclasses.module.data.list

import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.myclasses.module.data.Alert
import com.melralor.myclasses.module.data.Colors
import com.melralor.myclasses.module.data.ColumnsHeaderKeys
import com.melralor.myclasses.module.data.Configuration
import com.melralor.myclasses.module.data.Header
import com.melralor.myclasses.module.data.MoreDetail
import com.melralor.myclasses.module.data.MyClassesData
import com.melralor.myclasses.module.data.ProgramContext
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.module.data.Weeks
import kotlinx.serialization.json.JsonObject

internal class MyClassesListDataMapper :
    Mapper<MyClassesListApi.DataZ, MyClassesData>() {

    override fun mapFrom(from: MyClassesListApi.DataZ): MyClassesData {
        val weeks = mapWeeks(from.weeks)
        // All three class lists share one mapper, so a null list from the API becomes an empty
        // list here rather than null.
        val userClassList = userClassListMapper(from.list )
        val userClassListAsynchronous = userClassListMapper(from.onlineList )
        val userClassNetwork = userClassListMapper(from.networkList )

        val configList = mapConfig(from.configuration)
        val filterData = mapFilterData(from.filterData)

        return MyClassesData(
            weeks = weeks,
            configuration = configList,
            list = userClassList,
            onlineList = userClassListAsynchronous,
            networkList = userClassNetwork,
            filterData = filterData
        )
    }

    /**
     * Only the column header keys and row headers are transformed; the times, separators and row
     * header type are passed through unchanged.
     */
    private fun mapConfig(from: MyClassesListApi.ConfigurationZ) = Configuration(
        columnsHeaderKeys = mapHeadersKeys(from.columnsHeaderKeys),
        startTime = from.startTime,
        endTime = from.endTime,
        separators = from.separators,
        rowHeaderType = from.rowHeaderType,
        rowHeaders = mapRowHeaders(from.rowHeaders)
    )

    private fun mapHeadersKeys(from: List<MyClassesListApi.ColumnsHeaderKeysZ>) =
        mutableListOf<ColumnsHeaderKeys>().apply {
            // Each API header key is appended in source order; the value returned by map is not
            // used.
            from.map { add(ColumnsHeaderKeys(it.label, it.value)) }
        }

    /**
     * Returns null when rowHeaders is null, otherwise one Header per entry in the same order; a
     * missing typeData gives that header a null label.
     */
    private fun mapRowHeaders(rowHeaders: List<MyClassesListApi.Header>?): List<com.melralor.myclasses.module.data.Header>? {
        return rowHeaders?.let {
            mutableListOf<Header>().apply {
                it.map { add(Header(startTime = it.startTime, endTime = it.endTime, label = it.typeData?.label)) }
            }

        }
    }

    /**
     * A null input leaves the applied list empty, so callers always get a list, never null; for
     * example a null onlineList yields a list of size 0.
     */
    private fun userClassListMapper(from: List<MyClassesListApi.UserClassZ>?) = mutableListOf<UserClass>().apply {
        from?.map {
            add(
                userClassMapper(it)
            )
        } ?: kotlin.run {
            mutableListOf<UserClass>()
        }
    }

    /**
     * Most fields are copied directly. programContext is read from inside the API subject context,
     * not from a top-level field. The raw context JSON is kept as jsonObject. Colors takes its
     * values by position: background, separator colour, border colour, then text.
     */
    private fun userClassMapper(from: MyClassesListApi.UserClassZ): UserClass = UserClass(
        checkInAllowed = from.checkInAllowed,
        startTime = from.startTime,
        endTime = from.endTime,
        day = from.day,
        type = from.type,
        location = from.location,
        jsonObject = from.context,
        section = from.section,
        message = from.message,
        alerts = mapAlert(from.alerts),
        events = from.events,
        moreDetails = mapMoreDetails(from.moreDetails),
        subjectContext = mapSubjectContext(from.subjectContext),
        programContext = mapProgramContext(from.subjectContext.programContext),
        upComing = from.upComing,
        upComingDifference = from.upComingDifference,
        columnIndex = from.columnIndex,
        colors = Colors(
            from.colors.background,
            from.colors.separator_color,
            from.colors.border_color,
            from.colors.text
        ),
        typeId = from.typeId
    )

    private fun mapContext(context: JsonObject?): MooContext? = context?.let {
        return MooContext.parseContext(it, null)
    }

    /**
     * Null in gives null out, while an empty list gives an empty list, so absent details stay
     * distinguishable from no details.
     */
    private fun mapMoreDetails(from: List<MyClassesListApi.MoreDetailZ>?): MutableList<MoreDetail>? {
        from ?: run { return null }

        return mutableListOf<MoreDetail>().apply {
            from.map {
                add(MoreDetail(it.key, it.value))
            }
        }
    }

    /**
     * Follows the same null-versus-empty rule as mapMoreDetails; each alert keeps its message and
     * date in source order.
     */
    private fun mapAlert(from: List<MyClassesListApi.AlertZ>?): MutableList<Alert>? {
        from ?: run { return null }

        return mutableListOf<Alert>().apply {
            from.map {
                add(Alert(it.message, it.date))
            }
        }
    }

    /**
     * The API field mooSubjectToken becomes token; the nested programContext is mapped separately
     * by userClassMapper.
     */
    private fun mapSubjectContext(from: MyClassesListApi.SubjectContextZ): SubjectContext = SubjectContext(
        name = from.name,
        displayCode = from.displayCode,
        token = from.mooSubjectToken,
        style = from.style,
        modality = from.modality,
    )

    /**
     * Returns null when the subject has no program context, otherwise copies name, term and token.
     */
    private fun mapProgramContext(from: MyClassesListApi.ProgramContextZ?): ProgramContext? {
        return from?.let {
             ProgramContext(
                name = from.name,
                term = from.term,
                mooProgramToken = from.mooProgramToken,
            )
        }
    }

    /**
     * The weeks section is not nullable here, so there is no null handling; previous, next and
     * week may still be null inside it.
     */
    private fun mapWeeks(from: MyClassesListApi.WeeksZ): Weeks {
        return Weeks(
            previousWeek = from.previousWeek,
            currentWeek = from.currentWeek,
            nextWeek = from.nextWeek,
            week = from.week
        )
    }

    /**
     * Returns null when the payload has no filter data; when it is present, its category list must
     * be present too.
     */
    private fun mapFilterData(from: MyClassesListApi.FilterDataZ?): FilterData? {
        return from?.let {
            FilterData(
                title = it.title,
                filters = mapFilterListItem(from.categoryList)
            )
        }
    }
    /**
     * Builds one FilterItem per category in the same order; an empty category list gives an empty
     * filters list.
     */
    private fun mapFilterListItem(from: List<MyClassesListApi.FilterItemZ>): List<FilterItem> {
        val filterList = mutableListOf<FilterItem>()
        from.map {
            filterList.add(
                mapFilterItem(it)
            )
        }
        return filterList
    }

    /**
     * FilterItem takes its values by position: category name, category id, then colour code.
     */
    private fun mapFilterItem(it: MyClassesListApi.FilterItemZ): FilterItem =  FilterItem(
        it.categoryName,
        it.categoryId,
        it.colorCode
    )
}
