/*
 * Describes the grades-detail request for one subject to MooApi through overrides: the endpoint
 * path, a serializer for the raw payload (Data), one for the domain entity (SubjectGradesDetail),
 * and GradeDetailDataMapper to turn the first into the second. The nested serializable classes
 * mirror the JSON payload, where components form a tree by pointing parentId at another
 * component's id. A canned JSON string is exposed as mockResponse, and the companion builds the
 * request parameters.
 */
package com.melralor.supportstaff.module.data.detail

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.SubjectGradesDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class GradesDetailAPI : MooApi<SubjectGradesDetail, GradesDetailAPI.Data>() {

    override val endpoint: String = "staff/grades/subjectList"
    override val entity: KSerializer<SubjectGradesDetail> = SubjectGradesDetail.serializer()
    override val mapper: Mapper<Data, SubjectGradesDetail> = GradeDetailDataMapper()
    override val contract: KSerializer<Data> = Data.serializer()
    /**
     * The sample nests the payload under response.data, with a root component GRD01 (parentId
     * null) and two children whose parentId is GRD01.
     */
    val response = "{\"response\":{\"data\":{\"formula\":\"20%(PC2)+20%(LB2)+15%(PC2)+20%(TA1)+25%(EB1)\",\"finalGrade\":{\"gradeTitle\":\"Current Grade\",\"optionalTextValue\":\"40%\",\"optionalTextLabel\":\"from Final Grade\",\"grade\":{\"value\":\"249 / 310\",\"style\":\"approved_grade\"}},\"componentList\":[{\"parentId\":null,\"id\":\"GRD01\",\"moreInformation\":[],\"partialGrade\":{\"gradeTitle\":\"Practice\",\"grade\":{\"value\":\"65\",\"style\":\"approved_grade\"},\"isStudentList\":false,\"optionalTextValue1\":null,\"optionalTextLabel1\":null,\"optionalTextValue2\":null,\"optionalTextLabel2\":null}},{\"parentId\":\"GRD01\",\"id\":\"GRD0101\",\"moreInformation\":[{\"key\":\"date\",\"value\":\"04-05-2018\"},{\"key\":\"attempt\",\"value\":\"4\"}],\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 1\",\"grade\":{\"value\":\"7.9 / 10\",\"style\":\"rejected_grade\"},\"isStudentList\":true,\"optionalTextValue1\":null,\"optionalTextLabel1\":null,\"optionalTextValue2\":null,\"optionalTextLabel2\":null}},{\"parentId\":\"GRD01\",\"id\":\"GRD0102\",\"moreInformation\":[],\"partialGrade\":{\"gradeTitle\":\"Introduce Practice 2\",\"grade\":{\"value\":\"8.57 / 10\",\"style\":\"approved_grade\"},\"isStudentList\":false,\"optionalTextValue1\":\"10%\",\"optionalTextLabel1\":\"Weight\",\"optionalTextValue2\":\"Practice 20%\",\"optionalTextLabel2\":null}}]}}}"
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Builds the two request parameters; both tokens are passed through unchanged.
        fun setGradesDetailParams(subjectToken: String, supportToken: String):Map<String, Any>{
            return mapOf("mooSubjectToken" to subjectToken, "supportToken" to supportToken)
        }
    }

    /**
     * componentList has no default value, so with default Json settings the key must be present in
     * the payload, even if it is null.
     */
    @Serializable
    data class Data(var formula: String? = null,
                    var finalGrade: FinalGrade? = null,
                    var componentList: List<ComponentList>?)

    /**
     * gradeTitle and grade are non-null and have no defaults, so a final grade missing either one
     * fails to decode.
     */
    @Serializable
    data class FinalGrade(var gradeTitle: String,
                          var optionalTextValue: String? = null,
                          var optionalTextLabel: String? = null,
                          var grade: Grade)

    @Serializable
    data class ComponentList(var parentId: String? = null,
                             var id: String?,
                             var partialGrade: PartialGrade?,
                             var moreInformation: List<MoreInformation>?)

    /**
     * isStudentList is a required Boolean, so every component must carry it; in the sample only
     * GRD0101 sets it to true.
     */
    @Serializable
    data class PartialGrade(var gradeTitle: String?,
                            var grade: Grade?,
                            var isStudentList: Boolean,
                            var optionalTextValue1: String? = null,
                            var optionalTextLabel1: String? = null,
                            var optionalTextValue2: String? = null,
                            var optionalTextLabel2: String? = null)

    @Serializable
    data class Grade(var value: String?,
                     var style: String?)

    /**
     * key and value are both required, non-null strings, such as date or attempt in the sample.
     */
    @Serializable
    data class MoreInformation(var key: String,
                               var value: String)
}
