/*
 * Declares the survey-result endpoint, where the serialized Result type serves as both the
 * contract and the entity, so the mapper is left null. setResultParams builds the request
 * parameters for it. The mock response returns one of two canned JSON payloads: one with the
 * certificate data filled in, and one with the certificate fields set to null.
 */
package com.melralor.survey.module.data.result

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.survey.module.data.Result

import kotlinx.serialization.KSerializer

class ResultApi: MooApi<Result, Result>() {

    companion object {
        const val TAG = "ResultApi"
        /**
         * Always includes surveyId and adds sourceId only when it is non-null, so a caller passing
         * null gets a one-entry map.
         */
        fun setResultParams(surveyId: String, sourceId: String?): Map<String, Any> {
            return mutableMapOf<String, Any>("surveyId" to surveyId).apply {
                sourceId?.run {
                    this@apply["sourceId"] = sourceId
                }
            }
        }
        /**
         * Canned payload for the success case, with the certificate fields filled and
         * hasCertificate set to the string true; it is also the value handed to the MockResponse
         * constructor.
         */
        val responseCertificate =
            """
            {
               "response":{
                  "data":{
                     "title":"Bienvenido de vuelta!",
                     "description":"Con la información señalada cumples con los requisitos para el reingreso a clases de manera presencial. Para más información ingresa a <a href=\"https://www.google.cl\">nuestro portal de ayuda aquí.</a>",
                     "resultImage":"https://www.bowcockpursaill.co.uk/wp-content/uploads/2019/02/privacy-policy-banner.jpg",
                     "qrImage":"https://upload.wikimedia.org/wikipedia/commons/thumb/d/d0/QR_code_for_mobile_English_Wikipedia.svg/1280px-QR_code_for_mobile_English_Wikipedia.svg.png",
                     "certificateCode":"A200031230",
                     "certificateUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf",
                     "resultValidity":"2020-10-21T12:34:56.789Z",
                     "hasCertificate":"true"
                  }
               }
            }
        """.trimIndent()

        /**
         * Same shape as responseCertificate, but qrImage, certificateCode and certificateUrl are
         * null and hasCertificate is the string false.
         */
        val responseNoCertificate =
            """
            {
               "response":{
                  "data":{
                     "title":"Bienvenido de vuelta!",
                     "description":"Con la información señalada cumples con los requisitos para el reingreso a clases de manera presencial. Para más información ingresa a <a href=\"https://www.google.cl\">nuestro portal de ayuda aquí.</a>",
                     "resultImage":"https://www.bowcockpursaill.co.uk/wp-content/uploads/2019/02/privacy-policy-banner.jpg",
                     "qrImage":null,
                     "certificateCode":null,
                     "certificateUrl":null,
                     "resultValidity":"2020-10-21T12:34:56.789Z",
                     "hasCertificate":"false"
                  }
               }
            }
        """.trimIndent()
    }

    /**
     * Left null because the contract and entity types are both Result, so there is nothing to
     * convert.
     */
    override var mapper: Mapper<Result, Result>? = null

    override val endpoint: String = "survey/result"

    override val entity: KSerializer<Result> = Result.serializer()

    override val contract: KSerializer<Result> = Result.serializer()

    // Returns the certificate-less result for one specific mock survey id
    override val mockResponse: MockResponse = object : MockResponse(responseCertificate, 1L) {
        // With null params the mock yields null, and any surveyId other than the one fixed id gets
        // the certificate payload.
        override fun getMockResponse(params: Map<String, Any>?): String? {
            return params?.run {
                if (params["surveyId"] == "7f525526db3b987cbc0b66b9") {
                    responseNoCertificate
                } else {
                    responseCertificate
                }
            }
        }
    }
}
