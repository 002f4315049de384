/*
 * Declares the transcript summary call. The reply is parsed as SummaryData, passed through an
 * identity mapper and returned as is, and the embedded JSON string serves as the mock reply.
 * SummaryData holds student information as key and value pairs, plus summary blocks that each
 * carry a key, a value and a nested key and value list.
 */
package com.melralor.supportstaff.module.data.detail

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.Serializable

/**
 * Flattens the nested programContext, which must be present, into three top-level fields. Its name
 * goes to name, kept apart from programName.
 */
private fun getProgram(from: com.melralor.supportstaff.module.data.Program): Program {
    return Program(
        enrollmentId = from.enrollmentId,
        campusId = from.campusId,
        campusName = from.campusName,
        schoolId = from.schoolId,
        schoolName = from.schoolName,
        programId = from.programId,
        programName =  from.programName,
        level = from.level,
        programCreationTerm = from.programCreationTerm,
        programCurrentTerm = from.programCurrentTerm,
        status = from.status,
        programType =  from.programType,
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

class TranscriptDetailApi :
    MooApi<TranscriptDetailApi.SummaryData, TranscriptDetailApi.SummaryData>() {

    override val endpoint: String = "staff/transcript/detail"

    override val entity = SummaryData.serializer()

    override val mapper: Mapper<SummaryData, SummaryData> = TranscriptDetailDataMapper()

    override val contract = SummaryData.serializer()

    /**
     * Sample reply with five studentInformation pairs and two summaryInfo blocks, each carrying a
     * nested list of two pairs. Its shape has to match SummaryData for parsing to succeed.
     */
    private val response = "{\"response\":{\"data\":{\"studentInformation\":[{\"key\":\"Program Name\",\"value\":\"Computer Engineer\"},{\"key\":\"programId\",\"value\":\"20.453.654-2\"},{\"key\":\"Campus\",\"value\":\"Principal Building, Room No-45\"},{\"key\":\"level\",\"value\":\"5\"},{\"key\":\"AcademicType\",\"value\":\"Regular\"}],\"summaryInfo\":[{\"list\":[{\"key\":\"approvedSubject\",\"value\":\"999999\"},{\"key\":\"approvedSubject\",\"value\":\"999999\"}],\"key\":\"Curricular Summary\",\"value\":\"87\"},{\"list\":[{\"key\":\"studentGrade\",\"value\":\"5.6\"},{\"key\":\"studentGrade\",\"value\":\"5.6\"}],\"key\":\"Academic Grade Avarage\",\"value\":\"541\"}]}}}"

    /**
     * This is initialized directly, so it must stay below response; moved above it, it would read
     * response before it is set.
     */
    override val mockResponse = MockResponse(response)

    companion object {
        // Sends program as the literal string "{}", not as a nested map, together with the
        // caller's supportToken. mutableMapOf keeps these two entries in insertion order.
        fun setTranscriptDetailParams(supportToken: String): Map<String, Any> = mutableMapOf(
            "program" to "{}",
            "supportToken" to supportToken,
        )
    }

    @Serializable
    data class SummaryData(
        val studentInformation: List<StudentInformation>,
        val summaryInfo: List<SummaryInfo>,
    ) : MooEntity

    @Serializable
    data class StudentInformation(
        val key: String,
        val value: String,
    ) : MooEntity

    @Serializable
    data class SummaryInfo(
        val list: List<MoreInfo>,
        val key: String,
        val value: String,
    ) : MooEntity

    /**
     * A plain class, not a data class like the types around it, so instances compare by identity.
     * It is a separate type from the core MoreInfo used by the other mappers.
     */
    @Serializable
    class MoreInfo(
        val key: String,
        val value: String,
    ) : MooEntity

}
