/*
 * Describes the staff transcript list call: an endpoint path, a request-parameter builder, canned
 * JSON bodies, and kotlinx serializable types that mirror that JSON's programs, summary and
 * semesters. The Z classes form the decoded contract, and TranscriptListDataMapper turns a
 * TranscriptDataZ into the TranscriptData entity. The two serializers and the mapper are handed to
 * the MooApi base as overrides, so all three must agree on the same pair of types.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.TranscriptData
import kotlinx.serialization.Serializable

/**
 * The first type argument lines up with entity and the mapper output, the second with contract and
 * the mapper input, so changing either type means updating its serializer and the mapper together.
 */
class TranscriptListApi : MooApi<TranscriptData, TranscriptListApi.TranscriptDataZ>() {

    override val endpoint = "staff/transcript/list"

    override val entity = TranscriptData.serializer()

    /**
     * Any field added to the Z classes reaches callers only if TranscriptListDataMapper copies it
     * into TranscriptData.
     */
    override val mapper: Mapper<TranscriptDataZ, TranscriptData> = TranscriptListDataMapper()

    /**
     * This serializer must match the JSON shape under response.data field for field, or decoding
     * of a real or canned body fails.
     */
    override val contract = TranscriptDataZ.serializer()

    /**
     * JSON text kept as a plain string, holding two programs under response.data, each with one
     * semester containing one subject.
     */
    val dowloadresponse = """{"response":{"data":{"programs":[{"program":{"enrollmentId":"KLOK0045","campusId":"01","campusName":"Mumbai Centre","schoolId":"04","schoolName":"IT and Sciences","programId":"GD99JU89","programName":"Graphic Design","level":"PRE","programCreationTerm":"201601","programCurrentTerm":"201910","status":"INPROGRESS","programType":"UG","enrollmentTerm":"201702","semesters":"8","totalCredits":"60","earnedCredits":"30","extracurricularCredits":"8","gpa":"8","programContext":{"name":"Graphic Design","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==","term":"201910"}},"summary":{"info":{"url":"https://www.school.example/wp-content/uploads/2018/11/calendar-2018-19.pdf","mode":"BACKGROUND"},"summaryInfo":[{"key":"NO OF SEMESTERS","value":"10"},{"key":"CURRICULUM","value":"CICN"},{"key":"GPA","value":"7.7"},{"key":"TOTAL CREDITS","value":"60"},{"key":"EARNED","value":"30"},{"key":"EXTRACURRICULAR","value":"12"}],"gpa":"GPA summary"},"semesters":[{"semester":"1-2019","semesterSubtitle":"CURRENT GRADE : 4.8","subjects":[{"name":"Business and Management Studies","code":"BMC103-5","subjectSubtitle":"2019-08-28T08:38:02.495Z","grade":{"value":"6.3","style":"transcript_green_modality"},"moreInfo":[{"key":"No of Attempts","value":"2"},{"key":"Remaining Attempts","value":"1"}]}]}]},{"program":{"enrollmentId":"KLOK0045","campusId":"01","campusName":"Mumbai Centre","schoolId":"04","schoolName":"IT and Sciences","programId":"GD99JU88","programName":"Applied Art and Science","level":"PRE","programCreationTerm":"201601","programCurrentTerm":"201910","status":"INPROGRESS","programType":"UG","enrollmentTerm":"201702","semesters":"8","totalCredits":"60","earnedCredits":"30","extracurricularCredits":"8","gpa":"8","programContext":{"name":"Applied Art and Science","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OCIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==","term":"201910"}},"summary":{"info":{"url":"https://www.school.example/wp-content/uploads/2018/11/calendar-2018-19.pdf","mode":"BACKGROUND"},"summaryInfo":[{"key":"NO OF SEMESTERS","value":"5"},{"key":"CURRICULUM","value":"PICN"},{"key":"GPA","value":"5.7"},{"key":"TOTAL CREDITS","value":"50"},{"key":"EARNED","value":"40"},{"key":"EXTRACURRICULAR","value":"10"}],"gpa":"GPA summary"},"semesters":[{"semester":"1-2019","semesterSubtitle":"CURRENT GRADE : 4.8","subjects":[{"name":"Applied Art and Science","code":"BMC105-6","subjectSubtitle":"2019-09-30T08:38:02.495Z","grade":{"value":"3.3","style":"transcript_red_modality"},"moreInfo":[{"key":"No of Attempts","value":"1"},{"key":"Remaining Attempts","value":"1"}]}]}]}]}}}"""

