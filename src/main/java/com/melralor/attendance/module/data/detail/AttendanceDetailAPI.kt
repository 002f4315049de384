/*
 * Defines the network contract for a subject's attendance detail. The serializable Z classes
 * mirror the keys of the JSON object found under response.data, and the class plugs them into the
 * MooApi base through its endpoint, entity, contract, mapper and mockResponse overrides. contract
 * is the serializer for the wire type DetailDataZ, and the mapper's declared type converts
 * DetailDataZ into AttendanceDetailData, whose serializer is supplied as entity. Canned payloads
 * let the feature run without a server: one instance string whose timestamps are computed when the
 * instance is built, and three fixed strings in the companion, which also builds the request
 * parameter map.
 */
package com.melralor.attendance.module.data.detail

import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable

/**
 * MooApi takes the domain type first and the wire type second. entity, mapper and contract below
 * must follow that order, so AttendanceDetailData's serializer goes in entity and DetailDataZ's
 * serializer goes in contract.
 */
class AttendanceDetailAPI : MooApi<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ>() {

    /**
     * This is a property initializer, so its string templates run once, when the instance is
     * created, and "now" stays frozen for the instance's lifetime. The first group title is the
     * current UTC month name from the "MMMM" pattern, and its language follows the default Locale.
     * The first session, with checkInStatus true, starts 10 minutes before that moment and ends 1
     * hour after it, so it is open. For example, at 10:00:00.000 UTC, startDate is 09:50:00.000Z
     * and endDate is 11:00:00.000Z. The literal 'Z' suffix is accurate because the time is taken
     * at ZoneOffset.UTC. The JSON omits allowPastAttendance, so it decodes to true.
     */
    val checkInEnabledResponse = """{
      "response": {
        "data": {
          "isCheckInAllowed": true,
          "isAllowedQR": true,
          "isAllowedLocation": true,
          "alert": {
            "style": "attendance_alert_info",
            "message": "Remember that the minimum attendance percentage is 50%.",
            "infoUrl": "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
          },
          "subjectContext": {
            "modality": "Presential",
            "programContext": {
              "name": "Graphic Design",
              "term": "2019-20",
              "mooProgramToken": "eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTIwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"
            },
            "mooSubjectToken": "eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==",
            "name": "Graphic Design Studio I",
            "displayCode": "201910-A111-GRS120",
            "style": "course_type_square_presential"
          },
          "list": [
            {
              "grouper": {
                "color": "#00FF00",
                "title": "${LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MMMM"))}",
                "optionalLabel": "1/2"
              },
              "sessions": [
                {
                  "sessionId": "1",
                  "startDate": "${LocalDateTime.now(ZoneOffset.UTC).minusMinutes(10L).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))}",
                  "endDate": "${LocalDateTime.now(ZoneOffset.UTC).plusHours(1L).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))}",
                  "isStudentList": true,
                  "checkInStatus": true,
                  "color": "#00FF00",
                  "subtitle": "Now",
                  "title": "${LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))}",
                  "moreInfo": [
                    {
                      "value": "Jordan Sample",
                      "key": "Professor"
                    },
                    {
                      "value": "A3",
                      "key": "Section"
                    }
                  ]
                }
              ]
            },
            {
              "grouper": {
                "color": "#00FF00",
                "title": "SEPTEMBER",
                "optionalLabel": "1/2"
              },
              "sessions": [
                {
                  "sessionId": "1",
                  "startDate": "2021-05-07T10:30:00.000Z",
                  "endDate": "2021-05-07T23:30:00.000Z",
                  "isStudentList": true,
                  "checkInStatus": false,
                  "color": "#00FF00",
                  "subtitle": "Block 1",
                  "title": "2019-09-27T17:15:00.000Z",
                  "moreInfo": [
                    {
                      "value": "Jordan Sample",
                      "key": "Professor"
                    },
                    {
                      "value": "A3",
                      "key": "Section"
                    }
                  ]
                },
                {
                  "sessionId": "2",
                  "startDate": "2021-05-07T08:00:00.000Z",
                  "endDate": "2021-05-07T09:00:00.000Z",
                  "isStudentList": true,
                  "checkInStatus": false,
                  "color": "#FF0000",
                  "subtitle": "Block 2",
                  "title": "2019-09-27T17:15:00.000Z",
                  "moreInfo": [
                    {
                      "value": "Jordan Sample",
                      "key": "Professor"
                    },
                    {
                      "value": "A3",
                      "key": "Section"
                    }
                  ]
                },
                {
                  "sessionId": "6",
                  "startDate": "2021-05-07T09:30:00.000Z",
                  "endDate": "2021-05-07T10:30:00.000Z",
                  "isStudentList": true,
                  "color": "#00FF00",
                  "subtitle": "Block 2",
                  "title": "2019-10-05T17:15:00.000Z",
                  "moreInfo": [
                    {
                      "value": "Jordan Sample",
                      "key": "Professor"
                    },
                    {
                      "value": "A3",
                      "key": "Section"
                    }
                  ]
                }
              ]
            },
            {
              "grouper": {
                "color": "#00FF00",
                "title": "OCTOBER",
                "optionalLabel": "2/2"
              },
              "sessions": [
                {
                  "sessionId": "3",
                  "startDate": "2021-05-07T11:00:00.000Z",
                  "endDate": "2021-05-07T12:00:00.000Z",
                  "isStudentList": true,
                  "color": "#0000FF",
                  "subtitle": "Block 1",
                  "title": "2019-10-05T17:15:00.000Z",
                  "moreInfo": [
                    {
                      "value": "Jordan Sample",
                      "key": "Professor"
                    },
                    {
                      "value": "A3",
                      "key": "Section"
                    }
                  ]
                },
                {
                  "sessionId": "4",
                  "startDate": "2021-05-07T15:00:00.000Z",
                  "endDate": "2021-05-07T16:00:00.000Z",
                  "isStudentList": true,
                  "color": "#00FF00",
                  "subtitle": "Block 2",
                  "title": "2019-10-05T17:15:00.000Z",
                  "moreInfo": [
                    {
                      "value": "Jordan Sample",
                      "key": "Professor"
                    },
                    {
                      "value": "A3",
                      "key": "Section"
                    }
                  ]
                },
                {
                  "sessionId": "5",
                  "startDate": "2021-05-07T16:00:00.000Z",
                  "endDate": "2021-05-07T17:00:00.000Z",
                  "isStudentList": true,
                  "color": "#00FF00",
                  "subtitle": "Block 2",
                  "title": "2021-05-07T17:15:00.000Z",
                  "moreInfo": [
                    {
                      "value": "Jordan Sample",
                      "key": "Professor"
                    },
                    {
                      "value": "A3",
                      "key": "Section"
                    }
                  ]
                }
              ]
            }
          ],
          "statistics": {
            "total": 10,
            "list": [
              {
                "color": "#00FF00",
                "value": 20,
                "keyLabel": "Present"
              },
              {
                "color": "#FF0000",
                "value": 10,
                "keyLabel": "Absent"
              },
              {
                "color": "#0000FF",
                "value": 10,
                "keyLabel": "Late"
              },
              {
                "color": "#DDDD00",
                "value": 60,
                "keyLabel": "Pending"
              }
            ]
          }
        }
      }
    }"""

