/*
 * Describes the grades/byStudentList request to the MooApi base. The same SubjectGradeStudentData
 * serializer is given as both entity and contract, and the identity mapper passes the decoded
 * value through unchanged. A canned JSON body is supplied as the mock response. Callers build the
 * request parameters with setListParams, which puts the subject token under the key
 * mooSubjectToken.
 */
package com.melralor.grades.module.data.gradesByStudentList

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.SubjectGradeStudentData

import kotlinx.serialization.KSerializer

class SubjectsGradesStudentListAPI : MooApi<SubjectGradeStudentData, SubjectGradeStudentData>() {

    companion object {
        /**
         * Returns a new mutable map holding only the mooSubjectToken entry, typed as Map<String,
         * Any> though its one value is a String.
         */
        fun setListParams(mooSubjectToken: String): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("mooSubjectToken", mooSubjectToken)
        }
        /**
         * Canned body nested as response.data, holding a studentList of four entries (name,
         * userToken, image, email and a grade of value plus style) and a finalGrade block. Styles
         * arrive as strings beside the values and are not derived from them, for example value 45
         * with rejected_grade and 65 with approved_grade.
         */
        val response = """{"response":{"data":{"studentList":[{"name":"Alex Rivera","userToken":"eyJuYW1lIjoiRHVrZSBLZW5uZWR5IFdhdGtpbnMifQ==","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT5UlFEIt0EcuWavDKpn3Y-0WxpvYnlVNfLPHPypgUiYj6_jdqhFg","email":"alex.rivera@school.example","grade":{"value":"45","style":"rejected_grade"}},{"name":"Jordan Blake","userToken":"eyJuYW1lIjoiVGF5bG9yIE5vcnRoIENvcnJpZ2FuIn0=","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQ2r16mLWoyLeMdITLhwPdbNTRThQZaGOa1IAkcsCDUCN7iTbp","email":"jordan.blake@school.example","grade":{"value":"65","style":"approved_grade"}},{"name":"Casey Morgan","userToken":"eyJuYW1lIjoiRGFycmVsIFN0ZXBoZW5zb24ifQ==","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3","email":"casey.morgan@school.example","grade":{"value":"40","style":"rejected_grade"}},{"name":"Riley Quinn","userToken":"eyJuYW1lIjoiTGF1cmVsIEhvcnRvbiJ9","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTuJTEMqh31Wz7bvdWsQXAkxaGJTd5p0nqAxqTYxCRMt1lRIZboRQ","email":"riley.quinn@school.example","grade":{"value":"75","style":"approved_grade"}}],"finalGrade":{"gradeTitle":"Current Grade","optionalTextValue":"40%","optionalTextLabel":"From Final Grade","grade":{"value":"65","style":"approved_grade"}}}}}"""
    }

    override val endpoint: String = "grades/byStudentList"
    override val entity: KSerializer<SubjectGradeStudentData> = SubjectGradeStudentData.serializer()
    override val mapper: Mapper<SubjectGradeStudentData,SubjectGradeStudentData> = SubjectsGradesStudentListMapper()
    override val contract: KSerializer<SubjectGradeStudentData> = SubjectGradeStudentData.serializer()
    override val mockResponse : MockResponse = MockResponse(response)
}
