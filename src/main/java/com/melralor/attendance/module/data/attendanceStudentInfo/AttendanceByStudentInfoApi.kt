/*
 * Describes the student-attendance endpoint for a MooApi data source. Serializable contract
 * classes mirror the JSON payload, and the overrides give the base class an endpoint path, a
 * serializer for that contract, a serializer for the domain AttendanceByStudentInfoData and a
 * mapper from one to the other. The payload holds a list of groups, each with an optional grouper
 * header and its sessions, plus an optional alert and an optional statistics block. The companion
 * builds the request parameter map and holds a sample payload, which is wrapped in MockResponse
 * for mock use.
 */
package com.melralor.attendance.module.data.attendanceStudentInfo

import com.melralor.attendance.module.data.AttendanceByStudentInfoData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The type parameters put the domain type first and the wire contract DetailDataZ second, which
 * matches the mapper's direction from DetailDataZ to AttendanceByStudentInfoData.
 */
class AttendanceByStudentInfoApi: MooApi<AttendanceByStudentInfoData, AttendanceByStudentInfoApi.DetailDataZ>() {

    @Serializable
    data class MoreInfoZ(
        val key: String,
        val value: String
    )

    /**
     * Only title, sessionId, startDate and endDate have no default, so a session missing any of
     * them fails to decode; the sample sessions omit value, isStudentList and checkInStatus, which
     * therefore decode as null.
     */
    @Serializable
    data class SessionItemZ(
        val title: String,
        val subtitle: String? = null,
        val color: String? = null,
        val moreInfo: List<MoreInfoZ>? = null,
        val sessionId: String,
        val startDate: String,
        val endDate: String,
        val value: String? = null,
        val isStudentList: Boolean? = null,
        val checkInStatus: Boolean? = null
    )

    @Serializable
    data class GrouperZ(
        val title: String,
        val optionalLabel: String? = null,
        val color: String? = null
    )

    /**
     * collapse is mutable and defaults to false because the payload never sends it, so a decoded
     * group's collapsed state can be toggled in place after decoding.
     */
    @Serializable
    data class AttendanceItemZ(
        val grouper: GrouperZ? = null,
        val sessions: List<SessionItemZ>,
        var collapse: Boolean = false
    )

    @Serializable
    data class AttendanceAlertZ(
        val message: String? = null,
        val style: String? = null,
        val infoUrl: String? = null
    )
    @Serializable
    data class MoreDetailsZ(
        val url: String? = null,
        val urlMode: String? = null,
    )
    /**
     * value and total are non-null Ints, so a statistics block must carry a number for each item
     * and for the total.
     */
    @Serializable
    data class StatisticsItemZ(
        val value: Int,
        val color: String? = null,
        val keyLabel: String? = null
    )
    @Serializable
    data class StatisticsDetailZ(
        val list: List<StatisticsItemZ>,
        val total: Int,
        val moreDetails: MoreDetailsZ? = null
    )

    /**
     * In the sample payload the DetailDataZ fields sit under response.data: two month groups with
     * two sessions each, and statistics sent as an explicit null.
     */
    companion object {
        // Sample payload served as the mock response.
        val response = """
{
   "response":{
      "data":{
         "alert":{
            "style":"attendance_alert_info",
            "message":"Remember that the minimum attendance percentage is 50%.",
            "infoUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
         },
         "list":[
            {
               "grouper":{
                  "color":"#00FF00",
                  "title":"SEPTEMBER",
                  "optionalLabel":"1/2"
               },
               "sessions":[
                  {
                     "sessionId":"1",
                     "startDate":"2020-06-22T11:00:00.000Z",
                     "endDate":"2020-06-22T12:00:00.000Z",
                     "color":"#00FF00",
                     "subtitle":"Block 1",
                     "title":"2019-09-27T17:15:00.000Z",
                     "moreInfo":[
                        {
                           "value":"Alex Sample",
                           "key":"Professor"
                        },
                        {
                           "value":"A3",
                           "key":"Section"
                        }
                     ]
                  },
                  {
                     "sessionId":"2",
                     "startDate":"2020-06-22T12:00:00.000Z",
                     "endDate":"2020-06-22T13:00:00.000Z",
                     "color":"#FF0000",
                     "subtitle":"Block 2",
                     "title":"2019-09-27T17:15:00.000Z",
                     "moreInfo":[
                        {
                           "value":"Alex Sample",
                           "key":"Professor"
                        },
                        {
                           "value":"A3",
                           "key":"Section"
                        }
                     ]
                  }
               ]
            },
            {
               "grouper":{
                  "color":"#00FF00",
                  "title":"OCTOBER",
                  "optionalLabel":"2/2"
               },
               "sessions":[
                  {
                     "sessionId":"3",
                     "startDate":"2020-06-22T13:00:00.000Z",
                     "endDate":"2020-06-22T14:00:00.000Z",
                     "color":"#0000FF",
                     "subtitle":"Block 1",
                     "title":"2019-10-05T17:15:00.000Z",
                     "moreInfo":[
                        {
                           "value":"Alex Sample",
                           "key":"Professor"
                        },
                        {
                           "value":"A3",
                           "key":"Section"
                        }
                     ]
                  },
                  {
                     "sessionId":"4",
                     "startDate":"2020-06-22T15:00:00.000Z",
                     "endDate":"2020-06-22T16:00:00.000Z",
                     "color":"#00FF00",
                     "subtitle":"Block 2",
                     "title":"2019-10-05T17:15:00.000Z",
                     "moreInfo":[
                        {
                           "value":"Alex Sample",
                           "key":"Professor"
                        },
                        {
                           "value":"A3",
                           "key":"Section"
                        }
                     ]
                  }
               ]
            }
         ],
         "statistics":null
      }
   }
}
        """.trimIndent()

        /**
         * The request names are fixed keys, and subjectContext is sent under mooSubjectToken
         * rather than under its own name.
         */
        fun setAttendanceByStudentInfoParams(
            subjectContext: String,
            studentToken: String
        ): Map<String, Any> {
            // A LinkedHashMap keeps insertion order, so code that iterates the returned map sees
            // mooSubjectToken before studentToken.
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["mooSubjectToken"] = subjectContext
            params["studentToken"] = studentToken
            return params
        }

    }

    override val endpoint: String = "attendance/studentInfo"

    override val entity: KSerializer<AttendanceByStudentInfoData> = AttendanceByStudentInfoData.serializer()

    override val mapper: Mapper<DetailDataZ, AttendanceByStudentInfoData> = AttendanceByStudentInfoDataMapper()

    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()

    /**
     * Wraps the companion's sample string as this API's MockResponse.
     */
    override val mockResponse = MockResponse(response)

    /**
     * alert defaults to null, but statistics has no default, so under kotlinx.serialization's
     * default settings the key must be present even when it is null, as the sample sends it; list
     * is required and cannot be null.
     */
    @Serializable
    data class DetailDataZ(val alert: AttendanceAlertZ? = null,
                           val statistics: StatisticsDetailZ?,
                           val list: List<AttendanceItemZ>)
}
