/*
 * Declares a grades-detail endpoint by pairing the Data wire contract with the SubjectGradesDetail
 * entity, and by supplying a GradeDetailDataMapper that converts the first into the second. The
 * nested serializable classes mirror the JSON payload. A canned JSON string backs the mock
 * response. The companion builds the request parameters from a subject token.
 */
package com.melralor.grades.module.data.detail

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.SubjectGradesDetail
import kotlinx.serialization.Serializable

/**
 * The generic arguments run entity first, then contract, which matches the entity and contract
 * serializers declared below.
 */
class GradesDetailAPI : MooApi<SubjectGradesDetail, GradesDetailAPI.Data>() {
    override val endpoint: String = "grades/subject/list"
    override val entity = SubjectGradesDetail.serializer()
    /**
     * The mapper converts in one direction only, from the wire Data to the SubjectGradesDetail
     * entity.
     */
    override val mapper: Mapper<Data, SubjectGradesDetail> = GradeDetailDataMapper()
    override val contract = Data.serializer()

    /**
     *  This is the JSON string to mock the response.
     *
     *  If you are using a [contract], make sure the JSON contains the same structure.
     */
    val response = "{\"response\":{\"data\":{\"formula\":\"20%(PC2)+20%(LB2)+15%(PC2)+20%(TA1)+25%(EB1)\",\"finalGrade\":{\"gradeTitle\":\"Current Grade\",\"optionalTextValue\":\"40%\",\"optionalTextLabel\":\"from Final Grade\",\"grade\":{\"value\":\"249 / 310\",\"style\":\"approved_grade\"}},\"componentList\":[{\"parentId\":null,\"id\":\"GRD01\",\"moreInformation\":[],\"partialGrade\":{\"gradeTitle\":\"Practice\",\"grade\":{\"value\":\"\",\"style\":\"\"},\"isStudentList\":false,\"optionalTextValue1\":null,\"optionalTextLabel1\":null,\"optionalTextValue2\":null,\"optionalTextLabel2\":null}},{\"parentId\":\"GRD01\",\"id\":\"GRD0101\",\"moreInformation\":[],\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 1\",\"grade\":{\"value\":\"8.57 / 10\",\"style\":\"approved_grade\"},\"isStudentList\":true,\"optionalTextValue1\":\"\",\"optionalTextLabel1\":\"\",\"optionalTextValue2\":null,\"optionalTextLabel2\":null}},{\"parentId\":\"GRD01\",\"id\":\"GRD0102\",\"moreInformation\":[],\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 2\",\"grade\":{\"value\":\"8.57 / 10\",\"style\":\"approved_grade\"},\"isStudentList\":false,\"optionalTextValue1\":\"\",\"optionalTextLabel1\":\"\",\"optionalTextValue2\":\"Practice 20%\",\"optionalTextLabel2\":null}}]}}}"

    /**
     * In the canned JSON, the fields of Data sit inside response.data rather than at the top
     * level.
     */
    override val mockResponse = MockResponse(response)

    /**
     * componentList has no default, so the JSON must contain that key, although its value may be
     * null. formula and finalGrade may be left out.
     */
    @Serializable
    data class Data(
        var formula: String ?= null,
        var finalGrade: FinalGrade ?= null,
        var componentList: List<ComponentList>?
    )

    @Serializable
    data class FinalGrade(
        var gradeTitle: String,
        var optionalTextValue: String ?= null,
        var optionalTextLabel: String ?= null,
        var grade: Grade
    )

    /**
     * parentId links a child to its parent's id. In the mock, GRD0101 and GRD0102 point at GRD01,
     * which has a null parentId.
     */
    @Serializable
    data class ComponentList(
        var parentId: String? = null,
        var id: String?,
        var partialGrade: PartialGrade?,
        var moreInformation: List<MoreInformation>?
    )

    /**
     * isStudentList is a required non-null Boolean. gradeTitle and grade must be present but may
     * be null.
     */
    @Serializable
    data class PartialGrade(
        var gradeTitle: String?,
        var grade: Grade?,
        var isStudentList: Boolean,
        var optionalTextValue1: String ?= null,
        var optionalTextLabel1: String ?= null,
        var optionalTextValue2: String ?= null,
        var optionalTextLabel2: String ?= null
    )

    @Serializable
    data class Grade(
        var value: String?,
        var style: String?
    )

    /**
     * Both key and value are required non-null strings. Every moreInformation list in the mock is
     * empty.
     */
    @Serializable
    data class MoreInformation(
        var key: String,
        var value: String
    )

    companion object {
        // The map is mutable, so a caller can add entries beside the single token parameter.
        fun setGradesDetailParams(subjectToken: String) =
                mutableMapOf<String, Any>(
                        "mooSubjectToken" to subjectToken
                )
    }
}
