/*
 * Describes the transcript detail endpoint: its serializable key/value response shape, the
 * serializers and mapper the MooApi base is given, a canned mock payload, and a helper that builds
 * request parameters. The response has a list of student key/value pairs plus a list of summary
 * groups. Each group carries its own key and value and a nested list of key/value rows. A private
 * helper also flattens a list-module Program into the detail Program type.
 */
package com.melralor.transcript.module.data.detail

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Copies every field one-to-one, except the three programContext fields, which are lifted out to
 * top-level mooProgramToken, name and term on the detail Program.
 */
private fun getProgram(from: com.melralor.transcript.module.data.Program): com.melralor.transcript.module.data.detail.Program {
    return com.melralor.transcript.module.data.detail.Program(
        enrollmentId = from.enrollmentId,
        campusId = from.campusId,
        campusName = from.campusName,
        schoolId = from.schoolId,
        schoolName = from.schoolName,
        programId = from.programId,
        programName = from.programName,
        level = from.level,
        programCreationTerm = from.programCreationTerm,
        programCurrentTerm = from.programCurrentTerm,
        status = from.status,
        programType = from.programType,
        enrollmentTerm = from.enrollmentTerm,
        semesters = from.semesters,
        totalCredits = from.totalCredits,
        earnedCredits = from.earnedCredits,
        extracurricularCredits = from.extracurricularCredits,
        gpa = from.gpa,
        mooProgramToken = from.programContext.mooProgramToken,
        name = from.programContext.name,
        term = from.programContext.term
    )
}

/**
 * Both type parameters are SummaryData, so the decoded entity and the mapped result share one
 * type.
 */
class TranscriptDetailApi : MooApi<TranscriptDetailApi.SummaryData, TranscriptDetailApi.SummaryData>() {

    @Serializable
    data class SummaryData(
        val studentInformation: List<StudentInformation>,
        val summaryInfo: List<SummaryInfo>
    ) : MooEntity

    @Serializable
    data class StudentInformation(
        val key: String,
        val value: String
    ) : MooEntity

    /**
     * A labelled summary group: key and value describe the group itself, and list holds its detail
     * rows.
     */
    @Serializable
    data class SummaryInfo(
        val list: List<MoreInfo>,
        val key: String,
        val value: String
    ): MooEntity

    @Serializable
    class MoreInfo(
        val key: String,
        val value: String
    ) : MooEntity

    override val endpoint = "transcript/detail"
    /**
     * entity and contract both decode with the SummaryData serializer, and the mapper returns its
     * input unchanged.
     */
    override val entity = SummaryData.serializer()
    override val mapper = TranscriptDetailDataMapper()
    override val contract = SummaryData.serializer()

    // Sample payload served when the API runs in mock mode
    private val response : String =
        "{\"response\":{" +
                "\"data\":{" +
                "\"studentInformation\":[" +
                "{ \"key\": \"Program Name\", \"value\": \"Computer Engineer\" }, " +
                "{ \"key\": \"programId\", \"value\": \"20.453.654-2\" }, " +
                "{ \"key\": \"Campus\", \"value\": \"Principal Building, Room No-45\" }, " +
                "{ \"key\": \"level\", \"value\": \"5\" }, " +
                "{ \"key\": \"AcademicType\", \"value\": \"Regular\" }" +
                "]," +
                "\"summaryInfo\":[" +
                "{" +
                "\"list\":[" +
                "{ \"key\": \"approvedSubject\", \"value\": \"999999\" }, " +
                "{ \"key\": \"approvedSubject\", \"value\": \"999999\" }" +
                "]," +
                "\"key\":\"Curricular Summary\"," +
                "\"value\":\"87\"" +
                "}," +
                "{" +
                "\"list\":[" +
                "{ \"key\": \"studentGrade\", \"value\": \"5.6\" }, " +
                "{ \"key\": \"studentGrade\", \"value\": \"5.6\" }" +
                "]," +
                "\"key\":\"Academic Grade Avarage\"," +
                "\"value\":\"541\"" +
                "}" +
                "]" +
        "}}}"

    /**
     * The payload wraps the SummaryData shape inside response.data, and each summary group holds
     * two rows with the same key.
     */
    override val mockResponse: MockResponse = MockResponse(
        response
    )

    companion object{
        // Builds a fresh mutable map on each call with one entry, program, set to the literal text
        // "{}" rather than a nested map.
        fun setTranscriptDetailParams(): Map<String, Any>{
           val map = mutableMapOf<String, Any>()
           map["program"] = "{}"
           return map
        }
    }

}
