/*
 * Describes the enrollment request for the MooApi base class. It supplies the request path,
 * kotlinx serializers for both the entity and the contract, a mapper, and a fixed JSON reply used
 * as the mock response. The entity and the contract are both Data, and the mapper returns its
 * input, so any Data that is decoded passes through unchanged. The companion object supplies an
 * empty parameter map for list requests.
 */
package com.melralor.subjectsenrollment.module.data.enrollment

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.subjectsenrollment.module.data.Data

import kotlinx.serialization.KSerializer

class EnrollmentApi : MooApi<Data, Data>() {
    override val endpoint: String =  "unitec/enrollment/get"
    /**
     * Serializer for the decoded entity. The contract below uses the same Data serializer, so the
     * wire model and the entity are the same shape.
     */
    override val entity: KSerializer<Data> = Data.serializer()
    /**
     * Identity mapper: its output is the same object it receives.
     */
    override val mapper: Mapper<Data, Data> = EnrollmentDataMapper()
    override val contract: KSerializer<Data> = Data.serializer()
    /**
     * Sample reply nested as response, then data. It holds academicInfo as key/value pairs and
     * messages as plain strings. Each entry in subjects has name, code, credits and hours, all as
     * strings, plus a moreInfo key/value list. The urls object has enroll and transcript entries,
     * each with a url and a urlMode. This property is declared before mockResponse, so it is
     * already set when mockResponse is built from it. Moving it below would leave it uninitialized
     * at that point.
     */
    var response = "{\"response\":{\"data\":{\"academicInfo\":[{\"key\":\"Fecha de Reinscripción\",\"value\":\"12/01/2021\"},{\"key\":\"Hora de Reinscripción\",\"value\":\"05:46:15\"},{\"key\":\"Fecha de Consulta\",\"value\":\"12/01/2021\"},{\"key\":\"Hora de Consulta\",\"value\":\"05:01:15\"},{\"key\":\"Núm de Cuenta\",\"value\":\"10000001\"},{\"key\":\"Avance\",\"value\":\"0\"},{\"key\":\"Campus\",\"value\":\"SUR\"}],\"messages\":[\"Condicionado por (SE): ACTA DE NACIMIENTO (ORIGINAL),CERTIFICADO DE SECUNDARIA (ORIGINAL),6 FOTOS INFANTIL BLANCO Y NEGRO,COPIA DE LA CLAVE UNICA DE REGISTRO DE POBLACION,FORMATOS SAE (HOJA DE BENEFICIARIOS,REGLAMENTOS),COPIA DE RECIBO TELEFONICO (TELMEX O SIMILAR),FORMATO APOYO FAM/ESC. (HOJA REGISTRO/REGLAMENTO)\",\"Deberá de pasar al área de servicios escolares a entregar la documentación que adeuda.\",\"LOS ALUMNOS QUE CONTINUARAN SUS ESTUDIOS UNIVERSITARIOS EN OTRA INSTITUCIÓN QUE NO ES UNIVERSIDAD MODELO, DEBEN VERIFICAR LA COINCIDENCIA DE LAS FECHAS DE INGRESO A LA UNIVERSIDAD DE SU ELECCIÓN CON LAS DE TERMINACIÓN DE BACHILLERATO\",\"NOTA: SOBRE LA FORMA EN QUE SE EVALÚAN SUS MATERIAS, FAVOR DE CONSULTAR A SU COORDINADOR ACADÉMICO.\",\"PAGA TU COLEGIATURA EN BANAMEX, BANCOMER, HSBC O SANTANDER CON LA REF. 00400000001000000123, MAYOR INFORMACIÓN EN CUENTAS POR COBRAR\"],\"subjects\":[{\"name\":\"MATEMATICAS I\",\"code\":\"B6101\",\"credits\":\"8\",\"hours\":\"4\",\"moreInfo\":[{\"key\":\"Nombre Materia\",\"value\":\"MATEMATICAS I\"},{\"key\":\"Clave Materia\",\"value\":\"B6101\"},{\"key\":\"Clave Materia Operativa\",\"value\":\"TB101\"},{\"key\":\"Grado\",\"value\":\"1\"},{\"key\":\"Créditos\",\"value\":\"8\"},{\"key\":\"Horas\",\"value\":\"4\"},{\"key\":\"Estado\",\"value\":\"I\"}]},{\"name\":\"GEOGRAFIA\",\"code\":\"B6102\",\"credits\":\"8\",\"hours\":\"4\",\"moreInfo\":[{\"key\":\"Nombre Materia\",\"value\":\"GEOGRAFIA\"},{\"key\":\"Clave Materia\",\"value\":\"B6102\"},{\"key\":\"Clave Materia Operativa\",\"value\":\"TB102\"},{\"key\":\"Grado\",\"value\":\"1\"},{\"key\":\"Créditos\",\"value\":\"8\"},{\"key\":\"Horas\",\"value\":\"4\"},{\"key\":\"Estado\",\"value\":\"I\"}]},{\"name\":\"ETICA Y VALORES\",\"code\":\"B6103\",\"credits\":\"8\",\"hours\":\"4\",\"moreInfo\":[{\"key\":\"Nombre Materia\",\"value\":\"ETICA Y VALORES\"},{\"key\":\"Clave Materia\",\"value\":\"B6103\"},{\"key\":\"Clave Materia Operativa\",\"value\":\"TB103\"},{\"key\":\"Grado\",\"value\":\"1\"},{\"key\":\"Créditos\",\"value\":\"8\"},{\"key\":\"Horas\",\"value\":\"4\"},{\"key\":\"Estado\",\"value\":\"I\"}]},{\"name\":\"HISTORIA DE MEXICO I\",\"code\":\"B6104\",\"credits\":\"8\",\"hours\":\"4\",\"moreInfo\":[{\"key\":\"Nombre Materia\",\"value\":\"HISTORIA DE MEXICO I\"},{\"key\":\"Clave Materia\",\"value\":\"B6104\"},{\"key\":\"Clave Materia Operativa\",\"value\":\"TB104\"},{\"key\":\"Grado\",\"value\":\"1\"},{\"key\":\"Créditos\",\"value\":\"8\"},{\"key\":\"Horas\",\"value\":\"4\"},{\"key\":\"Estado\",\"value\":\"I\"}]},{\"name\":\"ESTRATEGIAS DE APRENDIZAJE\",\"code\":\"B6105\",\"credits\":\"8\",\"hours\":\"4\",\"moreInfo\":[{\"key\":\"Nombre Materia\",\"value\":\"ESTRATEGIAS DE APRENDIZAJE\"},{\"key\":\"Clave Materia\",\"value\":\"B6105\"},{\"key\":\"Clave Materia Operativa\",\"value\":\"TB105\"},{\"key\":\"Grado\",\"value\":\"1\"},{\"key\":\"Créditos\",\"value\":\"8\"},{\"key\":\"Horas\",\"value\":\"4\"},{\"key\":\"Estado\",\"value\":\"I\"}]},{\"name\":\"TALLER D/LECTURA Y REDACCION I\",\"code\":\"B6106\",\"credits\":\"8\",\"hours\":\"4\",\"moreInfo\":[{\"key\":\"Nombre Materia\",\"value\":\"TALLER D/LECTURA Y REDACCION I\"},{\"key\":\"Clave Materia\",\"value\":\"B6106\"},{\"key\":\"Clave Materia Operativa\",\"value\":\"TB106\"},{\"key\":\"Grado\",\"value\":\"1\"},{\"key\":\"Créditos\",\"value\":\"8\"},{\"key\":\"Horas\",\"value\":\"4\"},{\"key\":\"Estado\",\"value\":\"I\"}]},{\"name\":\"LENGUA ADICIONAL AL ESPAÑOL I\",\"code\":\"B6107\",\"credits\":\"8\",\"hours\":\"4\",\"moreInfo\":[{\"key\":\"Nombre Materia\",\"value\":\"LENGUA ADICIONAL AL ESPAÑOL I\"},{\"key\":\"Clave Materia\",\"value\":\"B6107\"},{\"key\":\"Clave Materia Operativa\",\"value\":\"TB107\"},{\"key\":\"Grado\",\"value\":\"1\"},{\"key\":\"Créditos\",\"value\":\"8\"},{\"key\":\"Horas\",\"value\":\"4\"},{\"key\":\"Estado\",\"value\":\"A\"}]}],\"urls\":{\"enroll\":{\"url\":\"https://portal.campus.example/enroll-login\",\"urlMode\":\"EXTERNAL_BROWSER\"},\"transcript\":{\"url\":\"campusapp://transcript/show\",\"urlMode\":\"NAVIGATION\"}}}}}"
    /**
     * Built once, from the value response has during construction. Assigning a new string to
     * response later does not change this mock, because the old String was already passed in.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Returns a new, empty map on each call. A MutableMap<String, String> can be returned as
        // Map<String, Any> because Kotlin's Map is covariant in its value type.
        fun setListParams(): Map<String, Any> =
            mutableMapOf<String, String>()
    }
}
