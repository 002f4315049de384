/*
 * Describes the staff final-grades endpoint as a MooApi whose four overrides supply the mapper,
 * both serializers and the endpoint path. The nested serializable classes mirror the JSON payload:
 * each subject carries a formula, a final grade, a subject and program context, and a flat list of
 * grade components. The mapper turns the parsed Data into a SubjectGradeList. The companion builds
 * the request parameters around a support token.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.SubjectGradeList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument is the mapped result type and the second is the wire type, matching the
 * entity and contract serializers below.
 */
class SubjectsGradesListAPI(): MooApi<
        SubjectGradeList,
        SubjectsGradesListAPI.Data>() {

    /**
     * Converts in one direction only, from the parsed Data into the SubjectGradeList described by
     * entity.
     */
    override val mapper: Mapper<Data, SubjectGradeList> = GradeListDataMapper()

    override val contract: KSerializer<Data> = Data.serializer()

    override val entity: KSerializer<SubjectGradeList> = SubjectGradeList.serializer()

    /**
     * Relative path with no leading slash.
     */
    override val endpoint: String = "staff/grades/finalgrades"

    companion object {
        /**
         * Builds a new map on each call, holding only the supportToken key, and stores the token
         * unchecked. The Any value type lets callers add further parameters to the returned map.
         */
        fun setGradeSubjectsParams(supportToken: String): MutableMap<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["supportToken"] = supportToken
            return params
        }

    }

    /**
     * The JSON holds two subjects under response.data.list. The first has three components: GRD01
     * with a null parentId, plus GRD0101 and GRD0102, which both point back to GRD01. The second
     * has an empty componentList.
     */
    override val mockResponse: MockResponse = MockResponse("{\"response\":{\"data\":{\"list\":[{\"formula\":\"20%(PC2)+20%(LB2)+15%(PC2)+20%(TA1)+25%(EB1)\",\"finalGrade\":{\"gradeTitle\":\"Current Grade\",\"optionalTextValue\":\"40%\",\"optionalTextLabel\":\"from Final Grade\",\"grade\":{\"value\":\"64\",\"style\":\"approved_grade\"}},\"subjectContext\":{\"name\":\"Art History\",\"displayCode\":\"201910-ART01-1295\",\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\",\"style\":\"course_type_square_online\",\"modality\":\"ON LINE\",\"programContext\":{\"name\":\"Graphic Design\",\"term\":\"2019-20\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"}},\"componentList\":[{\"parentId\":null,\"id\":\"GRD01\",\"partialGrade\":{\"gradeTitle\":\"Practice\",\"grade\":{\"value\":\"65\",\"style\":\"approved_grade\"},\"optionalTextValue1\":\"20%\",\"optionalTextLabel1\":null,\"optionalTextValue2\":null,\"optionalTextLabel2\":null},\"moreInformation\":[]},{\"parentId\":\"GRD01\",\"id\":\"GRD0101\",\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 1\",\"grade\":{\"value\":\"65\",\"style\":\"rejected_grade\"},\"optionalTextValue1\":\"10%\",\"optionalTextLabel1\":\"Weight\",\"optionalTextValue2\":\"Practice 20%\",\"optionalTextLabel2\":null},\"moreInformation\":[{\"key\":\"Date\",\"value\":\"04-05-2018\"},{\"key\":\"Attempt\",\"value\":\"4\"}]},{\"parentId\":\"GRD01\",\"id\":\"GRD0102\",\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 2\",\"grade\":{\"value\":\"75\",\"style\":\"approved_grade\"},\"optionalTextValue1\":\"10%\",\"optionalTextLabel1\":\"Weight\",\"optionalTextValue2\":\"Practice 20%\",\"optionalTextLabel2\":null},\"moreInformation\":[{\"key\":\"Date\",\"value\":\"04-09-2018\"},{\"key\":\"Attempt\",\"value\":\"1\"}]}]},{\"formula\":\"20%(PC2)+20%(LB2)+15%(PC2)+20%(TA1)+25%(EB1)\",\"finalGrade\":{\"gradeTitle\":\"Final Grade\",\"optionalTextValue\":\"100%\",\"optionalTextLabel\":null,\"grade\":{\"value\":\"99\",\"style\":\"approved_grade\"}},\"subjectContext\":{\"name\":\"Managment Of Science Technology And Innovation\",\"displayCode\":\"201910-ART04-1495\",\"mooSubjectToken\":\"eyJpZCI6IjE0OTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDA0IiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\",\"style\":\"course_type_square_presential\",\"modality\":\"PRESENTIAL\",\"programContext\":{\"name\":\"Graphic Design\",\"term\":\"2019-20\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"}},\"componentList\":[]}]}}}")

    /**
     * The list is nullable, so a null list and an empty list are distinct results.
     */
    @Serializable
    data class Data(var list: MutableList<ListData>?)

    /**
     * With kotlinx.serialization, subjectContext and componentList have no defaults, so both keys
     * must appear, although componentList may be null.
     */
    @Serializable
    data class ListData(
        var formula: String? = null,
        var finalGrade: FinalGrade? = null,
        var subjectContext: SubjectContext,
        var componentList: MutableList<ComponentList>?
        )

    /**
     * The grade is required, and the gradeTitle key must be present even when its value is null.
     */
    @Serializable
    data class FinalGrade(
        var gradeTitle: String?,
        var optionalTextValue: String? = null,
        var optionalTextLabel: String? = null,
        var grade: Grade
    )

    /**
     * The value stays a string such as "64", and style carries a tag such as "approved_grade" or
     * "rejected_grade".
     */
    @Serializable
    data class Grade(
        var value: String,
        var style: String
    )

    @Serializable
    data class SubjectContext(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val style: String,
        val modality: String,
        val programContext: ProgramContext
    )

    @Serializable
    data class ProgramContext(
        val name: String,
        val term: String,
        val mooProgramToken: String

    )

    /**
     * Components form a flat list in which parentId names another component's id. A null parentId
     * marks a top-level entry, as GRD01 is in the sample.
     */
    @Serializable
    data class ComponentList(
        var parentId: String? = null,
        var id: String,
        var partialGrade: PartialGrade,
        var moreInformation: MutableList<MoreInformation>?
    )

    /**
     * Holds up to two optional value and label pairs, for example value "10%" with label "Weight",
     * plus a second value "Practice 20%" with no label.
     */
    @Serializable
    data class PartialGrade(
        var gradeTitle: String,
        var grade: Grade,
        var optionalTextValue1: String? = null,
        var optionalTextLabel1: String? = null,
        var optionalTextValue2: String? = null,
        var optionalTextLabel2: String? = null
    )

    /**
     * Free-form key and value pairs such as Date or Attempt, kept in their received order.
     */
    @Serializable
    data class MoreInformation(
        var key: String,
        var value: String
    )



}