    /**
     * Path segment for this API, written without a leading slash.
     */
    override val endpoint: String = "attendance/subject"
    /**
     * Serializer for the domain model AttendanceDetailData, which is the first type argument of
     * MooApi.
     */
    override val entity = AttendanceDetailData.serializer()
    /**
     * A new mapper is created per instance. Its declared type fixes the direction: DetailDataZ
     * goes in and AttendanceDetailData comes out.
     */
    override val mapper: Mapper<DetailDataZ, AttendanceDetailData> = AttendanceDetailDataMapper()
    /**
     * Serializer for the wire model, the second type argument. It decodes the data object whose
     * keys DetailDataZ mirrors.
     */
    override val contract = DetailDataZ.serializer()
    /**
     * This line must stay below checkInEnabledResponse. Kotlin runs property initializers in
     * declaration order, so moving it above would read the string before it is assigned. The mock
     * therefore carries the timestamps frozen when this instance was built.
     */
    override val mockResponse: MockResponse = MockResponse(checkInEnabledResponse)

    /**
     * Wire model for the data object. With kotlinx.serialization, properties that have no default
     * (subjectContext, alert, statistics, list, isCheckInAllowed) must appear as keys unless the
     * Json instance relaxes that rule. alert and statistics may still be JSON null, as withoutData
     * sends for statistics. A missing allowPastAttendance becomes true, but an explicit null stays
     * null, so readers must handle both. Missing isAllowedQR, isAllowedLocation and footerText
     * fall back to null.
     */
    @Serializable
    data class DetailDataZ(
        val subjectContext: SubjectContextZ,
        val alert: AlertZ?,
        val statistics: StatisticsZ?,
        val list: List<AttendanceItemZ>,
        val isCheckInAllowed: Boolean,
        val allowPastAttendance: Boolean? = true,
        val isAllowedQR: Boolean? = null,
        val isAllowedLocation: Boolean? = null,
        val footerText: String? = null
    )

