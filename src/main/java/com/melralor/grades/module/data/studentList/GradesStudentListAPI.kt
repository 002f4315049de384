/*
 * Configures the student-list grades request on top of MooApi. It sets the endpoint path, uses the
 * GradeStudentData serializer for both entity and contract, adds an identity mapper, and builds a
 * mock response from a canned JSON body. Callers build the request parameters with setListParams.
 * How MooApi combines these members to send the call or serve the mock is defined in MooApi, not
 * here.
 */
package com.melralor.grades.module.data.studentList

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.GradeStudentData
import kotlinx.serialization.KSerializer

class GradesStudentListAPI : MooApi<GradeStudentData, GradeStudentData>() {
    override val endpoint: String
            = "grades/students/list"
    override val entity: KSerializer<GradeStudentData>
        = GradeStudentData.serializer()
    override val mapper: Mapper<GradeStudentData, GradeStudentData>
        = GradeStudentListMapper()
    override val contract: KSerializer<GradeStudentData>
        = GradeStudentData.serializer()
    /**
     * Wraps the companion's response string, so the mock and the JSON constant below stay in step.
     */
    override val mockResponse: MockResponse
        = MockResponse(response)

    companion object {
        // Builds a map with exactly two keys, mooSubjectToken and id. Both values go in as given,
        // with no check for empty or blank strings.
        fun setListParams(mooSubjectToken: String, id: String): Map<String, Any> {
            return mapOf(
                "mooSubjectToken" to mooSubjectToken,
                "id" to id
            )
        }

        // Canned JSON nested as response, data, studentList. Each entry carries name, image, email
        // and userToken, plus a grade object holding a value string and a style such as
        // approved_grade or rejected_grade.
        val response = """{"response":{"data":{"studentList":[{"name":"Alex Sample","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT5UlFEIt0EcuWavDKpn3Y-0WxpvYnlVNfLPHPypgUiYj6_jdqhFg","email":"alex.sample@mail.example","userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9","grade":{"value":"65","style":"approved_grade"}},{"name":"Jamie Placeholder","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3","email":"jamie.placeholder@mail.example","userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9","grade":{"value":"32","style":"rejected_grade"}},{"name":"Jamie Placeholder","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3","email":"jamie.placeholder@mail.example","userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9","grade":{"value":"32","style":"rejected_grade"}},{"name":"Jamie Placeholder","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3","email":"jamie.placeholder@mail.example","userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9","grade":{"value":"32","style":"rejected_grade"}},{"name":"Jamie Placeholder","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3","email":"jamie.placeholder@mail.example","userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9","grade":{"value":"32","style":"rejected_grade"}},{"name":"Jamie Placeholder","image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3","email":"jamie.placeholder@mail.example","userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9","grade":{"value":"32","style":"rejected_grade"}}]}}}"""
    }
}
