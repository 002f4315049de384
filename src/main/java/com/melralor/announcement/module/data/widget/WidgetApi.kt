/*
 * Sets up a MooApi subclass for the general announcement list, which uses the announcements/list
 * path instead of the subject path. Like the subject classes, it overrides the entity and contract
 * serializers and a Mapper typed between them, and it wraps a companion JSON string in a
 * MockResponse. The companion builds an optional sourceId parameter map. It also holds a second
 * JSON string in an error shape, with a nested response.error object, which is not passed to
 * MockResponse here.
 */
package com.melralor.announcement.module.data.widget

import com.melralor.announcement.module.data.AnnouncementListData
import com.melralor.announcement.module.data.list.AnnouncementListDataMapper
import com.melralor.announcement.module.data.list.ListApi
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper

import kotlinx.serialization.KSerializer

/**
 * The entity type comes first and the contract type second, and the serializers below follow that
 * order.
 */
class WidgetApi : MooApi<AnnouncementListData, ListApi.DataZ>() {

  /**
   * This path differs from the announcements/subject path used by SubjectListApi and
   * SubjectWidgetApi.
   */
  override val endpoint = "announcements/list"
  override val entity = AnnouncementListData.serializer()
  override val mapper: Mapper<ListApi.DataZ, AnnouncementListData> = AnnouncementListDataMapper()
  override val contract: KSerializer<ListApi.DataZ> = ListApi.DataZ.serializer()
  /**
   * Only response is wrapped here; errorResponse is not passed to MockResponse in this class.
   */
  override val mockResponse = MockResponse(response)

  companion object {
    // With the default null the result is an empty map, so nothing identifies a source. Any
    // non-null value, blank ones included, is added; for example, "s9" gives {sourceId=s9}.
    fun setWidgetParams(
        sourceId: String? = null
    ): Map<String, Any> {
      val params: MutableMap<String, Any> = mutableMapOf()
      // The let block runs only when sourceId is non-null, which keeps null out of a map typed
      // Map<String, Any>.
      sourceId?.let {
        params["sourceId"] = it
      }
      return params
    }

    // Unlike the subject mocks, announcementList sits inside a data object next to filterData.
    // filterData holds one category whose name and colour match the category object on each entry.
    // shortDescription is a string in the first entry, null in the third and missing from the
    // second. descriptionWithHtml is false for the first two entries and true for the third. A raw
    // string does not process escapes, so each \" in the href attributes reaches the JSON parser
    // as a JSON-escaped quote.
    val response = """
    {
       "data":{
          "announcementList":[
             {
                "description":"<h1>Lorem Ipsum</h1> is simply <b>dummy text</b> of the printing and <a href=\"https://www.google.cl\">typesetting industry</a>. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. <br /><br />It has survived not only five centuries, but also the leap into electronic typesetting, <i>remaining essentially</i> unchanged.",
                "shortDescription":"Lorem Ipsum is simple",
                "id":"5f7bcf7bacd60326955496f5",
                "title":"ios",
                "publishedDate":"2020-11-06T01:59:03.000Z",
                "announcementUrl":"https://www.google.co.in",
                "descriptionWithHtml":false,
                "publishedBy":"",
                "phone":null,
                "email":null,
                "mainImage":{
                   "url":"https://media.example/announcement-uploads/ios-1601949563.jpg",
                   "tooltip":""
                },
                "gallery":[
                   
                ],
                "social":[
                   
                ],
                "attachments":[
                   
                ],
                "location":null,
                "category":{
                   "catName":"Hello",
                   "catColor":"#800000",
                   "catId":"Hel",
                   "subcategory":[
                      
                   ]
                }
             },
             {
                "description":"<h1>Lorem Ipsum</h1> is simply <b>dummy text</b> of (HTML=false) the printing and <a href=\"https://www.google.cl\">typesetting industry</a>. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. <br /><br />It has survived not only five centuries, but also the leap into electronic typesetting, <i>remaining essentially</i> unchanged.",
                "id":"5f7bcfbeacd60326955496f7",
                "title":"android",
                "publishedDate":"2020-10-11T02:00:06.000Z",
                "announcementUrl":"https://www.google.co.in",
                "descriptionWithHtml":false,
                "publishedBy":"",
                "phone":null,
                "email":null,
                "mainImage":{
                   "url":"https://media.example/announcement-uploads/android-1601949629.jpg",
                   "tooltip":""
                },
                "gallery":[
                   
                ],
                "social":[
                   
                ],
                "attachments":[
                   
                ],
                "location":null,
                "category":{
                   "catName":"Hello",
                   "catColor":"#800000",
                   "catId":"Hel",
                   "subcategory":[
                      
                   ]
                }
             },
             {
                "description":"<h1>Lorem Ipsum</h1> is simply <b>dummy text</b> of (HTML=true) the printing and <a href=\"https://www.google.cl\">typesetting industry</a>. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. <br /><br />It has survived not only five centuries, but also the leap into electronic typesetting, <i>remaining essentially</i> unchanged. (HTML=true)",
                "shortDescription":null,
                "id":"5f7c2b16c7cde1734a7f2ed8",
                "title":"Negocios",
                "publishedDate":"2020-10-10T08:24:00.000Z",
                "announcementUrl":"http://www.vendor.example",
                "descriptionWithHtml":true,
                "publishedBy":"",
                "phone":null,
                "email":null,
                "mainImage":{
                   "url":"https://media.example/announcement-uploads/ios-1601949563.jpg",
                   "tooltip":""
                },
                "gallery":[
                   
                ],
                "social":[
                   
                ],
                "attachments":[
                   
                ],
                "location":null,
                "category":{
                   "catName":"Hello",
                   "catColor":"#800000",
                   "catId":"Hel",
                   "subcategory":[
                      
                   ]
                }
             }
          ],
          "filterData":{
             "title":"Categoría",
             "categoryList":[
                {
                   "colorCode":"#800000",
                   "categoryName":"Hello",
                   "categoryId":"Hel"
                }
             ]
          }
       }
    }
    """.trimIndent()

    // The error object nests under response.error, and code is the string "503", not a number.
    // trimIndent strips the shared indentation in the same way as for response.
    val errorResponse = """
      {
         "response":{
            "error":{
               "code":"503",
               "message":"En caso de tener alguna duda o comentario sobre el uso de la app, contacta al equipo de soporte al correo support@school.example"
            }
         }
      }
    """.trimIndent()
  }
}
