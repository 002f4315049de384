/*
 * Describes the transcript list request: the endpoint path, the serializer for the wire shape, the
 * serializer for the app-side TranscriptData, the mapper between them, and a canned JSON body for
 * mock mode, all handed to the MooApi base through overrides. The nested Z classes mirror the
 * JSON. TranscriptDataZ holds programs, and each ProgramDataZ pairs one ProgramZ with a SummaryZ
 * and a list of SemesterZ. Each semester lists SubjectZ entries with a required GradeZ and
 * optional MoreInfoZ pairs. Decoded data goes through TranscriptListDataMapper to become
 * TranscriptData, and request parameters come from the companion, which supplies none.
 */
package com.melralor.transcript.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.transcript.module.data.TranscriptData
import kotlinx.serialization.Serializable

class TranscriptListApi :
    MooApi<TranscriptData, TranscriptListApi.TranscriptDataZ>() {
    override val endpoint = "transcript/list"
    /**
     * Canned body for mock mode. It holds two programs under response.data.programs, each with a
     * six-entry summaryInfo list and one semester holding one subject; the two differ in
     * programId, name, summary values and grade style.
     */
    val dowloadresponse = "{\"response\":{\"data\":{\"programs\":[{\"program\":{\"enrollmentId\":\"KLOK0045\",\"campusId\":\"01\",\"campusName\":\"Mumbai Centre\",\"schoolId\":\"04\",\"schoolName\":\"IT and Sciences\",\"programId\":\"GD99JU89\",\"programName\":\"Graphic Design\",\"level\":\"PRE\",\"programCreationTerm\":\"201601\",\"programCurrentTerm\":\"201910\",\"status\":\"INPROGRESS\",\"programType\":\"UG\",\"enrollmentTerm\":\"201702\",\"semesters\":\"8\",\"totalCredits\":\"60\",\"earnedCredits\":\"30\",\"extracurricularCredits\":\"8\",\"gpa\":\"8\",\"programContext\":{\"name\":\"Graphic Design\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\",\"term\":\"201910\"}},\"summary\":{\"info\":{\"url\":\"https://www.campus.example/uploads/calendar.pdf\",\"mode\":\"BACKGROUND\"},\"summaryInfo\":[{\"key\":\"NO OF SEMESTERS\",\"value\":\"10\"},{\"key\":\"CURRICULUM\",\"value\":\"CICN\"},{\"key\":\"GPA\",\"value\":\"7.7\"},{\"key\":\"TOTAL CREDITS\",\"value\":\"60\"},{\"key\":\"EARNED\",\"value\":\"30\"},{\"key\":\"EXTRACURRICULAR\",\"value\":\"12\"}],\"gpa\":\"GPA summary\"},\"semesters\":[{\"semester\":\"1-2019\",\"semesterSubtitle\":\"CURRENT GRADE : 4.8\",\"subjects\":[{\"name\":\"Business and Management Studies\",\"code\":\"BMC103-5\",\"subjectSubtitle\":\"2019-08-28T08:38:02.495Z\",\"grade\":{\"value\":\"6.3\",\"style\":\"transcript_green_modality\"},\"moreInfo\":[{\"key\":\"No of Attempts\",\"value\":\"2\"},{\"key\":\"Remaining Attempts\",\"value\":\"1\"}]}]}]},{\"program\":{\"enrollmentId\":\"KLOK0045\",\"campusId\":\"01\",\"campusName\":\"Mumbai Centre\",\"schoolId\":\"04\",\"schoolName\":\"IT and Sciences\",\"programId\":\"GD99JU88\",\"programName\":\"Applied Art and Science\",\"level\":\"PRE\",\"programCreationTerm\":\"201601\",\"programCurrentTerm\":\"201910\",\"status\":\"INPROGRESS\",\"programType\":\"UG\",\"enrollmentTerm\":\"201702\",\"semesters\":\"8\",\"totalCredits\":\"60\",\"earnedCredits\":\"30\",\"extracurricularCredits\":\"8\",\"gpa\":\"8\",\"programContext\":{\"name\":\"Applied Art and Science\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OCIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\",\"term\":\"201910\"}},\"summary\":{\"info\":{\"url\":\"https://www.campus.example/uploads/calendar.pdf\",\"mode\":\"BACKGROUND\"},\"summaryInfo\":[{\"key\":\"NO OF SEMESTERS\",\"value\":\"5\"},{\"key\":\"CURRICULUM\",\"value\":\"PICN\"},{\"key\":\"GPA\",\"value\":\"5.7\"},{\"key\":\"TOTAL CREDITS\",\"value\":\"50\"},{\"key\":\"EARNED\",\"value\":\"40\"},{\"key\":\"EXTRACURRICULAR\",\"value\":\"10\"}],\"gpa\":\"GPA summary\"},\"semesters\":[{\"semester\":\"1-2019\",\"semesterSubtitle\":\"CURRENT GRADE : 4.8\",\"subjects\":[{\"name\":\"Applied Art and Science\",\"code\":\"BMC105-6\",\"subjectSubtitle\":\"2019-09-30T08:38:02.495Z\",\"grade\":{\"value\":\"3.3\",\"style\":\"transcript_red_modality\"},\"moreInfo\":[{\"key\":\"No of Attempts\",\"value\":\"1\"},{\"key\":\"Remaining Attempts\",\"value\":\"1\"}]}]}]}]}}}"
    override val entity = TranscriptData.serializer()
    /**
     * The type parameters fix the direction: wire TranscriptDataZ goes in and TranscriptData comes
     * out, matching contract and entity.
     */
    override val mapper: Mapper<TranscriptDataZ, TranscriptData> = TranscriptListDataMapper()
    override val contract = TranscriptDataZ.serializer()

    override val mockResponse = MockResponse(
        response = dowloadresponse
    )

    companion object {
        // Returns a new empty LinkedHashMap on each call, so this request adds no parameters; any
        // entries put in later keep insertion order.
        fun setTranscriptListParams(): Map<String, Any> {
            return LinkedHashMap<String, Any>()
        }
    }


    /**
     * Both fields are required whenever info appears; in the mock, mode is "BACKGROUND".
     */
    @Serializable
    data class InfoZ(
        val url: String,
        val mode: String
    )

    @Serializable
    data class SummaryInfoZ(
        val key: String,
        val value: String
    )

    /**
     * gpa and info may be missing from the JSON and then default to null, but summaryInfo must be
     * present, though it may be an empty list. In the mock, gpa holds a label rather than a
     * number.
     */
    @Serializable
    data class SummaryZ(
        val gpa: String? = null,
        val info: InfoZ? = null,
        val summaryInfo: List<SummaryInfoZ>
    )

    /**
     * value is a numeric string such as "6.3" and style a name such as transcript_green_modality;
     * neither is parsed or checked here.
     */
    @Serializable
    data class GradeZ(
        val value: String,
        val style: String
    )

    /**
     * Same key/value shape as SummaryInfoZ but a separate type; the mock uses it for attempt
     * counts such as "No of Attempts" with value "2".
     */
    @Serializable
    data class MoreInfoZ(
        val key: String,
        val value: String
    )

    /**
     * A subject without grade fails decoding. subjectSubtitle carries an ISO-8601 timestamp string
     * in the mock and stays unparsed.
     */
    @Serializable
    data class SubjectZ(
        val name: String,
        val code: String,
        val subjectSubtitle: String? = null,
        val grade: GradeZ,
        val moreInfo: List<MoreInfoZ>? = null
    )

    @Serializable
    data class SemesterZ(
        val semester: String,
        val semesterSubtitle: String? = null,
        val subjects: List<SubjectZ>
    )


    @Serializable
    data class ProgramContextDataZ(
        val mooProgramToken: String,
        val name: String,
        val term: String
    )

    /**
     * Counts, credits and gpa are optional strings, so a value like "8" is never checked as a
     * number here. The semesters count is not tied to the SemesterZ list: in the mock it says "8"
     * while the summary reports "10" and one semester is listed.
     */
    @Serializable
    data class ProgramZ(
        val enrollmentId: String,
        val campusId: String,
        val campusName: String,
        val schoolId: String,
        val schoolName: String,
        val programId: String,
        val programName: String,
        val level: String,
        val programCreationTerm: String? = null,
        val programCurrentTerm: String? = null,
        val status: String,
        val programType: String,
        val enrollmentTerm: String,
        val semesters: String? = null,
        val totalCredits: String? = null,
        val earnedCredits: String? = null,
        val extracurricularCredits: String? = null,
        val gpa: String? = null,
        val programContext: ProgramContextDataZ
    )

    @Serializable
    data class ProgramDataZ(val program: ProgramZ,
                            val summary: SummaryZ,
                            val semesters: List<SemesterZ>)

    /**
     * Root of the contract; in the mock this object sits under response and then data.
     */
    @Serializable
    data class TranscriptDataZ(val programs: List<ProgramDataZ>)
}