    /**
     * Identifies the subject. Every field is required and non-null, so a payload lacking any of
     * them, including the nested programContext, cannot be decoded into this type. The
     * mooSubjectToken key here has the same name that setAttendanceDetailParams uses for its
     * parameter.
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
     * The program the subject belongs to. All three strings are required.
     */
    @Serializable
    data class ProgramContextZ(
        val name: String,
        val term: String,
        val mooProgramToken: String
    )

    /**
     * One key/value pair of a session's extra details. Both sides are strings, so booleans and
     * dates arrive as text, such as "true" or "29/01/2019" in withData.
     */
    @Serializable
    data class MoreInfoZ(val key: String, val value: String)

    /**
     * Header of a session group. color and optionalLabel are nullable without defaults, so their
     * keys are expected even when the value is null, as withData sends them. The mocks use month
     * names as titles and fractions such as "1/2" as labels, and both are kept as opaque text.
     */
    @Serializable
    data class GrouperZ(val title: String, val color: String?, val optionalLabel: String?)

    /**
     * One session row. startDate, endDate and title stay strings, so decoding never checks their
     * date format, and any code that parses them must cope with whatever arrives. In the mocks,
     * sessionId repeats across groups (several groups contain a "1") and is unique only within a
     * group. isStudentList, checkInStatus and value are often absent and then decode to null.
     */
    @Serializable
    data class SessionsItemZ(
        val title: String,
        val subtitle: String?,
        val color: String? = null,
        val moreInfo: List<MoreInfoZ>? = null,
        val sessionId: String,
        val startDate: String,
        val endDate: String,
        val value: String? = null,
        val isStudentList: Boolean? = null,
        val checkInStatus: Boolean? = null
    )

    /**
     * A group of sessions under an optional header. sessions is required but may be empty, as the
     * MARCH group in withData shows.
     */
    @Serializable
    data class AttendanceItemZ(val grouper: GrouperZ?, val sessions: List<SessionsItemZ>)

    /**
     * Optional notice made of a message, a style key and a link. Every field defaults to null, so
     * an empty object {} decodes.
     */
    @Serializable
    data class AlertZ(val message: String? = null, val style: String? = null, val infoUrl: String? = null)

    /**
     * Attendance breakdown. total and the item values are separate integers, and nothing here
     * checks them against each other. moreDetails defaults to null when its key is absent.
     */
    @Serializable
    data class StatisticsZ(
        val list: List<StatisticsItemZ>,
        val total: Int,
        val moreDetails: MoreDetailsZ? = null,
    )

    /**
     * One breakdown slice with an integer value and an optional color. keyLabel may be absent, and
     * labels may repeat; each entry stays its own slice because they are kept in a list.
     */
    @Serializable
    data class StatisticsItemZ(val value: Int, val color: String?, val keyLabel: String? = null)

    /**
     * Optional link for further detail. Both fields default to null, and urlMode is free text.
     */
    @Serializable
    data class MoreDetailsZ(val url: String? = null, val urlMode: String? = null)

