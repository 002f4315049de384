/*
 * Configures the grades student-list request for the MooApi base with an endpoint path, one
 * serializer used as both entity and contract, and an identity mapper, so decoded GradeStudentData
 * is passed on as is. A canned JSON body is built once in the companion object and wrapped in a
 * MockResponse. setListParams packs three string arguments into a parameter map.
 */
package com.melralor.supportstaff.module.data.studentList

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.GradeStudentData
import kotlinx.serialization.KSerializer

class GradesStudentListAPI : MooApi<GradeStudentData, GradeStudentData>() {

    /**
     * Relative path, with no leading or trailing slash.
     */
    override val endpoint: String = "staff/grades/students/list"
    /**
     * Entity and contract share one serializer, so together with the identity mapper the decoded
     * type and the returned type are the same.
     */
    override val entity: KSerializer<GradeStudentData> = GradeStudentData.serializer()
    /**
     * GradeStudentListMapper returns its input object, so no field is renamed or converted after
     * decoding.
     */
    override val mapper: Mapper<GradeStudentData, GradeStudentData> = GradeStudentListMapper()
    /**
     * Must remain a GradeStudentData serializer, because the class fixes both MooApi type
     * arguments to GradeStudentData.
     */
    override val contract: KSerializer<GradeStudentData> = GradeStudentData.serializer()

    /**
     * Built per instance from the companion string, which is itself built only once, when the
     * companion is first initialised.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {

        // The + chain and the .plus chain join into one JSON text, response.data.studentList. It
        // is an array of six entries, each with name, image, email, userToken and a grade object.
        // In each grade object, value is a numeric string: "65" pairs with style approved_grade
        // and "32" pairs with rejected_grade. Because .plus binds tighter than +, the chain
        // starting at "[" is built first and then appended, and the result is the same text. Every
        // entry except the last ends with "},", and the final .plus("") adds nothing.
        val response: String = "{" + "\"response\":{" + "\"data\":" + "{" + "\"studentList\":" + "["

            .plus("{")
            .plus("\"name\":")
            .plus("\"Sam Taylor Brooks\",")
            .plus("\"image\":")
            .plus("\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT5UlFEIt0EcuWavDKpn3Y-0WxpvYnlVNfLPHPypgUiYj6_jdqhFg\",")
            .plus("\"email\":")
            .plus("\"sam.taylorb@mail.example\",")
            .plus("\"userToken\":")
            .plus("\"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9\",")
            .plus("\"grade\":")
            .plus("{")
            .plus("\"value\":")
            .plus("\"65\",")
            .plus("\"style\":")
            .plus("\"approved_grade\"")
            .plus("}")
            .plus("},")
            .plus("{")
            .plus("\"name\":")
            .plus("\"Chris Porter\",")
            .plus("\"image\":")
            .plus("\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3\",")
            .plus("\"email\":")
            .plus("\"chris.porter@mail.example\",")
            .plus("\"userToken\":")
            .plus("\"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9\",")
            .plus("\"grade\":")
            .plus("{")
            .plus("\"value\":")
            .plus("\"32\",")
            .plus("\"style\":")
            .plus("\"rejected_grade\"")
            .plus("}")
            .plus("},")
            .plus("{")
            .plus("\"name\":")
            .plus("\"Chris Porter\",")
            .plus("\"image\":")
            .plus("\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3\",")
            .plus("\"email\":")
            .plus("\"chris.porter@mail.example\",")
            .plus("\"userToken\":")
            .plus("\"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9\",")
            .plus("\"grade\":")
            .plus("{")
            .plus("\"value\":")
            .plus("\"32\",")
            .plus("\"style\":")
            .plus("\"rejected_grade\"")
            .plus("}")
            .plus("},")
            .plus("{")
            .plus("\"name\":")
            .plus("\"Chris Porter\",")
            .plus("\"image\":")
            .plus("\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3\",")
            .plus("\"email\":")
            .plus("\"chris.porter@mail.example\",")
            .plus("\"userToken\":")
            .plus("\"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9\",")
            .plus("\"grade\":")
            .plus("{")
            .plus("\"value\":")
            .plus("\"32\",")
            .plus("\"style\":")
            .plus("\"rejected_grade\"")
            .plus("}")
            .plus("},")
            .plus("{")
            .plus("\"name\":")
            .plus("\"Chris Porter\",")
            .plus("\"image\":")
            .plus("\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3\",")
            .plus("\"email\":")
            .plus("\"chris.porter@mail.example\",")
            .plus("\"userToken\":")
            .plus("\"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9\",")
            .plus("\"grade\":")
            .plus("{")
            .plus("\"value\":")
            .plus("\"32\",")
            .plus("\"style\":")
            .plus("\"rejected_grade\"")
            .plus("}")
            .plus("},")
            .plus("{")
            .plus("\"name\":")
            .plus("\"Chris Porter\",")
            .plus("\"image\":")
            .plus("\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3\",")
            .plus("\"email\":")
            .plus("\"chris.porter@mail.example\",")
            .plus("\"userToken\":")
            .plus("\"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9\",")
            .plus("\"grade\":")
            .plus("{")
            .plus("\"value\":")
            .plus("\"32\",")
            .plus("\"style\":")
            .plus("\"rejected_grade\"")
            .plus("}")
            .plus("}")
            .plus("]")
            .plus("}")
            .plus("}")
            .plus("}")
            .plus("")

        // Stores the three arguments under keys spelled exactly like the parameter names; nothing
        // is validated, so empty strings pass through as values.
        fun setListParams(
            mooSubjectToken: String,
            id: String,
            supportToken: String
        ): Map<String, Any> {
            // mutableMapOf keeps insertion order, so iteration yields mooSubjectToken, then id,
            // then supportToken.
            val map = mutableMapOf<String, Any>()
            map["mooSubjectToken"] = mooSubjectToken
            map["id"] = id
            map["supportToken"] = supportToken
            // Each call makes a fresh map, returned through the read-only Map type.
            return map
        }
    }
}
