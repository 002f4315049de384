/*
 * Describes the class/list request for MooApi: its endpoint, the week parameter, serializers for
 * the wire model DataZ and the entity MyClassesData, the MyClassesListDataMapper between them, and
 * a canned reply. The nested Z types mirror the reply's JSON. With kotlinx.serialization, a
 * property without a default is required when decoding, while a nullable property with a default
 * may be left out.
 */
package com.melralor.myclasses.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.myclasses.module.data.MyClassesData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The student's weekly class list: one week (`week` = a week id from `weeks`, "0" for the current
 * one) with the timetable configuration, the classes and the category filter.
 */
class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    companion object {
        const val WEEK = "week"

        /**
         * Builds the request parameters; for example setListParams("1") gives {week=1}.
         */
        fun setListParams(week: String): Map<String, Any> =
            LinkedHashMap<String, Any>().apply { put(WEEK, week) }

        /**
         * Canned reply inside the response/data envelope: current week "0", next week "1", no
         * previous week, and one Monday class placed in column 1.
         */
        private const val MOCK = """{"response":{"data":{"weeks":{"previousWeek":null,"currentWeek":"0","nextWeek":"1","week":"Semana 1"},"configuration":{"columnsHeaderKeys":[{"label":"hrs"},{"label":"mon","value":2},{"label":"tue","value":3}],"startTime":"07:00","endTime":"22:00","rowHeaderType":"STARTTIME"},"list":[{"startTime":"2020-07-06T14:00:00.000Z","endTime":"2020-07-06T16:00:00.000Z","day":"Monday","type":"Clase","location":"Aula 101","section":"A1","columnIndex":1,"subjectContext":{"name":"Cálculo I","displayCode":"MAT101","mooSubjectToken":"mat101","style":"default","modality":"PRESENTIAL"},"colors":{"background":"#1565C0","separator_color":"#FFFFFF","border_color":"#0D47A1","text":"#FFFFFF"}}]}}}"""
    }

    override val endpoint: String = "class/list"
    override val entity: KSerializer<MyClassesData> = MyClassesData.serializer()
    /**
     * Converts the decoded DataZ into the MyClassesData entity that entity serializes.
     */
    override val mapper: Mapper<DataZ, MyClassesData> = MyClassesListDataMapper()
    override val contract: KSerializer<DataZ> = DataZ.serializer()
    override val mockResponse: MockResponse? = MockResponse(MOCK)

    /**
     * Only weeks and configuration are required; each of the three class lists and the filter data
     * decodes to null when missing.
     */
    @Serializable
    data class DataZ(
        val weeks: WeeksZ,
        val configuration: ConfigurationZ,
        val list: List<UserClassZ>? = null,
        val onlineList: List<UserClassZ>? = null,
        val networkList: List<UserClassZ>? = null,
        val filterData: FilterDataZ? = null
    )

    /**
     * previousWeek and nextWeek are null at the ends of the range, as previousWeek is in the mock;
     * week carries a display label.
     */
    @Serializable
    data class WeeksZ(
        val previousWeek: String? = null,
        val currentWeek: String,
        val nextWeek: String? = null,
        val week: String? = null
    )

    /**
     * startTime and endTime bound the timetable in HH:mm form (07:00 to 22:00 in the mock);
     * rowHeaderType is a code such as STARTTIME.
     */
    @Serializable
    data class ConfigurationZ(
        val columnsHeaderKeys: List<ColumnsHeaderKeysZ>,
        val startTime: String,
        val endTime: String,
        val separators: List<String>? = null,
        val rowHeaderType: String,
        val rowHeaders: List<Header>? = null
    )

    /**
     * value is optional: the mock's first column "hrs" has none, while the day columns carry
     * numbers (mon 2, tue 3).
     */
    @Serializable
    data class ColumnsHeaderKeysZ(val label: String, val value: Int? = null)

    @Serializable
    data class Header(val startTime: String, val endTime: String, val typeData: TypeData? = null)

    @Serializable
    data class TypeData(val label: String)

    /**
     * In the mock, startTime and endTime are full ISO-8601 UTC timestamps, unlike the
     * configuration's HH:mm. When absent, upComing defaults to 4 rather than null, and context
     * stays raw JSON.
     */
    @Serializable
    data class UserClassZ(
        val checkInAllowed: Boolean? = null,
        val startTime: String,
        val endTime: String,
        val day: String,
        val type: String? = null,
        val location: String? = null,
        val context: JsonObject? = null,
        val section: String? = null,
        val message: String? = null,
        val alerts: List<AlertZ>? = null,
        val events: List<String>? = null,
        val moreDetails: List<MoreDetailZ>? = null,
        val subjectContext: SubjectContextZ,
        val upComing: Int? = 4,
        val upComingDifference: String? = null,
        val columnIndex: Int,
        val colors: Colors,
        val typeId: String? = null
    )

    /**
     * Property names keep the JSON's snake_case keys so they decode without renaming, hence the
     * suppression; all four colours are required.
     */
    @Suppress("PropertyName")
    @Serializable
    data class Colors(
        val background: String,
        val separator_color: String,
        val border_color: String,
        val text: String
    )

    @Serializable
    data class AlertZ(val message: String, val date: String)

    @Serializable
    data class MoreDetailZ(val key: String, val value: String)

    /**
     * Every subject field is required except programContext.
     */
    @Serializable
    data class SubjectContextZ(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val style: String,
        val modality: String,
        val programContext: ProgramContextZ? = null
    )

    @Serializable
    data class ProgramContextZ(val name: String, val term: String, val mooProgramToken: String)

    @Serializable
    data class FilterDataZ(val title: String, val categoryList: List<FilterItemZ>)

    /**
     * colorCode may be absent; categoryName and categoryId are required.
     */
    @Serializable
    data class FilterItemZ(val categoryName: String, val categoryId: String, val colorCode: String? = null)
}
