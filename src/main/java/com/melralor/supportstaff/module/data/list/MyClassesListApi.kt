/*
 * Describes the staff class-list request. A companion helper builds the ordered query parameters.
 * The class gives the MooApi base its endpoint path, the two serializers and the mapper its type
 * arguments call for, plus a fixed JSON body wrapped in a MockResponse. The nested @Serializable
 * types follow that body's shape, with DataZ at the top holding the week navigation, the grid
 * configuration, the class entries and optional filter categories. Whether a field must be present
 * in the JSON depends on whether its property has a default value, not on whether it is nullable.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The type arguments pair MyClassesData with the entity serializer and DataZ with the contract
 * serializer, so the two must stay in step with those overrides.
 */
class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    companion object {

        /**
         * Query-parameter names. setListParams writes the same names as string literals rather
         * than using these constants, so renaming a key means changing it in both places.
         */
        const val WEEK = "week"
        const val SUPPORT_TOKEN = "supportToken"
        /**
         * Takes both values as given, with no check for empty strings. For example,
         * setListParams("02072020", token) yields {week=02072020, supportToken=token}.
         */
        fun setListParams(
            week: String,
            supportToken: String
        ): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so the map always iterates week first and
            // supportToken second.
            return LinkedHashMap<String, Any>().apply {
                put("week", week)
                put("supportToken", supportToken)
            }
        }
    }

    /**
     * A relative path; this class does not show how the base class turns it into a full request.
     */
    override val endpoint: String = "staff/class/list"

    /**
     * Serializer for the domain type named as the first MooApi type argument.
     */
    override val entity: KSerializer<MyClassesData> = MyClassesData.serializer()

    /**
     * MyClassesListDataMapper is the mapper handed to the base class; its conversion rules live in
     * that class.
     */
    override val mapper = MyClassesListDataMapper()

    /**
     * Serializer for the wire shape. Its root is DataZ, which matches the object under
     * response.data in the sample body.
     */
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    // Fixed sample response for the class list
    val response: String = """{"response":{"data":{"weeks":{"previousWeek":null,"currentWeek":"02072020","nextWeek":"07072020","week":"July02/20"},"list":[{"checkInAllowed":true,"startTime":"2020-12-01T12: 00: 00.000Z","endTime":"2020-12-01T16: 00: 00.000Z","type":"Session","day":"Monday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":1,"subjectContext":{"name":"GraphicDesignStudioI","displayCode":"201910-A111-GRS120","mooSubjectToken":"eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==","modality":"PRESENTIAL","style":"course_type_square_presential","programContext":{"name":"GraphicDesign","term":"201920-GRS120-A111","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYwMSJ9"}},"section":"A111","alerts":[],"events":[],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":"Classroomchange-Building: A-Classroom: 408"},{"checkInAllowed":true,"startTime":"2020-12-01T13: 00: 00.000Z","endTime":"2020-12-01T18: 00: 00.000Z","type":"Session","day":"Tuesday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":2,"subjectContext":{"name":"GraphicDesignTechnologyI","displayCode":"201910-A112-GRT120","mooSubjectToken":"eyJpZCI6IkdSVDEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMiIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjEifQ==","modality":"PRESENTIAL","style":"course_type_square_presential","programContext":{"name":"GraphicDesign","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYwMSJ9"}},"section":"A112","alerts":[],"events":[],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":"Classroomchange-Building: A-Classroom: 408"},{"checkInAllowed":true,"startTime":"2020-07-03T21: 45: 00.000Z","endTime":"2020-07-03T23: 45: 00.000Z","type":"Lecture","day":"Tuesday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":2,"subjectContext":{"name":"VisualCommunicationsI","displayCode":"201910-A121-VC120","mooSubjectToken":"eyJpZCI6IlZDMTIwIiwidGVybUNvZGUiOiIyMDE5MTAiLCJzZWN0aW9uSWQiOiJBMTIxIiwicHJvZ3JhbUlkIjoiR0QwMEUwMyIsImxtc0lkIjoiMiJ9","modality":"PRESENTIAL","style":"course_type_square_presential","programContext":{"name":"GraphicDesign","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYwMSJ9"}},"section":"A121","alerts":[],"events":[],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":""},{"checkInAllowed":true,"startTime":"2020-07-03T13: 30: 00.000Z","endTime":"2020-07-03T15: 30: 00.000Z","type":"Lecture","day":"Wednesday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":3,"subjectContext":{"name":"HistoryOfArtI","displayCode":"201910-A211-HA120","mooSubjectToken":"eyJpZCI6IkhBMTIwIiwidGVybUNvZGUiOiIyMDE5MTAiLCJzZWN0aW9uSWQiOiJBMjExIiwicHJvZ3JhbUlkIjoiR0QwMEUwMyIsImxtc0lkIjoiMyJ9","modality":"ONLINE","style":"course_type_square_online","programContext":{"name":"GraphicDesign","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYwMSJ9"}},"section":"A211","alerts":[{"message":"Students, Ihavea10minutesdelay","date":"2019-10-30T13: 30: 00.000Z"}],"events":["Exam1"],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":"Professorhasadelay"},{"checkInAllowed":true,"startTime":"2020-07-02T22: 30: 00.000Z","endTime":"2020-07-02T23: 30: 00.000Z","type":"Workshop","day":"Wednesday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":3,"subjectContext":{"name":"DesignProcess","displayCode":"201910-A115-DP032","mooSubjectToken":"eyJpZCI6IkRQMDMyIiwidGVybUNvZGUiOiIyMDE5MTAiLCJzZWN0aW9uSWQiOiJBMTE1IiwicHJvZ3JhbUlkIjoiR0QwMEUwMyIsImxtc0lkIjoiNyJ9","modality":"PRESENTIAL","style":"course_type_square_presential","programContext":{"name":"GraphicDesign","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"}},"section":"A115","alerts":[],"events":["Exam1"],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":"Classsuspendend"},{"checkInAllowed":true,"startTime":"2020-07-02T15: 30: 00.000Z","endTime":"2020-07-02T17: 30: 00.000Z","type":"Session","day":"Wednesday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":3,"subjectContext":{"name":"GraphicDesignTechnologyIi","displayCode":"201910-A211-GRT220","mooSubjectToken":"eyJpZCI6IkdSVDIyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTIxMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjUifQ==","modality":"PRESENTIAL","style":"course_type_square_presential","programContext":{"name":"GraphicDesign","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"}},"section":"A211","alerts":[],"events":[],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":"Classroomchange-Building: A-Classroom: 408"},{"checkInAllowed":true,"startTime":"2020-07-02T14: 30: 00.000Z","endTime":"2020-07-02T16: 30: 00.000Z","type":"Session","day":"Wednesday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":3,"subjectContext":{"name":"GraphicDesignStudioIi","displayCode":"201910-A211-GRS220","mooSubjectToken":"eyJpZCI6IkdSUzIyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTIxMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjQifQ==","modality":"PRESENTIAL","style":"course_type_square_presential","programContext":{"name":"GraphicDesign","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"}},"section":"A211","alerts":[],"events":[],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":""},{"checkInAllowed":true,"startTime":"2020-07-02T20: 30: 00.000Z","endTime":"2020-07-02T21: 30: 00.000Z","type":"Workshop","day":"Wednesday","location":"ARoom: 401","context":{"maps":{"mapToken":"TESTnvnfdjknvnfjknvkjndfjknvjnfgjknvTEST"}},"columnIndex":3,"subjectContext":{"name":"HistoryOfArtIi","displayCode":"201910-A115-HA220","mooSubjectToken":"eyJpZCI6IkhBMjIwIiwidGVybUNvZGUiOiIyMDE5MTAiLCJzZWN0aW9uSWQiOiJBMTE1IiwicHJvZ3JhbUlkIjoiR0QwMEUwMyIsImxtc0lkIjoiNCJ9","modality":"PRESENTIAL","style":"course_type_square_presential","programContext":{"name":"GraphicDesign","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTEwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"}},"section":"A115","alerts":[],"events":[],"moreDetails":[],"colors":{"text":"#FFFFFF","background":"#666666","border_color":"#FFFFFF","separator_color":"#FFFFFF"},"message":"Classroomchange-Building: A-Classroom: 401"}],"configuration":{"columnsHeaderKeys":[{"label":"hrsLocalizationString","value":0},{"label":"monLocalizationString","value":2},{"label":"tueLocalizationString","value":3},{"label":"wedLocalizationString","value":4},{"label":"thuLocalizationString","value":5},{"label":"friLocalizationString","value":6}],"startTime":"08: 30","endTime":"23: 30","separators":["12: 30","13: 30"],"rowHeaderType":"STARTENDTIME","rowHeaders":[{"startTime":"13: 30","endTime":"14: 30"},{"startTime":"14: 30","endTime":"15: 30"},{"startTime":"15: 30","endTime":"16: 30"},{"startTime":"16: 30","endTime":"17: 30"},{"startTime":"17: 30","endTime":"18: 30"},{"startTime":"18: 30","endTime":"19: 30"},{"startTime":"19: 30","endTime":"20: 30"},{"startTime":"20: 30","endTime":"21: 30"},{"startTime":"21: 30","endTime":"22: 30"},{"startTime":"22: 30","endTime":"23: 30"},{"startTime":"23: 30","endTime":"00: 30"},{"startTime":"00: 30","endTime":"01: 30"},{"startTime":"01: 30","endTime":"02: 30"},{"startTime":"02: 30","endTime":"03: 30"},{"startTime":"03: 30","endTime":"04: 30"}]},"filterData":{"title":"Category","categoryList":[{"colorCode":"","categoryName":"Workshop","categoryId":"101"},{"colorCode":"","categoryName":"Lecture","categoryId":"102"},{"colorCode":"","categoryName":"Others","categoryId":"1"}]}}}}"""

    /**
     * Built once when the instance is created. It depends on response being declared above it,
     * because Kotlin runs property initializers in declaration order. If response moved below this
     * line, the String passed here would still be null at runtime.
     */
    override val mockResponse: MockResponse? = MockResponse(response)

    /**
     * One entry of a class's alerts array. Both fields are required strings, and the date is kept
     * as raw text.
     */
    @Suppress("PropertyName")
    @Serializable
    data class AlertZ(
        val message: String,
        val date: String,
    )

    /**
     * Property names are snake_case so they match the JSON keys directly, which is why the
     * PropertyName lint warning is suppressed. All four colour strings are required.
     */
    @Suppress("PropertyName")
    @Serializable
    data class Colors(
        val border_color: String,
        val separator_color: String,
        val background: String,
        val text: String,
    )

    /**
     * value is nullable but has no default, so the key must appear in each header entry, though it
     * may be null.
     */
    @Suppress("PropertyName")
    @Serializable
    data class ColumnsHeaderKeysZ(
        val label: String,
        val value: Int?,
    )

    /**
     * Settings for the timetable grid. The times stay as strings and are not parsed here.
     * separators and rowHeaders may be null but must be present as keys, since neither has a
     * default.
     */
    @Serializable
    data class ConfigurationZ(
        val columnsHeaderKeys: List<ColumnsHeaderKeysZ>,
        val startTime: String,
        val endTime: String,
        val separators: List<String>?,
        val rowHeaderType: String,
        val rowHeaders: List<Header>?
    )

    /**
     * weeks, configuration and list are required keys, and list may be null. onlineList,
     * networkList and filterData default to null when absent, and the sample body supplies none of
     * the first two.
     */
    @Serializable
    data class DataZ(
        val weeks: WeeksZ,
        val configuration: ConfigurationZ,
        val list: List<UserClassZ>?,
        val onlineList: List<UserClassZ>? = null,
        val networkList: List<UserClassZ>? = null,
        val filterData: FilterDataZ? = null
    )

    /**
     * A plain class rather than a data class, so equality and hashCode are by reference, unlike
     * its sibling types.
     */
    @Serializable
    class FilterDataZ(
        val title: String,
        val categoryList: List<FilterItemZ>
    )

    /**
     * colorCode is nullable without a default, so the key must be present. The sample sends an
     * empty string for each category.
     */
    @Serializable
    data class FilterItemZ(
        val categoryName: String,
        val categoryId: String,
        val colorCode: String?
    )

    /**
     * typeData defaults to null. None of the sample rowHeaders includes it, so each one parses
     * with typeData null.
     */
    @Serializable
    data class Header(val startTime: String, val endTime: String, val typeData: TypeData?=null)

    /**
     * Key/value pair for a class's moreDetails list. The sample sends that list empty.
     */
    @Serializable
    data class MoreDetailZ(val key: String, val value: String)

    /**
     * Program details nested inside SubjectContextZ. The token is kept as an opaque string.
     */
    @Serializable
    data class ProgramContextZ(
        val name: String,
        val term: String,
        val mooProgramToken: String,
    )

    /**
     * programContext is nullable without a default, so the key must appear but may be null.
     * modality and style are free strings, not enums.
     */
    @Serializable
    data class SubjectContextZ(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val modality: String,
        val style: String,
        val programContext: ProgramContextZ?,
    )

    /**
     * Single-label wrapper used only by Header.typeData.
     */
    @Serializable
    data class TypeData(
        val label: String
    )

    /**
     * One class entry in the list. checkInAllowed is a var, so it can be changed after decoding,
     * while every other field is fixed. context stays an untyped JsonObject, so its contents are
     * read by key at the use site. upComing defaults to 4 when the key is absent, which happens
     * for every entry in the sample body. location, section, alerts, events and moreDetails may be
     * null but have no default, so their keys must be present.
     */
    @Serializable
    data class UserClassZ(
        val columnIndex: Int,
        var checkInAllowed: Boolean? = null,
        val colors: Colors,
        val startTime: String,
        val endTime: String,
        val day: String,
        val type: String? = null,
        val location: String?,
        val context: JsonObject? = null,
        val section: String?,
        val message: String? = null,
        val alerts: List<AlertZ>?,
        val events: List<String>?,
        val moreDetails: List<MoreDetailZ>?,
        val subjectContext: SubjectContextZ,
        val upComing: Int? = 4,
        val upComingDifference: String? = null,
        val typeId: String? = null
    )

    /**
     * Week navigation. currentWeek and week are required. previousWeek and nextWeek may be missing
     * or null, and the sample sends previousWeek as null.
     */
    @Serializable
    data class WeeksZ(
        val previousWeek: String? = null,
        val currentWeek: String,
        val nextWeek: String? = null,
        val week: String
    )
}
