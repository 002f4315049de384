/*
 * Describes the final-grades list request as a MooApi subclass, supplying the endpoint path, a
 * serializer for the response contract, a mapper from that contract to the SubjectGradeList
 * entity, the entity's serializer and a canned payload for mock mode. The nested serializable
 * classes mirror the payload's JSON shape. Data holds a list of ListData, and each ListData pairs
 * a subject context with an optional final grade and a flat list of grade components. How the base
 * class combines these members is defined in MooApi, not here.
 */
package com.melralor.grades.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.SubjectGradeList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class SubjectsGradesListAPI : MooApi<SubjectGradeList, SubjectsGradesListAPI.Data>() {

    override val endpoint: String = "grades/finalgrades"
    /**
     * Serializer for the entity type, the first type argument of MooApi; the mapper produces this
     * type from the contract.
     */
    override val entity: KSerializer<SubjectGradeList> = SubjectGradeList.serializer()
    /**
     * Converts the decoded contract Data into the SubjectGradeList entity, matching the two MooApi
     * type arguments in reverse order.
     */
    override val mapper: Mapper<Data, SubjectGradeList> = GradeListDataMapper()
    /**
     * Serializer for the raw contract type that the response JSON is decoded into before mapping.
     */
    override val contract: KSerializer<Data> = Data.serializer()

    // Sample payload used when the mock mode is active
    override val mockResponse = MockResponse(
        "{\"response\":{\"data\":{\"list\":[{\"formula\":\"20%(PC2)+20%(LB2)+15%(PC2)+20%(TA1)+25%(EB1)\",\"finalGrade\":{\"gradeTitle\":\"Current Grade\",\"optionalTextValue\":\"40%\",\"optionalTextLabel\":\"from Final Grade\",\"grade\":{\"value\":\"64\",\"style\":\"approved_grade\"}},\"subjectContext\":{\"name\":\"Art History\",\"displayCode\":\"201910-ART01-1295\",\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\",\"style\":\"course_type_square_online\",\"modality\":\"ON LINE\",\"programContext\":{\"name\":\"Graphic Design\",\"term\":\"2019-20\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"}},\"componentList\":[{\"parentId\":null,\"id\":\"GRD01\",\"partialGrade\":{\"gradeTitle\":\"Practice\",\"grade\":{\"value\":\"65\",\"style\":\"approved_grade\"},\"optionalTextValue1\":\"20%\",\"optionalTextLabel1\":null,\"optionalTextValue2\":null,\"optionalTextLabel2\":null},\"moreInformation\":[]},{\"parentId\":\"GRD01\",\"id\":\"GRD0101\",\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 1\",\"grade\":{\"value\":\"65\",\"style\":\"rejected_grade\"},\"optionalTextValue1\":\"10%\",\"optionalTextLabel1\":\"Weight\",\"optionalTextValue2\":\"Practice 20%\",\"optionalTextLabel2\":null},\"moreInformation\":[{\"key\":\"Date\",\"value\":\"04-05-2018\"},{\"key\":\"Attempt\",\"value\":\"4\"}]},{\"parentId\":\"GRD01\",\"id\":\"GRD0102\",\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 2\",\"grade\":{\"value\":\"75\",\"style\":\"approved_grade\"},\"optionalTextValue1\":\"10%\",\"optionalTextLabel1\":\"Weight\",\"optionalTextValue2\":\"Practice 20%\",\"optionalTextLabel2\":null},\"moreInformation\":[{\"key\":\"Date\",\"value\":\"04-09-2018\"},{\"key\":\"Attempt\",\"value\":\"1\"}]}]},{\"formula\":\"20%(PC2)+20%(LB2)+15%(PC2)+20%(TA1)+25%(EB1)\",\"finalGrade\":{\"gradeTitle\":\"Final Grade\",\"optionalTextValue\":\"100%\",\"optionalTextLabel\":null,\"grade\":{\"value\":\"99\",\"style\":\"approved_grade\"}},\"subjectContext\":{\"name\":\"Managment Of Science Technology And Innovation\",\"displayCode\":\"201910-ART04-1495\",\"mooSubjectToken\":\"eyJpZCI6IjE0OTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDA0IiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\",\"style\":\"course_type_square_presential\",\"modality\":\"PRESENTIAL\",\"programContext\":{\"name\":\"Graphic Design\",\"term\":\"2019-20\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"}},\"componentList\":[]}]}}}"
    )

    /**
     * The list property is nullable but has no default, so kotlinx.serialization requires the key
     * to be present even when its value is null.
     */
    @Serializable
    data class Data(
        var list: List<ListData>?
    )

    @Serializable
    data class ProgramContext(
        val name: String,
        val term: String,
        val mooProgramToken: String
    )

    @Serializable
    data class Grade(
        var value: String,
        var style: String
    )

    @Serializable
    data class MoreInformation(
        var key: String,
        var value: String
    )

    /**
     * Only gradeTitle and grade are required; the four optional text fields default to null, so
     * they may be missing from the JSON as well as set to null.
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
     * gradeTitle is nullable without a default, so its key must still appear, unlike the two
     * optional text fields.
     */
    @Serializable
    data class FinalGrade(
        var gradeTitle: String?,
        var optionalTextValue: String? = null,
        var optionalTextLabel: String? = null,
        var grade: Grade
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

    /**
     * Components form a tree stored as a flat list: a null parentId marks a top-level entry, and
     * children point to it by id, as GRD0101 and GRD0102 do to GRD01 in the mock. moreInformation
     * holds free key/value pairs and may be empty.
     */
    @Serializable
    data class ComponentList(
        var parentId: String? = null,
        var id: String,
        var partialGrade: PartialGrade,
        var moreInformation: List<MoreInformation>?
    )

    /**
     * Only subjectContext must be non-null; componentList may be an empty list, as for the second
     * subject in the mock.
     */
    @Serializable
    data class ListData(
        var formula: String? = null,
        var finalGrade: FinalGrade? = null,
        var subjectContext: SubjectContext,
        var componentList: List<ComponentList>?
    )

    companion object {
        // Returns a new empty LinkedHashMap on each call, so entries added later keep their
        // insertion order; callers see it only through the read-only Map type.
        fun setGradeSubjectsParams(): Map<String, Any> = LinkedHashMap()
    }
}
