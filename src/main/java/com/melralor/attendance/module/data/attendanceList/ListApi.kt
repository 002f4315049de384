/*
 * Describes the attendance list request for MooApi: the endpoint path, the serializable DataListZ
 * contract that shapes the decoded data, and AttendanceListDataMapper, typed Mapper<DataListZ,
 * AttendanceList>, which turns that contract into the AttendanceList entity. The companion object
 * holds a parameter builder and a JSON text that is wrapped in MockResponse for the mockResponse
 * property. The nested Z classes nest as DataListZ to DataZ, DataZ to SubjectContextZ, AlertZ and
 * AttendanceZ, and SubjectContextZ to ProgramContextZ. The object at response.data in that JSON
 * follows this shape key for key.
 */
package com.melralor.attendance.module.data.attendanceList

import com.melralor.attendance.module.data.AttendanceList
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.Serializable

/**
 * The two type arguments bind the base class to this request: AttendanceList is the entity type
 * and DataListZ the contract type, and they match the entity and contract serializers declared
 * below.
 */
class ListApi :
    MooApi<AttendanceList, ListApi.DataListZ>() {

    companion object {
        /**
         * Builds the request parameter map. It takes no arguments and adds no entries, so every
         * call returns a new, empty mutable map, and keys a caller adds to one result do not show
         * up in later ones.
         */
        fun setListParams(

        ): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            return params
        }

        /**
         * Raw JSON with four list entries, each using only keys that the Z classes declare. Fields
         * it omits, extension and infoUrl, fall back to their null defaults. Values vary freely:
         * term appears as "S E M E S T E R 1/2019" and as "2019-20", and displayCode
         * "201910-ART01-1295" repeats across entries, so the model assumes neither a term format
         * nor unique codes.
         */
        val response = """{
   "response":{
      "data":{
         "list":[
            {
               "optionalValueLabel":"Last Session : Absent",
               "optionalLabelColor":"#4F73B8",
               "alert":{
                  "style":"attendance_alert_warning",
                  "message":"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations"
               },
               "subjectContext":{
                  "modality":"ON LINE",
                  "programContext":{
                     "name":"Graphic Design",
                     "term":"S E M E S T E R 1/2019",
                     "mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ=="
                  },
                  "mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9",
                  "name":"Art History",
                  "displayCode":"201910-ART01-1295",
                  "style":"course_type_square_online"
               },
               "attendance":{
                  "color":"#00FF00",
                  "value":"60",
                  "keyLabel":"Present"
               }
            },
            {
               "optionalValueLabel":"Last Session : Present",
               "optionalLabelColor":"#00FF00",
               "alert":{
                  "style":"attendance_alert_info",
                  "message":"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations"
               },
               "subjectContext":{
                  "modality":"ON LINE",
                  "programContext":{
                     "name":"Graphic Design",
                     "term":"2019-20",
                     "mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ=="
                  },
                  "mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9",
                  "name":"Spanish or other foreign language",
                  "displayCode":"201910-ART01-1495",
                  "style":"course_type_square_online"
               },
               "attendance":{
                  "color":"#FF0000",
                  "value":"30",
                  "keyLabel":"Absent"
               }
            },
            {
               "optionalValueLabel":"Last Session : Present",
               "optionalLabelColor":"#FFFF00",
               "alert":{
                  "style":"attendance_alert_warning",
                  "message":"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations"
               },
               "subjectContext":{
                  "modality":"ON LINE",
                  "programContext":{
                     "name":"Graphic Design",
                     "term":"2019-20",
                     "mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ=="
                  },
                  "mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9",
                  "name":"Business Technology",
                  "displayCode":"201910-ART01-1295",
                  "style":"course_type_square_online"
               },
               "attendance":{
                  "color":"#00FF00",
                  "value":"90",
                  "keyLabel":"Present"
               }
            },
            {
               "optionalValueLabel":"Last Session : Present",
               "optionalLabelColor":"#00FFFF",
               "alert":{
                  "style":"attendance_alert_warning",
                  "message":"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations"
               },
               "subjectContext":{
                  "modality":"ON LINE",
                  "programContext":{
                     "name":"Graphic Design",
                     "term":"2019-20",
                     "mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ=="
                  },
                  "mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9",
                  "name":"Physical Education",
                  "displayCode":"201910-ART01-1295",
                  "style":"course_type_square_online"
               },
               "attendance":{
                  "color":"#FF0000",
                  "value":"60",
                  "keyLabel":"Absent"
               }
            }
         ]
      }
   }
}"""
    }

    override val endpoint = "attendance/list"
    override val entity = AttendanceList.serializer()
    /**
     * The Mapper type arguments fix the direction of the conversion: from the decoded DataListZ
     * contract to the AttendanceList entity whose serializer is entity.
     */
    override val mapper: Mapper<DataListZ, AttendanceList> = AttendanceListDataMapper()
    /**
     * Serializer for the wire shape. kotlinx.serialization matches properties to JSON keys by
     * name, so renaming a property in any nested Z class changes which key it reads.
     */
    override val contract = DataListZ.serializer()

    /**
     * Wraps the companion's response text, so any edit to that JSON changes what mockResponse
     * carries. The text must keep the DataListZ shape under response.data.
     */
    override val mockResponse = MockResponse(response)

    @Serializable
    data class DataListZ(
        val list: List<DataZ>
    )

    /**
     * One list entry. subjectContext and attendance have no defaults, so they are required. alert
     * is nullable but has no default, so under default Json settings its key must be present,
     * though its value may be null. The two optional label fields become null when absent.
     */
    @Serializable
    data class DataZ(
        val subjectContext: SubjectContextZ,
        val alert: AlertZ?,
        val optionalLabelColor: String? = null,
        val optionalValueLabel: String? = null,
        val attendance: AttendanceZ
    )

    /**
     * value holds the number as text, for example "60" or "30", so numeric use needs a conversion
     * step. color is an unparsed hex string such as "#00FF00". Only value is required; the other
     * three fields default to null.
     */
    @Serializable
    data class AttendanceZ(
        val value: String,
        val color: String? = null,
        val keyLabel: String? = null,
        val extension: String? = null
    )

    /**
     * Every field defaults to null, so an empty object {} decodes to an AlertZ with three nulls.
     * The JSON supplies only style and message, leaving infoUrl null.
     */
    @Serializable
    data class AlertZ(
        val message: String? = null,
        val style: String? = null,
        val infoUrl: String? = null
    )


    /**
     * All six fields are required, with no defaults, so a payload missing any one of them,
     * modality for example, fails to decode. mooSubjectToken is kept as a string exactly as
     * received.
     */
    @Serializable
    data class SubjectContextZ(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val style: String,
        val modality: String,
        val programContext: ProgramContextZ
    )

    /**
     * All three fields are required. term is free text with no fixed format, and mooProgramToken
     * is carried as-is.
     */
    @Serializable
    data class ProgramContextZ(
        val name: String,
        val term: String,
        val mooProgramToken: String
    )

}
