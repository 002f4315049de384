/*
 * Configures an API client for the "events/subject" endpoint by overriding the members of MooApi.
 * It sets the contract to the serializer for EventListAPI.DataZ, the entity to the serializer for
 * Data, the mapper to an EventListDataMapper, and a canned mock response. The companion object
 * holds two JSON fixtures. Both share one response.data.eventList envelope: one has an empty list
 * and the other has three events, and only the second is wired into mockResponse. The companion
 * also builds the widget's request parameter map, where the subject token is required and the
 * source id is optional.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse

class EventSubjectWidgetAPI :
    MooApi<Data, EventListAPI.DataZ>() {
    override val endpoint = "events/subject"
    override val contract = EventListAPI.DataZ.serializer()
    override val entity = Data.serializer()
    override val mapper = EventListDataMapper()
    /**
     * Wraps the three-event fixture, not emptyResponse, so the mock yields a non-empty eventList.
     */
    override val mockResponse = MockResponse(response)

    companion object {
        // Keeps the same envelope as response, but the eventList array is empty.
        val emptyResponse = """{
   "response":{
      "data":{
         "eventList":[
            
         ]
      }
   }
}"""
        // In each event, phone, email, category, mainImage and eventUrl are JSON null. By
        // contrast, createdDate and publishedDate hold the string "null" and descriptionWithHtml
        // holds the string "true", so those fields arrive as text rather than as null or boolean
        // values.
        val response = """{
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
               "publishedBy":"Sam Example",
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
               "publishedBy":"Sam Example",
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
               "publishedBy":"Sam Example",
               "gallery":[
                  
               ]
            }
         ]
      }
   }
}"""

        // Builds a mutable map whose only required entry is mooSubjectToken, and the caller may
        // add further entries to it. sourceId is added only when it is non-null, so no key ever
        // maps to null. For example, setEventWidgetParams("t", null) yields {mooSubjectToken=t},
        // and setEventWidgetParams("t", "s") adds sourceId=s.
        fun setEventWidgetParams(mooSubjectToken: String, sourceId: String?) = mutableMapOf<String, Any>(
            Pair("mooSubjectToken", mooSubjectToken)
        ).apply {
            if (sourceId != null) {
                put("sourceId", sourceId!!)
            }
        }
    }
}
