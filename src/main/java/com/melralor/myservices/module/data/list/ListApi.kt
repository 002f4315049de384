/*
 * Describes the service-list endpoint to its MooApi base: the path, serializers for the wire type
 * DataZ and for MyServiceListData, and a mapper that turns DataZ into MyServiceListData. The
 * nested classes mirror the JSON shape: DataZ holds category groups (ServiceListZ), each with its
 * service entries (SubListZ), plus filter data (FilterDataZ with FilterItemZ entries). The
 * companion supplies a canned JSON payload that backs mockResponse, an empty-payload string and a
 * builder for request parameters.
 */
package com.melralor.myservices.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.myservices.module.data.MyServiceListData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

internal class ListApi : MooApi<MyServiceListData, ListApi.DataZ>() {
    override val endpoint: String = "myservices/list"
    override val entity: KSerializer<MyServiceListData> = MyServiceListData.serializer()
    /**
     * The mapper's type arguments must match contract (source, DataZ) and entity (target,
     * MyServiceListData) declared next to it.
     */
    override val mapper: Mapper<DataZ, MyServiceListData> = MyServicesListDataMapper()
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    /**
     * Wraps the canned response string from the companion; the property's type also allows null.
     */
    override val mockResponse: MockResponse? = MockResponse(response)

    companion object {
        // Sample payload: one category holding four services, wrapped under response.data. Some
        // entries omit id or bgImageUrl, so they decode only because SubListZ gives those fields
        // null defaults.
        val response =
            """{
   "response":{
      "data":{
         "serviceList":[
            {
               "list":[
                  {
                     "id":"1",
                     "imageUrl":"https://media-staging.example/benefit_t1_uploads/beneficio-test-1-2-1620251370.png",
                     "bgImageUrl":"https://media-staging.example/benefit_t1_uploads/beneficio-test-1-1620251370.png",
                     "urlMode":"INTERNAL_BROWSER",
                     "createdDate":"2020-10-09T10:49:21.000Z",
                     "endDate":"2020-10-11T10:50:21.000Z",
                     "description":"fhvkj",
                     "position":1,
                     "serviceUrl":"https://www.google.com",
                     "serviceTitle":"test data3",
                     "startDate":"2020-10-10T10:49:21.000Z",
                     "serviceName":"jamila"
                  },
                  {
                     "imageUrl":null,
                     "bgImageUrl":"https://media-staging.example/benefit_t1_uploads/beneficio-test-1-1620251370.png",
                     "urlMode":"INTERNAL_BROWSER",
                     "createdDate":"2020-10-09T10:14:40.000Z",
                     "endDate":"2020-10-04T10:15:40.000Z",
                     "description":null,
                     "position":2,
                     "serviceUrl":null,
                     "serviceHtml":"<HTML><HEAD><TITLE>Your Title Here</TITLE></HEAD><BODY BGCOLOR=\"FFFFFF\"><CENTER><IMG SRC=\"https://helpx.adobe.com/content/dam/help/en/stock/how-to/visual-reverse-image-search/jcr_content/main-pars/image/visual-reverse-image-search-v2_intro.jpg\" ALIGN=\"BOTTOM\"> </CENTER><HR><a href=\"https://www.vendor.example\">Link Name</a>is a link to another nifty site<H1>This is a Header</H1><H2>This is a Medium Header</H2>Send me mail at <a href=\"mailto:support@company.example\">support@company.example</a>.<P> This is a new paragraph!<P> <B>This is a new paragraph!</B><BR> <B><I>This is a new sentence without a paragraph break, in bold italics.</I></B><HR></BODY></HTML>",
                     "serviceTitle":"test data 1",
                     "startDate":"2020-09-30T10:14:40.000Z",
                     "serviceName":"jamila"
                  },
                  {
                     "id":"3",
                     "imageUrl":"https://media-staging.example/benefit_t1_uploads/beneficio-test-1-2-1620251370.png",
                     "urlMode":"EXTERNAL_BROWSER",
                     "createdDate":"2020-10-09T10:12:47.000Z",
                     "endDate":"2020-10-14T10:13:47.000Z",
                     "description":"check it",
                     "position":3,
                     "serviceUrl":"https://www.google.com",
                     "serviceTitle":"test data",
                     "startDate":"2020-10-11T10:12:47.000Z",
                     "serviceName":"jamila"
                  },
                  {
                     "imageUrl":"https://media.example/services-uploads/jamila-test-data-1602238348.jpg",
                     "urlMode":"EXTERNAL_BROWSER",
                     "createdDate":"2020-10-09T10:12:12.000Z",
                     "endDate":"2020-10-30T10:13:12.000Z",
                     "description":"check data",
                     "position":4,
                     "serviceUrl":"https://www.google.com",
                     "serviceTitle":"jamila test data",
                     "startDate":"2020-10-09T10:12:12.000Z",
                     "serviceName":"jamila"
                  }
               ],
               "name":"",
               "categoryId":"5f8037598d08f352e620b26d"
            }
         ],
         "filterData":{
            "title":"Categoría",
            "categoryList":[
               {
                  "colorCode":"",
                  "categoryName":"jamila",
                  "categoryId":"5f8037598d08f352e620b26d"
               }
            ]
         }
      }
   }
}"""

        // Has DataZ's top-level shape directly, without the response.data wrapper: an empty
        // serviceList and a null filterData, both accepted because those DataZ fields are
        // nullable.
        val emptyResponse = """{
   "serviceList":[
      
   ],
   "filterData":null
}"""


        // Adds sourceId only when it is non-null, so the map never holds null values. For example,
        // null gives an empty map, while "abc" gives {"sourceId"="abc"}.
        fun setListParams(sourceId: String?): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            sourceId?.let { params["sourceId"] = it }
            return params
        }


    }

    /**
     * Both fields are nullable, so a payload with a null filterData, like emptyResponse, still
     * decodes.
     */
    @Serializable
    internal data class DataZ(
        var serviceList: MutableList<ServiceListZ>?,
        val filterData: FilterDataZ?
    )

    @Serializable
    internal class FilterDataZ(val title: String, val categoryList: MutableList<FilterItemZ>)

    /**
     * colorCode may be null; in the sample it is an empty string, which also decodes.
     */
    @Serializable
    internal data class FilterItemZ(val categoryName: String, val categoryId: String, val colorCode: String?)

    /**
     * categoryId is required, while name and list may be null. In the sample, categoryId matches
     * the categoryId of the single filter entry.
     */
    @Serializable
    internal data class ServiceListZ(var name: String?, var categoryId: String, var list: MutableList<SubListZ>?)

    /**
     * Fields with a "= null" default may be left out of the JSON. description and serviceUrl are
     * nullable but have no default, so kotlinx.serialization needs those keys to be present, even
     * if only as null, or decoding throws MissingFieldException.
     */
    @Serializable
    internal data class SubListZ(
        val id: String? = null,
        val urlMode: String,
        val imageUrl: String? = null,
        val bgImageUrl: String? = null,
        val createdDate: String,
        val endDate: String,
        val description: String?,
        val position: String,
        val serviceTitle: String,
        val serviceUrl: String?,
        val serviceHtml: String? = null,
        val startDate: String,
        val serviceName: String
    )
}
