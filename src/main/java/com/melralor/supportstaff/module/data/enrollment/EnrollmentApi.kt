/*
 * Configures a MooApi data source for the enrollment endpoint, with EnrollmentData as both the
 * parsed entity and the contract and a mapper that returns it unchanged. A canned JSON body feeds
 * the mock response, and the companion builds the request parameters, which hold only the support
 * token.
 */
package com.melralor.supportstaff.module.data.enrollment

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.EnrollmentData
import kotlinx.serialization.KSerializer

class EnrollmentApi : MooApi<EnrollmentData, EnrollmentData>() {

    override val endpoint: String = "staff/unitec/enrollmentGet"

    override val entity: KSerializer<EnrollmentData> = EnrollmentData.serializer()

    override val mapper: Mapper<EnrollmentData, EnrollmentData> = EnrollmentDataMapper()

    override val contract: KSerializer<EnrollmentData> = EnrollmentData.serializer()

    var response = """{"response":{"data":{"program":{"name":"ING.EN SOFT.Y REDES ESBOL","term":"20202"},"academicInfo":[{"key":"Fecha Consulta","value":"11/01/2021 08:01:00"}],"messages":["Con base en el comunicado DGSE-2008, el inglés a partir de este periodo 09-2 es optativo, si tienes alguna duda acude a Servicios Escolares.","(OPT) MATERIA OPTATIVA"],"subjects":[{"name":"INGLES ON LINE I","code":"ION001","credits":"4","hours":"10","moreInfo":[{"key":"Clave Materia Operativa","value":"TOL306"}]}],"urls":{"enroll":{"url":"https://portal.school.example/login","urlMode":"EXTERNAL_BROWSER"},"transcript":{"url":"campus://transcript/show","urlMode":"NAVIGATION"}}}}}"""

    /**
     * Property initializers run in declaration order, so response must stay declared above this
     * line; a later assignment to response does not change the mock, which is built once per
     * instance.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {

        // Returns a new mutable map on each call, holding the single entry supportToken.
        fun setListParams(supportToken: String): Map<String, Any> =
            mutableMapOf<String, Any>().apply {
                put("supportToken", supportToken)
            }
    }
}
