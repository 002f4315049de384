/*
 * Declares the contract for a grade-detail endpoint and a built-in sample reply for it. The class
 * plugs an endpoint path, two serializers, a mapper and a mock response into MooApi. The nested
 * serializable classes describe the wire shape that the Data serializer decodes and the mapper
 * turns into SubjectGradesDetailByStudent. A companion supplies the request parameter map and the
 * same sample JSON used by the mock.
 */
package com.melralor.grades.module.data.gradesByStudentDetail

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.SubjectGradesDetailByStudent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument is the mapped result and the second is the raw wire shape, matching the
 * entity and contract serializers below.
 */
class SubjectsGradesStudentDetailAPI : MooApi<SubjectGradesDetailByStudent, SubjectsGradesStudentDetailAPI.Data>() {
    override val endpoint: String = "grades/byStudentDetail"

    override val entity: KSerializer<SubjectGradesDetailByStudent> = SubjectGradesDetailByStudent.serializer()

    /**
     * Converts the decoded Data into the result type that the entity serializer also describes.
     */
    override val mapper: Mapper<Data, SubjectGradesDetailByStudent> = SubjectsGradesStudentDetailMapper()

    override val contract: KSerializer<Data> = Data.serializer()

    /**
     * Wraps the same constant that getResponse returns, so the mock reply and any caller of
     * getResponse see identical JSON.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Returns a new mutable map on each call, so callers can add parameters without touching
        // other requests.
        fun setListParams(mooSubjectToken: String, userToken: String) =
            mutableMapOf<String, Any>(
                "mooSubjectToken" to mooSubjectToken,
                "userToken" to userToken
            )

        // Gives code outside the class the sample JSON, since the constant itself is private.
        fun getResponse() = response

        // The Data fields sit under response and then data. Each child entry points to its parent
        // through parentId, for example GRD0101 with parentId GRD01, and top-level entries have a
        // null parentId.
        private const val response =
                """{"response":{"data":{"componentList":[{"parentId":null,"id":"GRD01","partialGrade":{"gradeTitle":"Practice 1","grade":{"value":"65","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"07-06-2020"},{"key":"Attempt","value":"4"}]},{"parentId":"GRD01","id":"GRD0101","partialGrade":{"gradeTitle":"Practice 2","grade":{"value":"45","style":"rejected_grade"},"optionalTextValue1":"10%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 20%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-05-2018"},{"key":"Attempt","value":"4"}]},{"parentId":"GRD01","id":"GRD0102","partialGrade":{"gradeTitle":"Practice 3","grade":{"value":"75","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-09-2018"},{"key":"Attempt","value":"1"}]},{"parentId":null,"id":"GRD02","partialGrade":{"gradeTitle":"Practice 1","grade":{"value":"65","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"07-06-2020"},{"key":"Attempt","value":"4"}]},{"parentId":"GRD02","id":"GRD0101","partialGrade":{"gradeTitle":"Practice 2","grade":{"value":"45","style":"rejected_grade"},"optionalTextValue1":"10%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 20%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-05-2018"},{"key":"Attempt","value":"4"}]},{"parentId":"GRD02","id":"GRD0102","partialGrade":{"gradeTitle":"Practice 3","grade":{"value":"75","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-09-2018"},{"key":"Attempt","value":"1"}]}],"finalGrade":{"gradeTitle":"Current Grade","optionalTextValue":"20%","optionalTextLabel":"Weight","grade":{"value":"55","style":"approved_grade"}}}}}"""
    }

    /**
     * finalGrade defaults to null, but componentList has no default value.
     */
    @Serializable
    data class Data(
        var finalGrade: FinalGrade? = null,
        var componentList: List<ComponentList>?
    )

    /**
     * parentId links an entry to the id of another entry in the same list.
     */
    @Serializable
    data class ComponentList(
        var parentId: String?,
        var id: String?,
        var partialGrade: PartialGrade?,
        var moreInformation: List<MoreInformation>?
    )

    /**
     * Every field is nullable, so an absent or null value is accepted in each partial grade.
     */
    @Serializable
    data class PartialGrade(
        var gradeTitle: String?,
        var grade: Grade?,
        var optionalTextValue1: String?,
        var optionalTextLabel1: String?,
        var optionalTextValue2: String?,
        var optionalTextLabel2: String?
    )

    /**
     * gradeTitle and grade are not nullable, so a present finalGrade must carry both or decoding
     * fails.
     */
    @Serializable
    data class FinalGrade(
        var gradeTitle: String,
        var optionalTextValue: String?,
        var optionalTextLabel: String?,
        var grade: Grade
    )

    /**
     * Both fields are non-null strings, so every pair must have a key and a value.
     */
    @Serializable
    data class MoreInformation(
        var key: String,
        var value: String
    )

    /**
     * The sample uses style values such as approved_grade and rejected_grade beside a numeric
     * string value.
     */
    @Serializable
    data class Grade(
        var value: String?,
        var style: String?
    )
}
