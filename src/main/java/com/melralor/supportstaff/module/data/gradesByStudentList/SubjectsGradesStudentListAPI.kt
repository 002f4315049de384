/*
 * Configures a MooApi data source for the endpoint that lists students' grades, with
 * SubjectGradeStudentData as both entity and contract and an identity mapper. The mock response
 * reads a sample JSON string kept in the companion, which contains a student list and a
 * final-grade block. The companion also builds the request parameters from a subject token and a
 * support token.
 */
package com.melralor.supportstaff.module.data.gradesByStudentList

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.SubjectGradeStudentData
import kotlinx.serialization.KSerializer

class SubjectsGradesStudentListAPI : MooApi<SubjectGradeStudentData, SubjectGradeStudentData>() {

    override val endpoint: String = "staff/grades/byStudentList"

    override val entity: KSerializer<SubjectGradeStudentData> = SubjectGradeStudentData.serializer()

    override val mapper: Mapper<SubjectGradeStudentData, SubjectGradeStudentData> = SubjectsGradesStudentListMapper()

    override val contract: KSerializer<SubjectGradeStudentData> = SubjectGradeStudentData.serializer()

    /**
     * The companion is initialized before any instance is constructed, so response is always set
     * when this initializer reads it.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Sample body in which each grade value is a string paired with a style. In this sample,
        // values 45 and 40 carry rejected_grade and 65 and 75 carry approved_grade. The final
        // grade also has an optional label and value pair.
        val response: String = """{"response":{"data":{"studentList":[{"name":"Alex Example","userToken":"eyJuYW1lIjoiRHVrZSBLZW5uZWR5IFdhdGtpbnMifQ==","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT5UlFEIt0EcuWavDKpn3Y-0WxpvYnlVNfLPHPypgUiYj6_jdqhFg","email":"alex.example@mail.example","grade":{"value":"45","style":"rejected_grade"}},{"name":"Sam Example","userToken":"eyJuYW1lIjoiVGF5bG9yIE5vcnRoIENvcnJpZ2FuIn0=","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQ2r16mLWoyLeMdITLhwPdbNTRThQZaGOa1IAkcsCDUCN7iTbp","email":"sam.example@mail.example","grade":{"value":"65","style":"approved_grade"}},{"name":"Robin Example","userToken":"eyJuYW1lIjoiRGFycmVsIFN0ZXBoZW5zb24ifQ==","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3","email":"robin.example@mail.example","grade":{"value":"40","style":"rejected_grade"}},{"name":"Chris Example","userToken":"eyJuYW1lIjoiTGF1cmVsIEhvcnRvbiJ9","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTuJTEMqh31Wz7bvdWsQXAkxaGJTd5p0nqAxqTYxCRMt1lRIZboRQ","email":"chris.example@mail.example","grade":{"value":"75","style":"approved_grade"}}],"finalGrade":{"gradeTitle":"Current Grade","optionalTextValue":"40%","optionalTextLabel":"From Final Grade","grade":{"value":"65","style":"approved_grade"}}}}}"""

        // Returns a new map with exactly two keys, mooSubjectToken and supportToken. Passing the
        // same string for both still yields two entries.
        fun setListParams(mooSubjectToken: String, supportToken: String): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["mooSubjectToken"] = mooSubjectToken
            params["supportToken"] = supportToken

            return params
        }
    }

}
