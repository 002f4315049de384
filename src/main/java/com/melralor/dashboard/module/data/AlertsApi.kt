/*
 * Describes the dashboard alerts endpoint to the MooApi base: its relative path, the serializer
 * that reads and returns AlertsResponse, a fifteen-minute refresh interval and a canned JSON body
 * for mock responses. The companion object holds that body and a parameter helper, and the JSON is
 * ready before any instance builds its MockResponse because companion values are set when the
 * class loads.
 */
package com.melralor.dashboard.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlin.time.Duration.Companion.minutes

/**
 * Both type arguments are AlertsResponse, so the wire shape and the returned shape are the same
 * class.
 */
class AlertsApi : MooApi<AlertsResponse, AlertsResponse>() {
    /**
     * No mapper is supplied, since contract and entity share one type.
     */
    override val mapper: Mapper<AlertsResponse, AlertsResponse>? = null
    override val entity: KSerializer<AlertsResponse> = AlertsResponse.serializer()
    /**
     * Reuses the entity serializer, so decoding and the returned value follow one schema.
     */
    override val contract: KSerializer<AlertsResponse> = entity
    override val endpoint: String = "dashboard/alerts"
    /**
     * It is a var, so the mock body can be replaced after construction; it starts from the
     * companion JSON.
     */
    override var mockResponse: MockResponse = MockResponse(response)
    /**
     * 15 minutes in milliseconds: 15 × 60 × 1000 = 900000.
     */
    override val timeToRefresh: Long = 15.minutes.inWholeMilliseconds

    companion object {
        /**
         * Returns a new empty mutable map on each call, so the alerts request has no parameters
         * unless a caller adds some.
         */
        fun setAlertParams(): Map<String, Any> {
            return mutableMapOf()
        }

        /**
         * The alert fields sit under a data object, with five popup entries and a null permanent
         * field, matching AlertsResponse. The entry with urlMode NONE has a null url, and the
         * browser modes carry a url. trimIndent removes the shared leading indentation.
         */
        val response = """
        {
           "data":{
              "popup":[
                 {
                    "id":"1",
                    "title":"Experiencia Estudiantil",
                    "startDate":"2022-04-12T17:00:00.000Z",
                    "endDate":"2022-04-30T17:00:00.000Z",
                    "modifiedDate":"2022-04-18T17:50:37.000Z",
                    "isRecurrent":true,
                    "imageUrl":"https://dummyimage.com/600x400/0000FF/808080",
                    "url":null,
                    "urlMode":"NONE"
                 },
                 {
                    "id":"2",
                    "title":"Empleo para graduados",
                    "startDate":"2022-04-12T17:00:00.000Z",
                    "endDate":"2022-04-26T17:00:00.000Z",
                    "modifiedDate":"2022-04-13T20:24:07.000Z",
                    "isRecurrent":true,
                    "imageUrl":"https://dummyimage.com/400x400/FF0000/00ffff",
                    "url":"https://www.vendor.example/",
                    "urlMode":"EXTERNAL_BROWSER"
                 },
                 {
                    "id":"3",
                    "title":"EVENTO ESPECIAL",
                    "startDate":"2022-04-12T17:00:00.000Z",
                    "endDate":"2022-04-26T17:00:00.000Z",
                    "modifiedDate":"2022-04-18T17:50:48.000Z",
                    "isRecurrent":true,
                    "imageUrl":"https://dummyimage.com/200x200/000/fff",
                    "url":"https://www.google.cl/",
                    "urlMode":"INTERNAL_BROWSER"
                 },
                 {
                    "id":"4",
                    "title":"Mira nuestros testimoniales",
                    "startDate":"2022-04-12T17:00:00.000Z",
                    "endDate":"2022-04-30T17:00:00.000Z",
                    "modifiedDate":"2022-04-13T14:34:18.000Z",
                    "isRecurrent":true,
                    "imageUrl":"https://dummyimage.com/200x100/FF0000/0000FF",
                    "url":"https://www.youtube.com/watch?v=hreYh2Yha4A",
                    "urlMode":"EXTERNAL_BROWSER"
                 },
                 {
                    "id":"5",
                    "title":"Empleo para graduados",
                    "startDate":"2022-04-12T17:00:00.000Z",
                    "endDate":"2022-04-26T17:00:00.000Z",
                    "modifiedDate":"2022-04-13T20:24:07.000Z",
                    "isRecurrent":true,
                    "imageUrl":"https://thumbs.dreamstime.com/z/tecnolog%C3%ADa-engranajes-ordenador-banner-fondo-fuente-circuito-futurista-c%C3%ADrculo-azul-rel%C3%A1mpago-electricidad-abstracto-vector-220508888.jpg",
                    "url":"https://www.google.cl/",
                    "urlMode":"EXTERNAL_BROWSER"
                 }
              ],
              "permanent":null
           }
        }
    """.trimIndent()
    }
}