    /**
     * The programs list sits under response.data, so TranscriptDataZ describes that inner object
     * rather than the whole body. Every key the Z classes require is present, and numeric-looking
     * values such as gpa "8" and totalCredits "60" are quoted, matching their String properties.
     */
    override val mockResponse = MockResponse(
        """{"response":{"data":{"programs":[{"program":{"enrollmentId":"KLOK0045","campusId":"01","campusName":"Mumbai Centre","schoolId":"04","schoolName":"IT and Sciences","programId":"GD99JU89","programName":"Graphic Design","level":"PRE","programCreationTerm":"201601","programCurrentTerm":"201910","status":"INPROGRESS","programType":"UG","enrollmentTerm":"201702","semesters":"8","totalCredits":"60","earnedCredits":"30","extracurricularCredits":"8","gpa":"8","programContext":{"name":"Graphic Design","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==","term":"201910"}},"summary":{"info":{"url":"https://www.school.example/wp-content/uploads/2018/11/calendar-2018-19.pdf","mode":"BACKGROUND"},"summaryInfo":[{"key":"NO OF SEMESTERS","value":"10"},{"key":"CURRICULUM","value":"CICN"},{"key":"GPA","value":"7.7"},{"key":"TOTAL CREDITS","value":"60"},{"key":"EARNED","value":"30"},{"key":"EXTRACURRICULAR","value":"12"}],"gpa":"GPA summary"},"semesters":[{"semester":"1-2019","semesterSubtitle":"CURRENT GRADE : 4.8","subjects":[{"name":"Business and Management Studies","code":"BMC103-5","subjectSubtitle":"2019-08-28T08:38:02.495Z","grade":{"value":"6.3","style":"transcript_green_modality"},"moreInfo":[{"key":"No of Attempts","value":"2"},{"key":"Remaining Attempts","value":"1"}]}]}]},{"program":{"enrollmentId":"KLOK0045","campusId":"01","campusName":"Mumbai Centre","schoolId":"04","schoolName":"IT and Sciences","programId":"GD99JU88","programName":"Applied Art and Science","level":"PRE","programCreationTerm":"201601","programCurrentTerm":"201910","status":"INPROGRESS","programType":"UG","enrollmentTerm":"201702","semesters":"8","totalCredits":"60","earnedCredits":"30","extracurricularCredits":"8","gpa":"8","programContext":{"name":"Applied Art and Science","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OCIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==","term":"201910"}},"summary":{"info":{"url":"https://www.school.example/wp-content/uploads/2018/11/calendar-2018-19.pdf","mode":"BACKGROUND"},"summaryInfo":[{"key":"NO OF SEMESTERS","value":"5"},{"key":"CURRICULUM","value":"PICN"},{"key":"GPA","value":"5.7"},{"key":"TOTAL CREDITS","value":"50"},{"key":"EARNED","value":"40"},{"key":"EXTRACURRICULAR","value":"10"}],"gpa":"GPA summary"},"semesters":[{"semester":"1-2019","semesterSubtitle":"CURRENT GRADE : 4.8","subjects":[{"name":"Applied Art and Science","code":"BMC105-6","subjectSubtitle":"2019-09-30T08:38:02.495Z","grade":{"value":"3.3","style":"transcript_red_modality"},"moreInfo":[{"key":"No of Attempts","value":"1"},{"key":"Remaining Attempts","value":"1"}]}]}]}]}}}"""
    )

    companion object {

        // Builds a fresh mutable map with a single supportToken entry, storing the value as given,
        // so an empty token is passed along unchanged. Example: setTranscriptListParams("abc")
        // returns {supportToken=abc}.
        fun setTranscriptListParams(
            supportToken: String
        ): Map<String, Any> {

            val params = mutableMapOf<String, Any>()

            params["supportToken"] = supportToken

            return params
        }
    }

    /**
     * programs has no default, so a body without it fails to decode, while an empty array decodes
     * to an empty list.
     */
    @Serializable
    data class TranscriptDataZ(val programs: List<ProgramDataZ>)

    /**
     * All three properties lack defaults, so program, summary and semesters must each appear for
     * every entry.
     */
    @Serializable
    data class ProgramDataZ(
        val program: ProgramZ,
        val summary: SummaryZ,
        val semesters: List<SemesterZ>
    )

    /**
     * Only properties with a null default may be missing from the JSON; ids, names, level, status,
     * programType, enrollmentTerm and programContext are required. Terms like 201910 and credit
     * counts stay strings here, with no parsing into numbers.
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

    /**
     * All three properties are required; mooProgramToken is kept as an opaque string and is not
     * decoded here.
     */
    @Serializable
    data class ProgramContextDataZ(
        val mooProgramToken: String,
        val name: String,
        val term: String
    )

    /**
     * gpa and info may be absent and become null, but summaryInfo is required even though it may
     * be an empty list. In the canned body this gpa holds a label text, unlike ProgramZ.gpa, which
     * holds a value.
     */
    @Serializable
    data class SummaryZ(
        val gpa: String? = null,
        val info: InfoZ? = null,
        val summaryInfo: List<SummaryInfoZ>
    )

    /**
     * Both url and mode are required whenever info is present.
     */
    @Serializable
    data class InfoZ(
        val url: String,
        val mode: String
    )

    /**
     * Pairs are kept as a list rather than a map, so their order and any duplicate keys survive as
     * sent.
     */
    @Serializable
    data class SummaryInfoZ(
        val key: String,
        val value: String
    )

    /**
     * semesterSubtitle is optional; subjects must be present for each semester.
     */
    @Serializable
    data class SemesterZ(
        val semester: String,
        val semesterSubtitle: String? = null,
        val subjects: List<SubjectZ>
    )

    /**
     * An absent moreInfo decodes to null, which is distinct from an empty list, so code reading it
     * must handle both. grade is required.
     */
    @Serializable
    data class SubjectZ(
        val name: String,
        val code: String,
        val subjectSubtitle: String? = null,
        val grade: GradeZ,
        val moreInfo: List<MoreInfoZ>? = null
    )

    /**
     * value stays text, for example "6.3", and style carries a name such as
     * transcript_green_modality as a plain string.
     */
    @Serializable
    data class GradeZ(
        val value: String,
        val style: String
    )

    /**
     * Same key and value shape as SummaryInfoZ but a separate type, so the two can change
     * independently.
     */
    @Serializable
    data class MoreInfoZ(
        val key: String,
        val value: String
    )
}