    /**
     * Fixed payloads and a request-parameter helper. The mockResponse override above is built from
     * the instance string checkInEnabledResponse, not from these.
     */
    companion object {

        // Empty state: list is [] and statistics is explicitly null, while allowPastAttendance is
        // false and check-in is still allowed. trimIndent strips the shared leading whitespace,
        // which JSON ignores anyway.
        val withoutData = """
{
   "response":{
      "data":{
         "alert":{
            "style":"attendance_alert_warning",
            "message":"Remember ! You can’t reach a 30% of absence or you’ll failed the course.",
            "infoUrl":""
         },
         "isCheckInAllowed":true,
         "allowPastAttendance":false,
         "isAllowedQR":true,
         "isAllowedLocation":true,
         "subjectContext":{
            "modality":"ONLINE",
            "programContext":{
               "name":"Graphic Design",
               "term":"2019-20",
               "mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkyMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE5MTAifQ=="
            },
            "mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9",
            "name":"Art History",
            "displayCode":"201910-ART01-1295",
            "style":"course_type_square_online"
         },
         "list":[],
          "statistics": null
      }
   }
}
    """.trimIndent()


        // Fuller payload with four groups, one of which has no sessions. It includes two very long
        // subtitles, a value of "50%", and explicit nulls for optionalLabel, moreInfo, value and
        // isStudentList. Its statistics hold 17 entries whose values fall from 100 to 0, with
        // labels such as Absent and Excused repeated, while total is 100.
        val withData =
            """
{
   "response":{
      "data":{
         "alert":{
            "style":"attendance_alert_warning",
            "message":"Remember ! You can’t reach a 30% of absence or you’ll failed the course.",
            "infoUrl":""
         },
         "isCheckInAllowed":true,
         "allowPastAttendance":false,
         "isAllowedQR":true,
         "isAllowedLocation":true,
         "subjectContext":{
            "modality":"ONLINE",
            "programContext":{
               "name":"Graphic Design",
               "term":"2019-20",
               "mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkyMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE5MTAifQ=="
            },
            "mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9",
            "name":"Art History",
            "displayCode":"201910-ART01-1295",
            "style":"course_type_square_online"
         },
         "list":[
            {
               "grouper":{
                  "color":"#FF4500",
                  "title":"JANUARY",
                  "optionalLabel":null
               },
               "sessions":[
                  {
                     "sessionId":"1",
                     "isStudentList":true,
                     "color":"#00FFFF",
                     "subtitle":"16:12",
                     "title":"2019-07-02T06:48:00.000Z",
                     "startDate":"2020-06-16T01:12:413Z",
                     "endDate":"2020-07-02T01:12:413Z",
                     "moreInfo":null
                  },
                  {
                     "sessionId":"2",
                     "color":"#FF4500",
                     "subtitle":"16:12",
                     "title":"2019-08-04T16:12:413Z",
                     "startDate":"2020-06-16T01:12:413Z",
                     "endDate":"2020-07-02T01:12:413Z",
                     "moreInfo":[
                        {
                           "key":"Auto Enrolled",
                           "value":"true"
                        },
                        {
                           "key":"Enrollment Date",
                           "value":"29/01/2019"
                        }
                     ]
                  },
                  {
                     "sessionId":"3",
                     "color":"#F67500",
                     "subtitle":"16:13",
                     "title":"2019-09-06T16:12:413Z",
                     "startDate":"2020-06-17T01:12:413Z",
                     "endDate":"2020-07-02T01:12:413Z",
                     "moreInfo":null
                  },
                  {
                     "sessionId":"4",
                     "color":"#00FFFF",
                     "subtitle":"16:13",
                     "title":"2019-09-07T16:12:413Z",
                     "startDate":"2020-06-15T01:12:413Z",
                     "endDate":"2020-07-02T01:12:413Z",
                     "moreInfo":null
                  }
               ]
            },
            {
               "grouper":{
                  "color":"#FF4500",
                  "title":"FEBRUARY",
                  "optionalLabel":null
               },
               "sessions":[
                  {
                     "sessionId":"1",
                     "color":"#00FFFF",
                     "subtitle":"17:12",
                     "title":"2019-08-02T17:12:413Z",
                     "startDate":"2020-06-12T01:12:413Z",
                     "endDate":"2020-07-02T01:12:413Z",
                     "moreInfo":null
                  },
                  {
                     "sessionId":"2",
                     "color":"#FF4500",
                     "subtitle":"16:12",
                     "title":"2019-08-01T16:12:413Z",
                     "startDate":"2020-06-13T01:12:413Z",
                     "endDate":"2020-07-02T01:12:413Z",
                     "moreInfo":null
                  }
               ]
            },
            {
               "grouper":{
                  "color":"#FF4500",
                  "title":"MARCH",
                  "optionalLabel":null
               },
               "sessions":[
                  
               ]
            },
            {
               "grouper":{
                  "color":"#FF4500",
                  "title":"APRIL",
                  "optionalLabel":null
               },
               "sessions":[
                  {
                     "sessionId":"1",
                     "color":"#00FFFF",
                     "subtitle":"Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String ",
                     "value":"50%",
                     "isStudentList":true,
                     "checkInStatus":true,
                     "title":"2020-06-24T06:48:00.000Z",
                     "startDate":"2020-06-24T06:48:00.000Z",
                     "endDate":"2020-07-02T06:48:00.000Z",
                     "moreInfo":null
                  },
                  {
                     "sessionId":"2",
                     "color":"#FF4500",
                     "subtitle":"Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String ",
                     "value":null,
                     "isStudentList":null,
                     "title":"2019-08-01T16:12:413Z",
                     "startDate":"2020-06-16T01:12:413Z",
                     "endDate":"2020-06-17T01:12:413Z",
                     "moreInfo":[
                        {
                           "key":"Auto Enrolled",
                           "value":"true"
                        },
                        {
                           "key":"Enrollment Date",
                           "value":"29/01/2019"
                        }
                     ]
                  }
               ]
            }
         ],
          "statistics":{
            "total":100,
            "list":[
               {
                  "color":"#FF5014",
                  "value":100,
                  "keyLabel":"Present"
               },
               {
                  "color":"#7A7A7A",
                  "value":98,
                  "keyLabel":"Absent"
               },
               {
                  "color":"#7A7A7A",
                  "value":95,
                  "keyLabel":"Absent"
               },
               {
                  "color":"#7A7A7A",
                  "value":92,
                  "keyLabel":"Absent"
               },
               {
                  "color":"#BABABA",
                  "value":90,
                  "keyLabel":"Excused"
               },
               {
                  "color":"#BABABA",
                  "value":80,
                  "keyLabel":"Excused"
               },
               {
                  "color":"#BABABA",
                  "value":70,
                  "keyLabel":"Excused"
               },
                {
                  "color":"#BABABA",
                  "value":60,
                  "keyLabel":"Excused"
               },
                 {
                  "color":"#BABABA",
                  "value":50,
                  "keyLabel":"Excused"
               },
                 {
                  "color":"#BABABA",
                  "value":40,
                  "keyLabel":"Excused"
               },
               {
                  "color":"#BABABA",
                  "value":30,
                  "keyLabel":"Excused"
               },
               {
                  "color":"#BABABA",
                  "value":20,
                  "keyLabel":"Excused"
               },
                {
                  "color":"#7A7A7A",
                  "value":18,
                  "keyLabel":"Excused"
               },
                {
                  "color":"#7A7A7A",
                  "value":15,
                  "keyLabel":"Excused"
               },
               {
                  "color":"#7A7A7A",
                  "value":10,
                  "keyLabel":"Excused"
               },
               {
                  "color":"#7A7A7A",
                  "value":5,
                  "keyLabel":"Excused"
               },
               {
                  "color":"#FF5014",
                  "value":0,
                  "keyLabel":"Excuseddddddd"
               }
            ]
         }
      }
   }
}
    """.trimIndent()

        // Single-line escaped JSON in which every date is fixed, so unlike checkInEnabledResponse
        // its sessions do not move with the clock. It sets allowPastAttendance true and
        // isAllowedLocation false. It has two groups of three sessions each and the same four
        // statistics entries as the instance mock.
        val simpleResponse =
            "{\"response\":{\"data\":{\"allowPastAttendance\":true,\"isCheckInAllowed\":true,\"isAllowedQR\":true,\"isAllowedLocation\":false,\"alert\":{\"style\":\"attendance_alert_info\",\"message\":\"Remember that the minimum attendance percentage is 50%.\",\"infoUrl\":\"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf\"},\"subjectContext\":{\"modality\":\"Presential\",\"programContext\":{\"name\":\"Graphic Design\",\"term\":\"2019-20\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTIwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9\"},\"mooSubjectToken\":\"eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==\",\"name\":\"Graphic Design Studio I\",\"displayCode\":\"201910-A111-GRS120\",\"style\":\"course_type_square_presential\"},\"list\":[{\"grouper\":{\"color\":\"#00FF00\",\"title\":\"SEPTEMBER\",\"optionalLabel\":\"1/2\"},\"sessions\":[{\"sessionId\":\"1\",\"startDate\":\"2021-11-12T06:30:00.000Z\",\"endDate\":\"2021-11-12T20:30:00.000Z\",\"isStudentList\":true,\"checkInStatus\":true,\"color\":\"#00FF00\",\"subtitle\":\"Block 1\",\"title\":\"2021-11-12T17:15:00.000Z\",\"moreInfo\":[{\"value\":\"Jordan Sample\",\"key\":\"Professor\"},{\"value\":\"A3\",\"key\":\"Section\"}]},{\"sessionId\":\"2\",\"startDate\":\"2020-07-06T08:00:00.000Z\",\"endDate\":\"2020-07-06T09:00:00.000Z\",\"isStudentList\":true,\"checkInStatus\":false,\"color\":\"#FF0000\",\"subtitle\":\"Block 2\",\"title\":\"2019-09-27T17:15:00.000Z\",\"moreInfo\":[{\"value\":\"Jordan Sample\",\"key\":\"Professor\"},{\"value\":\"A3\",\"key\":\"Section\"}]},{\"sessionId\":\"6\",\"startDate\":\"2020-07-06T09:30:00.000Z\",\"endDate\":\"2020-07-06T10:30:00.000Z\",\"isStudentList\":true,\"color\":\"#00FF00\",\"subtitle\":\"Block 2\",\"title\":\"2019-10-05T17:15:00.000Z\",\"moreInfo\":[{\"value\":\"Jordan Sample\",\"key\":\"Professor\"},{\"value\":\"A3\",\"key\":\"Section\"}]}]},{\"grouper\":{\"color\":\"#00FF00\",\"title\":\"OCTOBER\",\"optionalLabel\":\"2/2\"},\"sessions\":[{\"sessionId\":\"3\",\"startDate\":\"2020-07-06T11:00:00.000Z\",\"endDate\":\"2020-07-06T12:00:00.000Z\",\"isStudentList\":true,\"color\":\"#0000FF\",\"subtitle\":\"Block 1\",\"title\":\"2019-10-05T17:15:00.000Z\",\"moreInfo\":[{\"value\":\"Jordan Sample\",\"key\":\"Professor\"},{\"value\":\"A3\",\"key\":\"Section\"}]},{\"sessionId\":\"4\",\"startDate\":\"2020-06-22T15:00:00.000Z\",\"endDate\":\"2020-06-22T16:00:00.000Z\",\"isStudentList\":true,\"color\":\"#00FF00\",\"subtitle\":\"Block 2\",\"title\":\"2019-10-05T17:15:00.000Z\",\"moreInfo\":[{\"value\":\"Jordan Sample\",\"key\":\"Professor\"},{\"value\":\"A3\",\"key\":\"Section\"}]},{\"sessionId\":\"5\",\"startDate\":\"2020-06-22T16:00:00.000Z\",\"endDate\":\"2020-06-22T17:00:00.000Z\",\"isStudentList\":true,\"color\":\"#00FF00\",\"subtitle\":\"Block 2\",\"title\":\"2019-10-05T17:15:00.000Z\",\"moreInfo\":[{\"value\":\"Jordan Sample\",\"key\":\"Professor\"},{\"value\":\"A3\",\"key\":\"Section\"}]}]}],\"statistics\":{\"total\":10,\"list\":[{\"color\":\"#00FF00\",\"value\":20,\"keyLabel\":\"Present\"},{\"color\":\"#FF0000\",\"value\":10,\"keyLabel\":\"Absent\"},{\"color\":\"#0000FF\",\"value\":10,\"keyLabel\":\"Late\"},{\"color\":\"#DDDD00\",\"value\":60,\"keyLabel\":\"Pending\"}]}}}}"

        // Builds the request parameters for this endpoint. The argument is stored unchanged under
        // the key mooSubjectToken, so passing "abc" yields {mooSubjectToken=abc}. Each call builds
        // a new map, so changes to one result never reach another.
        fun setAttendanceDetailParams(subjectContext: String): Map<String, Any> {
            // The map is mutable while being filled and is then returned through the read-only Map
            // type.
            val paramsMap = mutableMapOf<String, Any>()

            // This is the only entry. The value is neither validated nor encoded here.
            paramsMap["mooSubjectToken"] = subjectContext

            return paramsMap
        }
    }
}
