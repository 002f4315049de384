/*
 * Configures the public dashboard request for the MooApi base with its endpoint path, the DashList
 * serializer and a canned mock response. Contract and entity share the DashList type, and the
 * mapper is null. The companion holds a parameter builder and two mock JSON bodies.
 */
package com.melralor.publicdashboard.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer

class ListApi : MooApi<DashList, DashList>() {
  override val mapper: Mapper<DashList, DashList>? = null
  override val endpoint: String = "public/dashboard"
  override val entity: KSerializer<DashList> = DashList.serializer()
  /**
   * Reuses the entity serializer, so the received JSON must match the DashList shape directly.
   */
  override val contract: KSerializer<DashList> = entity
  /**
   * Mock replies use the three-item response below, not emptyResponse.
   */
  override val mockResponse: MockResponse = MockResponse(response)

  companion object {
    // Builds a new empty, insertion-ordered parameter map on each call.
    fun setListParams(): Map<String, Any> = LinkedHashMap()

    // Nests the list under response.data; each item has a type, a null widget and an image whose
    // url is null when urlMode is NONE.
    val response = """
      {
         "response":{
            "data":{
               "list":[
                  {
                     "type":"IMAGE",
                     "widget":null,
                     "image":{
                        "imageUrl":"https://dummyimage.com/600x400/0000FF/808080",
                        "url":"https://www.google.com/",
                        "urlMode":"EXTERNAL_BROWSER"
                     }
                  },
                  {
                     "type":"IMAGE",
                     "widget":null,
                     "image":{
                        "imageUrl":"https://www.bannerbatterien.com/upload/filecache/Banner-Batterien-Windrder2-web_bd5cb0f721881d106522f6b9cc8f5be6.jpg",
                        "url":null,
                        "urlMode":"NONE"
                     }
                  },
                  {
                     "type":"IMAGE",
                     "widget":null,
                     "image":{
                        "imageUrl":"https://dummyimage.com/600x400/0000FF/808080",
                        "url":"https://www.google.com/",
                        "urlMode":"EXTERNAL_BROWSER"
                     }
                  }
               ]
            }
         }
      }
    """.trimIndent()

    // Same envelope with an empty list, giving a mock for the empty-dashboard case.
    val emptyResponse = """
      {
         "response":{
            "data":{
               "list":[
                  
               ]
            }
         }
      }
    """.trimIndent()
  }
}
