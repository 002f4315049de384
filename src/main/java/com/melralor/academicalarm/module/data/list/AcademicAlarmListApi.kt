/*
 * Describes the academic alarm list call for the MooApi base: the endpoint path, the serializers
 * for the wire contract and for the app's AcademicAlarmData entity, the mapper between them, and a
 * canned JSON reply. The nested Z data classes mirror that JSON, so a decoded reply is an
 * AcademicAlarmDataZ tree that the mapper can turn into the entity. The companion supplies the
 * request parameters, which for this call are empty.
 */
package com.melralor.academicalarm.module.data.list

import com.melralor.academicalarm.module.data.AcademicAlarmData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The two type arguments pair the entity type with the contract type, and they must agree with the
 * entity and contract serializers and the mapper's type arguments below.
 */
class AcademicAlarmListApi : MooApi<AcademicAlarmData, AcademicAlarmListApi.AcademicAlarmDataZ>() {
    /**
     * Path of the list call, given without a leading slash.
     */
    override val endpoint = "academic/alarm"
    override val entity: KSerializer<AcademicAlarmData> = AcademicAlarmData.serializer()
    override val mapper: Mapper<AcademicAlarmDataZ, AcademicAlarmData> = AcademicAlarmListDataMapper()
    /**
     * Decodes the JSON payload into the contract classes. Fields with default values may be
     * absent. A missing field without a default, such as alarmRecords or userId, makes
     * kotlinx.serialization reject the payload.
     */
    override val contract: KSerializer<AcademicAlarmDataZ> = AcademicAlarmDataZ.serializer()
    /**
     * Sample reply holding three students. The payload under the response and data keys has the
     * shape of AcademicAlarmDataZ: a campusName and a list of AcademicDataZ entries. Every escaped
     * quote must stay balanced or the string no longer parses.
     */
    val dowloadresponse="{\"response\":{\"data\":{\"campusName\":\"CAMPUS undefined\",\"list\":[{\"personalInformation\":{\"userId\":\"10000001\",\"name\":\"SAMPLE STUDENT ONE\",\"email\":\"student.one@example.com\",\"mobilePhone\":\"0\",\"homePhone\":\"5550000011\"},\"academicInformation\":{\"directorName\":\"Sample Director\",\"enrollingCycle\":\"20212\",\"careerId\":\"1313\",\"careerName\":\"LIC.E/NEGOCIOS INTERNACIONALES\",\"schoolId\":\"02\",\"schoolName\":\"F.A.C.S\",\"campusId\":\"35\",\"campusName\":\"ATIZAPAN\"},\"commentList\":[{\"time\":\"10:26:39\",\"note\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry.\",\"date\":\"12/04/2021\"},{\"time\":\"02:46:29\",\"note\":\"test\",\"date\":\"26/04/2021\"},{\"time\":\"04:18:37\",\"note\":\"hola\",\"date\":\"26/04/2021\"}],\"alarmRisk\":71,\"alarmRiskDisplay\":\"71%\",\"alarmRecords\":\"1\",\"itemList\":[{\"title\":\"Reprobaci\u00f3n\",\"percentage\":25,\"description\":\"Bajo\",\"style\":\"green\"},{\"title\":\"Ausentismo\",\"percentage\":40,\"description\":\"Medio\",\"style\":\"yellow\"}],\"followUpStatus\":\"CONTACTADO\",\"followUpStatusColor\":\"#036FBA\"},{\"personalInformation\":{\"userId\":\"10000002\",\"name\":\"SAMPLE STUDENT TWO\",\"email\":\"student.two@example.com\",\"mobilePhone\":\"5550000002\",\"homePhone\":\"5550000012\"},\"academicInformation\":{\"directorName\":\"Sample Director\",\"enrollingCycle\":\"20202\",\"careerId\":\"1250\",\"careerName\":\"LICENCIATURA EN ENFERMERIA\",\"schoolId\":\"22\",\"schoolName\":\"CIENCIAS DE LA SALUD\",\"campusId\":\"06\",\"campusName\":\"ECATEPEC\"},\"commentList\":[{\"time\":\"09:31:48\",\"note\":\"tesy\",\"date\":\"23/04/2021\"},{\"time\":\"04:17:57\",\"note\":\"hola\",\"date\":\"26/04/2021\"},{\"time\":\"04:18:19\",\"note\":\"hola\",\"date\":\"26/04/2021\"}],\"alarmRisk\":35,\"alarmRiskDisplay\":\"35%\",\"alarmRecords\":\"2\",\"itemList\":[{\"title\":\"Reprobaci\u00f3n\",\"percentage\":25,\"description\":\"Bajo\",\"style\":\"green\"},{\"title\":\"Ausentismo\",\"percentage\":20,\"description\":\"Bajo\",\"style\":\"green\"}],\"followUpStatus\":\"CONTACTADO\",\"followUpStatusColor\":\"#036FBA\"},{\"personalInformation\":{\"userId\":\"10000003\",\"name\":\"SAMPLE STUDENT THREE\",\"email\":\"student.three@example.com\",\"mobilePhone\":\"5550000003\",\"homePhone\":\"5550000013\"},\"academicInformation\":{\"directorName\":\"Sample Director\",\"enrollingCycle\":\"20212\",\"careerId\":\"1260\",\"careerName\":\"LICENCIATURA EN FISIOTERAPIA\",\"schoolId\":\"22\",\"schoolName\":\"CIENCIAS DE LA SALUD\",\"campusId\":\"34\",\"campusName\":\"SUR\"},\"commentList\":[{\"time\":\"11:34:30\",\"note\":\"Many desktop publishing packages and web page editors now use Lorem Ipsum as their default model text, and a search for 'lorem ipsum' will un\",\"date\":\"12/04/2021\"},{\"time\":\"11:38:01\",\"note\":\"Various versions have evolved over the years, sometimes by accident, sometimes on purpose (injected humour and the like).\",\"date\":\"12/04/2021\"},{\"time\":\"11:42:52\",\"note\":\"There are many variations of passages of Lorem Ipsum available.\",\"date\":\"12/04/2021\"},{\"time\":\"11:43:46\",\"note\":\"There are many variations of passages of Lorem Ipsum available.\",\"date\":\"12/04/2021\"},{\"time\":\"04:08:39\",\"note\":\"hola\",\"date\":\"26/04/2021\"}],\"alarmRisk\":36,\"alarmRiskDisplay\":\"36%\",\"alarmRecords\":\"0\",\"itemList\":[{\"title\":\"Reprobaci\u00f3n\",\"percentage\":25,\"description\":\"Bajo\",\"style\":\"green\"},{\"title\":\"Ausentismo\",\"percentage\":40,\"description\":\"Medio\",\"style\":\"yellow\"}],\"followUpStatus\":\"CONTACTADO\",\"followUpStatusColor\":\"#036FBA\"}]}}}"
    /**
     * Any change to the contract classes must keep this sample decodable, since it is the only
     * example payload in this class.
     */
    override val mockResponse = MockResponse(dowloadresponse )
    companion object {
        // Builds a fresh empty map on each call, so a caller can add entries without touching
        // other requests' parameters. The list call adds no parameters of its own.
        fun getAcademicAlarmtListParams(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>()
        }
    }
    /**
     * Top-level payload. campusName defaults to an empty string when the key is absent, while list
     * is required.
     */
    @Serializable
    data class AcademicAlarmDataZ(
        val list: List<AcademicDataZ>,
        val campusName: String = "",
    )
    /**
     * One student's alarm record. alarmRisk is an Int (71 in the sample), while alarmRiskDisplay
     * carries the formatted text "71%". alarmRecords arrives as a quoted string such as "1", so it
     * is typed String rather than Int.
     */
    @Serializable
    data class AcademicDataZ(
        val commentList:  List<CommentDataZ>,
        val academicInformation: AcademicInformationZ,
        val personalInformation: PersonalInformationZ,
        val alarmRisk: Int,
        val alarmRiskDisplay: String = "",
        val alarmRecords: String,
        val itemList: List<ItemListZ>,
        val followUpStatus: String = "",
        val followUpStatusColor: String = "",
    )
    /**
     * Keeps date, note and time as the raw strings sent, for example date "12/04/2021" and time
     * "10:26:39", with no parsing into date types.
     */
    @Serializable
    data class CommentDataZ (
        val date: String,
        val note: String,
        val time: String,
    )
    /**
     * All eight fields are required strings. Ids such as schoolId "02" stay strings, which keeps
     * their leading zeros.
     */
    @Serializable
    data class AcademicInformationZ (
        val careerId: String,
        val directorName: String,
        val campusName: String,
        val schoolId: String,
        val campusId: String,
        val enrollingCycle: String,
        val careerName: String,
        val schoolName: String
    )
    /**
     * percentage is a Double, so whole JSON numbers like 25 decode as 25.0. style holds a colour
     * name such as "green" or "yellow".
     */
    @Serializable
    data class ItemListZ (
        val percentage: Double,
        val description: String,
        val style: String,
        val title: String
    )
    /**
     * Both phone numbers are optional and default to an empty string. name, userId and email must
     * be present.
     */
    @Serializable
    data class PersonalInformationZ (
        val mobilePhone: String = "",
        val homePhone: String = "",
        val name: String,
        val userId: String,
        val email: String,
    )
}
