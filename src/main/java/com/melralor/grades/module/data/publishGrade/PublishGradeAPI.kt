/*
 * Describes the grade-publishing endpoint for the MooApi base: the companion builds the request
 * parameter map, entity and contract both decode with the PublishGrade serializer, and the mapper
 * hands that value on unchanged. A canned success payload serves as the mock response.
 */
package com.melralor.grades.module.data.publishGrade

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class PublishGradeAPI : MooApi<PublishGradeAPI.PublishGrade, PublishGradeAPI.PublishGrade>() {

    /**
     * Both message and errors default to null when absent, and errors holds a single Error rather
     * than a list.
     */
    @Serializable
    data class PublishGrade(
        val status: String,
        val message: String? = null,
        val errors: Error? = null
    ) : MooEntity

    @Serializable
    data class Error(
        val id: String,
        val message: String
    ) : MooEntity

    // Set publish grade input parameters builder
    companion object {
        /**
         * Each argument is stored under a key that matches its own parameter name.
         */
        fun setPublishGradeParams(
            mooSubjectToken: String,
            userToken: String,
            gradeValue: String
        ): Map<String, Any> = mapOf(
            "mooSubjectToken" to mooSubjectToken,
            "userToken" to userToken,
            "gradeValue" to gradeValue
        )
    }

    override val endpoint: String = "grades/register"
    override val entity: KSerializer<PublishGrade> = PublishGrade.serializer()
    override val mapper: Mapper<PublishGrade, PublishGrade> = PublishGradeDataMapper()
    override val contract: KSerializer<PublishGrade> = PublishGrade.serializer()

    /**
     * The PublishGrade fields sit nested under response.data, here with status "ok" and null
     * errors.
     */
    val response =
        "{\"response\":{\"data\":{\"status\":\"ok\",\"message\":\"Grades Updated Successfully\",\"errors\":null}}}"

    override val mockResponse: MockResponse = MockResponse(response)
}
