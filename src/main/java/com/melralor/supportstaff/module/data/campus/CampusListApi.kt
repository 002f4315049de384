/*
 * Declares the campus search call on top of MooApi. The reply is parsed as CampusData, passed
 * through an identity mapper and returned unchanged, and it is sent with an empty parameter map.
 * On the mock path, the embedded JSON string is served instead of a network reply.
 */
package com.melralor.supportstaff.module.data.campus

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.CampusData
import kotlinx.serialization.KSerializer

/**
 * Obtiene la lista de campus disponibles para el usuario
 */
class CampusListApi : MooApi<CampusData, CampusData>() {

    /**
     * Contract and entity share one serializer because CampusListDataMapper passes the object
     * through untouched, so changing either type means changing the mapper too.
     */
    override val contract: KSerializer<CampusData> = CampusData.serializer()
    override val entity: KSerializer<CampusData> = CampusData.serializer()
    override val endpoint: String = "staff/search/campus"
    override val mapper: Mapper<CampusData, CampusData> = CampusListDataMapper()

    /**
     * setListParams builds a new empty map on each call, so the campus search sends no parameters.
     */
    companion object {
        /**
         * Params necesarios para listar los campus
         * @return map de parametros
         */
        fun setListParams(): Map<String, Any> = linkedMapOf<String, Any>()
    }

    /**
     * This is a getter rather than an initializer so that response is read on access. As a plain
     * initializer it would run before response, which is declared below, and would read it before
     * it is set.
     */
    override val mockResponse: MockResponse get() {
        return MockResponse(response, 0L)
    }

    /**
     * Sample reply holding response.data.list entries as name and mooToken pairs. Two entries
     * share the name ATIZAPAN with different tokens, so a name alone does not identify a campus.
     */
    val response =
        "{\"response\":{\"data\":{\"list\":[{\"name\":\"MARINA\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjEifQ==.bf2mchIBnRGX5woY+ChUMlKVIuOIoj1ayAV5otfHeaI=\"},{\"name\":\"CUITLAHUAC\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjMifQ==.PQd8lOaXaXhOU4JCeirbZdWw/I9D9dlJM7O88A0+Eks=\"},{\"name\":\"SUR\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjQifQ==.jWrB9mOIGkKuSI+rosNBF9rKkm5Y5CVPf/X8VyWW6CE=\"},{\"name\":\"ATIZAPAN\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjUifQ==.UU8VYuy16+WIUuWIl93HHeSe1HFZ3IdiKfUKCSXFeVw=\"},{\"name\":\"ECATEPEC\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjM2In0=.LjWi5nbAww69J+W1nDN/esd6LUM7yGMPMFBYNqZ/2uI=\"},{\"name\":\"TOLUCA\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjE1In0=.pjWtG22Wt9or8Dc2cQENJh2XN3qtHk/+/AnXgUl5h3s=\"},{\"name\":\"LEON\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjE2In0=.IopDOaWm5T3G6LlsN3/zxrGEzMF1GfCKflOl6EJFRZo=\"},{\"name\":\"GUADALAJARA\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjE5In0=.cUEulHAIANA/Z/XhfDiYpmjSnhlJw6Lc1x31c7O0Ivo=\"},{\"name\":\"QUERETARO\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjIwIn0=.p5Lrx9qa2LzHDjeR2Yd6hiZ++m2I5UyOAFr6CMOGbIc=\"},{\"name\":\"UNITEC\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjIxIn0=.VOOCXD5TSZ3HxhFtAf9Yz2IxA1rcZGWoV7nrI2JwoZI=\"},{\"name\":\"ATIZAPAN\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjM1In0=.uFwBvENVi3PpbPy+y7TsliJ2h6TI8peaHwsYbgq4Fkw=\"},{\"name\":\"MONTERREY\",\"mooToken\":\"eyJjYW1wdXNpZCI6IjMyMiJ9.cW7fH3RVUEjRp/EEYiaF1UEB8uJZGrucoOWwI2Wg+lw=\"}]}}}"

}
