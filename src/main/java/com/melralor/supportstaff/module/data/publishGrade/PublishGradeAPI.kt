/*
 * Defines the call that registers a grade: its endpoint and serializers, and a mapper that passes
 * the reply through unchanged. It also holds a canned success reply used as the mock response and
 * a helper that builds the request parameters.
 */
package com.melralor.supportstaff.module.data.publishGrade

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class PublishGradeAPI :
    MooApi<PublishGradeAPI.PublishGrade, PublishGradeAPI.PublishGrade>() {

    override val endpoint: String = "staff/grades/register"
    override val entity: KSerializer<PublishGrade> = PublishGrade.serializer()
    override val mapper: Mapper<PublishGrade, PublishGrade> = PublishGradeDataMapper()
    override val contract: KSerializer<PublishGrade>
            = PublishGrade.serializer()

    companion object {
        // Keys are the parameter names sent to the endpoint; the result is mutable, so callers can
        // add or change entries.
        fun setPublishGradeParams(
            mooSubjectToken: String,
            userToken: String,
            gradeValue: String,
            supportToken: String
        ): MutableMap<String, Any> = mutableMapOf(
            "mooSubjectToken" to mooSubjectToken,
            "userToken" to userToken,
            "gradeValue" to gradeValue,
            "supportToken" to supportToken
        )
    }

    /**
     * Nests the payload under response and data, with status "ok" and null errors.
     */
    val response = """{"response":{"data":{"status":"ok","message":"Grades Updated Successfully","errors":null}}}"""

    override val mockResponse: MockResponse = MockResponse(response)

    /**
     * message and errors default to null, so replies that omit them still decode.
     */
    @Serializable
    data class PublishGrade(val status: String, val message: String? = null, val errors: Error? = null) : MooEntity

    @Serializable
    data class Error(val id: String, val message: String) : MooEntity
}
