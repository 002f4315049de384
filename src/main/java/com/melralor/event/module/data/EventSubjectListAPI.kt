/*
 * Declares the subject events call. Responses are decoded as EventListAPI.DataZ, then passed
 * through the same EventListDataMapper used for the event list and exposed as Data, so subject
 * events share that model and its null rules. The companion builds optional request parameters and
 * holds a mock body.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper

import kotlinx.serialization.KSerializer

/**
 * The first type argument matches the entity type and the second matches the contract type, as the
 * overrides below show.
 */
class EventSubjectListAPI : MooApi<Data, EventListAPI.DataZ>() {
    override val endpoint: String
        get() = "events/subject"
    override val contract: KSerializer<EventListAPI.DataZ> = EventListAPI.DataZ.serializer()
    override val entity: KSerializer<Data> = Data.serializer()
    override val mapper: Mapper<EventListAPI.DataZ, Data> = EventListDataMapper()
    override val mockResponse: MockResponse = MockResponse(
            response = RESPONSE
    )

    companion object {
        // Each mock event sets category, mainImage, phone, email and eventUrl to JSON null and has
        // an empty gallery array. Through the mapper, category and main image become null and the
        // gallery an empty list.
        private const val RESPONSE = """{
   "response":{
      "data":{
         "eventList":[
            {
               "description":"<p>13th Sept, 2019 we have our first evaluation</p>",
               "id":"20",
               "startTime":"17:25",
               "endTime":"13:05",
               "courseName":"Graphic Design Studio I",
               "courseCode":"GRS120",
               "startDate":"2019-9-13T13:48:00.000Z",
               "endDate":"2019-9-13T14:48:00.000Z",
               "createdDate":"null",
               "publishedDate":"null",
               "phone":null,
               "email":null,
               "category":null,
               "mainImage":null,
               "title":"Exam 1",
               "descriptionWithHtml":"true",
               "eventUrl":null,
               "publishedBy":"Sam Rivera",
               "gallery":[
                  
               ]
            },
            {
               "description":"<p>14th Oct, 2019 we have our second evaluation</p>",
               "id":"33",
               "startTime":"15:25",
               "endTime":"08:05",
               "courseName":"Graphic Design Studio I",
               "courseCode":"GRS120",
               "startDate":"2019-10-14T13:48:00.000Z",
               "endDate":"2019-10-14T14:48:00.000Z",
               "createdDate":"null",
               "publishedDate":"null",
               "phone":null,
               "email":null,
               "category":null,
               "mainImage":null,
               "title":"Exam 2",
               "descriptionWithHtml":"true",
               "eventUrl":null,
               "publishedBy":"Sam Rivera",
               "gallery":[
                  
               ]
            },
            {
               "description":"<p>Dear students,</p><br><p>On 11th November, an expert in design patterns will visit us. He will make a quick introduction to this topic and how can we apply this in our projects. It is recommended to attend this class.</p><br><p>Regards</p>",
               "id":"50",
               "startTime":"17:25",
               "endTime":"14:15",
               "courseName":"Graphic Design Studio I",
               "courseCode":"GRS120",
               "startDate":"2019-11-11T13:48:00.000Z",
               "endDate":"2019-11-11T14:48:00.000Z",
               "createdDate":"null",
               "publishedDate":"null",
               "phone":null,
               "email":null,
               "category":null,
               "mainImage":null,
               "title":"Exhibition about design patterns",
               "descriptionWithHtml":"true",
               "eventUrl":null,
               "publishedBy":"Sam Rivera",
               "gallery":[
                  
               ]
            }
         ]
      }
   }
}"""

        // A key is added only when its argument is non-null, so a null input leaves the key out
        // instead of sending a null value. Passing two nulls returns an empty map, and passing
        // only sourceId returns a one-entry map.
        fun setEventListParams(mooSubjectToken: String?, sourceId: String?): Map<String, Any> {
            val params = mutableMapOf<String, Any>()

            if (mooSubjectToken != null)
                params["mooSubjectToken"] = "$mooSubjectToken"

            if (sourceId != null)
                params["sourceId"] = "$sourceId"

            return params
        }

        // Exposes the same text used as mockResponse.
        fun getResponse(): String {
            return RESPONSE
        }
    }
}
