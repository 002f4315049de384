/*
 * Describes the staff endpoint that returns one student's grade detail for a subject, as a MooApi
 * subclass that supplies the endpoint path, two serializers, a mapper and a mock payload. The
 * response JSON is decoded through the contract serializer into the nested Data classes, and
 * SubjectsGradesStudentDetailMapper turns that Data into the SubjectGradesDetailByStudent entity.
 * Data holds an optional final grade and a flat list of grade components. A child component points
 * to its parent through parentId. The companion builds the request parameter map and holds the
 * sample JSON used as the mock response.
 */
package com.melralor.supportstaff.module.data.gradesByStudentDetail

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.SubjectGradesDetailByStudent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class SubjectsGradesStudentDetailAPI :
    MooApi<SubjectGradesDetailByStudent, SubjectsGradesStudentDetailAPI.Data>() {
    override val endpoint: String = "staff/grades/byStudentDetail"

    /**
     * Serializer for the mapped domain type, which differs from the wire type decoded by contract.
     */
    override val entity: KSerializer<SubjectGradesDetailByStudent> = SubjectGradesDetailByStudent.serializer()

    override val mapper: Mapper<Data, SubjectGradesDetailByStudent> = SubjectsGradesStudentDetailMapper()

    /**
     * Serializer for the wire shape that the mapper consumes, matching the object found under
     * response.data in the sample.
     */
    override val contract: KSerializer<Data> = Data.serializer()

    /**
     * finalGrade defaults to null, so a payload that omits it still decodes, while componentList
     * has no default.
     */
    @Serializable
    data class Data(
        var finalGrade: FinalGrade? = null,
        var componentList: List<ComponentList>?
    )

    @Serializable
    data class FinalGrade(
        var gradeTitle: String,
        var optionalTextValue: String?,
        var optionalTextLabel: String?,
        var grade: Grade
    )

    @Serializable
    data class Grade(
        var value: String?,
        var style: String?
    )

    /**
     * The component list is flat. A component with a null parentId is top-level, and a child
     * carries its parent's id, as GRD0101 does with GRD01 in the sample.
     */
    @Serializable
    data class ComponentList(
        var parentId: String?,
        var id: String?,
        var partialGrade: PartialGrade?,
        var moreInformation: List<MoreInformation>?
    )

    /**
     * Carries two optional label/value text pairs. In the sample a label can be null while its
     * value is set, as with optionalTextValue2 "30%" and a null optionalTextLabel2.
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
     * Free-form key/value pairs such as Date and Attempt in the sample, kept as strings with no
     * parsing.
     */
    @Serializable
    data class MoreInformation(
        var key: String,
        var value: String
    )

    companion object {
        // Each key matches its parameter name, and the tokens are passed through without checks,
        // so empty strings go into the map unchanged.
        fun setListParams(
            mooSubjectToken: String,
            userToken: String,
            supportToken: String): Map<String, Any> {
            return mapOf(
                "mooSubjectToken" to mooSubjectToken,
                "userToken" to userToken,
                "supportToken" to supportToken
            )
        }

        // Sample payload served as the mock response
        val response =
            """{"response":{"data":{"componentList":[""" +
            """{"parentId":null,"id":"GRD01","partialGrade":{"gradeTitle":"Practice 1","grade":{"value":"65","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"07-06-2020"},{"key":"Attempt","value":"4"}]},""" +
            """{"parentId":"GRD01","id":"GRD0101","partialGrade":{"gradeTitle":"Practice 2","grade":{"value":"45","style":"rejected_grade"},"optionalTextValue1":"10%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 20%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-05-2018"},{"key":"Attempt","value":"4"}]},""" +
            """{"parentId":"GRD01","id":"GRD0102","partialGrade":{"gradeTitle":"Practice 3","grade":{"value":"75","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-09-2018"},{"key":"Attempt","value":"1"}]},""" +
            """{"parentId":null,"id":"GRD02","partialGrade":{"gradeTitle":"Practice 1","grade":{"value":"65","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"07-06-2020"},{"key":"Attempt","value":"4"}]},""" +
            """{"parentId":"GRD02","id":"GRD0101","partialGrade":{"gradeTitle":"Practice 2","grade":{"value":"45","style":"rejected_grade"},"optionalTextValue1":"10%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 20%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-05-2018"},{"key":"Attempt","value":"4"}]},""" +
            """{"parentId":"GRD02","id":"GRD0102","partialGrade":{"gradeTitle":"Practice 3","grade":{"value":"75","style":"approved_grade"},"optionalTextValue1":"20%","optionalTextLabel1":"Weight","optionalTextValue2":"Practice 30%","optionalTextLabel2":null},"moreInformation":[{"key":"Date","value":"04-09-2018"},{"key":"Attempt","value":"1"}]}""" +
            """],"finalGrade":{"gradeTitle":"Current Grade","optionalTextValue":"20%","optionalTextLabel":"Weight","grade":{"value":"55","style":"approved_grade"}}}}}"""
    }

    /**
     * Wraps the companion's sample JSON, whose response/data envelope holds the fields of Data.
     */
    override val mockResponse: MockResponse = MockResponse(response)
}
