/*
 * Describes the announcements list endpoint for the MooApi base class, along with the wire types
 * its JSON is decoded into. ListApi supplies the endpoint path, a serializer for the DataZ
 * contract, a serializer for the AnnouncementListData entity, a Mapper that turns DataZ into
 * AnnouncementListData, and a MockResponse built from a sample payload. The nested Z classes
 * mirror the JSON tree: DataZ holds the announcement list and optional filter data, and each
 * announcement nests attachments, category, location, media and social links. The companion object
 * builds the request parameter map and holds canned success and error payloads. It is initialised
 * with the class, before any instance, so the mockResponse initializer can read its response
 * string.
 */
package com.melralor.announcement.module.data.list

import com.melralor.announcement.module.data.AnnouncementListData
import com.melralor.announcement.module.data.ImageScale
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument is the domain entity and the second is the wire contract, and the
 * overrides below must stay consistent with both. entity and the mapper output use
 * AnnouncementListData, while contract and the mapper input use DataZ, so changing either type
 * means changing its serializer and the mapper together.
 */
class ListApi : MooApi<AnnouncementListData, ListApi.DataZ>() {

    /**
     * Relative path with no leading or trailing slash.
     */
    override val endpoint: String = "announcements/list"

    /**
     * Generated serializer for the entity type, the same type the mapper produces.
     */
    override val entity: KSerializer<AnnouncementListData> = AnnouncementListData.serializer()

    /**
     * The only conversion from the decoded DataZ into AnnouncementListData in this class; a new
     * mapper is created for each ListApi instance.
     */
    override val mapper: Mapper<DataZ, AnnouncementListData> = AnnouncementListDataMapper()

    /**
     * Serializer for the raw payload shape, so it must accept every key the mock response and the
     * endpoint send.
     */
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    /**
     * Built eagerly when a ListApi is constructed, wrapping the companion's sample payload. That
     * JSON fits DataZ because every key it uses is declared on the Z classes and every required
     * key is present.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    /**
     * Root of the list payload. announcementList is nullable but has no default, so under default
     * Json settings the key must appear, though a JSON null is accepted. filterData may be omitted
     * and then stays null. announcementList is a var, so it can be replaced after decoding.
     */
    @Serializable
    data class DataZ(
        var announcementList: List<AnnouncementListZ>?,
        val filterData: FilterDataZ? = null
    )

    /**
     * One announcement. Required keys are description, id, publishedDate (which may be null),
     * title and descriptionWithHtml, and the rest fall back to their defaults when absent.
     * Defaults apply only to missing keys: in the sample the second to fifth items omit imageScale
     * and get FILL_CONTAINER, while "phone":null yields null rather than the "" default, since
     * input coercion is off by default. shortDescription appears set, absent and explicitly null
     * across the sample items.
     */
    @Serializable
    data class AnnouncementListZ(
        val imageScale: ImageScale = ImageScale.FILL_CONTAINER,
        var publishedBy: String? = "",
        var announcementUrl: String? = "",
        var description: String,
        val shortDescription: String? = null,
        var id: String,
        var attachments: List<AttachmentZ>? = ArrayList(),
        var publishedDate: String?,
        var phone: String? = "",
        var email: String? = "",
        var category: CategoryZ? = null,
        var title: String,
        var descriptionWithHtml: Boolean,
        var location: LocationZ? = null,
        var social: List<SocialZ>? = null,
        var gallery: List<GalleryZ>? = null,
        var mainImage: MainImageZ? = null
    )

    /**
     * One downloadable file, and all four keys are required. fileSize is free text such as
     * "2.3kb", and extension keeps its leading dot, as in ".pdf"; neither is parsed here.
     */
    @Serializable
    data class AttachmentZ(
        var fileName: String,
        var extension: String,
        var attachmentUrl: String,
        var fileSize: String
    )

    /**
     * Coordinates as single-precision Float, both required; JSON numbers are narrowed to Float
     * during decoding.
     */
    @Serializable
    data class PositionZ(
        var latitude: Float,
        var longitude: Float
    )

    /**
     * buildingName and address are required, while position may be missing or null. The sample
     * sends "location":null for every item.
     */
    @Serializable
    data class LocationZ(
        var buildingName: String,
        var address: String,
        var position: PositionZ? = null
    )

    /**
     * A social link with an image and a target url, both required; the sample sends every social
     * list as an empty array.
     */
    @Serializable
    data class SocialZ(
        var image: String,
        var url: String
    )

    /**
     * Same fields and rules as MainImageZ. The sample sends every gallery as an empty array, which
     * decodes to an empty list, not null.
     */
    @Serializable
    data class GalleryZ(
        var tooltip: String? = null,
        var url: String
    )

    /**
     * url is required, and tooltip defaults to null only when the key is absent. The sample sends
     * tooltip as "", which is kept as an empty string.
     */
    @Serializable
    data class MainImageZ(
        var tooltip: String? = null,
        var url: String
    )

    /**
     * catColor is a colour string such as "#800000" in the sample and is not validated here.
     * subcategory is nullable with no default, so the key must be present; the sample sends an
     * empty array.
     */
    @Serializable
    data class CategoryZ(
        var catId: String,
        var catName: String,
        var catColor: String,
        var subcategory: List<SubcategoryZ>?
    )

    /**
     * parentId is a plain string; nothing here checks that it matches the catId of the enclosing
     * CategoryZ.
     */
    @Serializable
    data class SubcategoryZ(
        var subCatName: String,
        var subCatId: String,
        var parentId: String
    )

    /**
     * Filter header and its options, both required when filterData is present. Unlike its siblings
     * this is a plain class, so two instances with equal content are not equal under == and have
     * no generated copy or toString.
     */
    @Serializable
    class FilterDataZ(
        val title: String,
        val categoryList: List<FilterItemZ>
    )

    /**
     * One filter option. In the sample, categoryName, categoryId and colorCode equal the catName,
     * catId and catColor of the announcements' category. colorCode is nullable but has no default,
     * so the key must still appear.
     */
    @Serializable
    data class FilterItemZ(
        val categoryName: String,
        val categoryId: String,
        val colorCode: String?
    )

    /**
     * Holds only a required scheme string; AndroidZ below has the identical shape.
     */
    @Serializable
    data class IosZ(
        var scheme: String
    )

    /**
     * Holds only a required scheme string, mirroring IosZ.
     */
    @Serializable
    data class AndroidZ(
        var scheme: String
    )

    /**
     * Instance-free helper and fixtures, initialised with the class before any ListApi exists.
     */
    companion object {
        /**
         * Builds request parameters, adding a key only when its argument is non-null. For example,
         * setListParams("abc", null) returns {sourceId=abc}, and two nulls give an empty map. An
         * empty string is still added, since only null is filtered. Keys keep insertion order,
         * sourceId before annToken, because mutableMapOf returns a LinkedHashMap.
         */
        fun setListParams(sourceId: String?, annToken: String?): Map<String, Any> {
            // Mutable for the inserts below but returned as a read-only Map; every stored value is
            // non-null, matching the Any value type.
            val map: MutableMap<String, Any> = mutableMapOf()
            // Inside let the parameter is smart-cast to String, so it can be stored under the
            // non-null Any value type.
            sourceId?.let { map["sourceId"] = sourceId }
            annToken?.let { map["annToken"] = annToken }
            return map
        }

        /**
         * Canned error body that nests an error object, holding a string code and a user-facing
         * message, under a response key. It is not shaped like DataZ: it lacks announcementList,
         * so under default Json settings the contract serializer cannot decode it.
         */
        val errorResponse = """
        {
           "response":{
              "error":{
                 "code":"503",
                 "message":"En caso de tener alguna duda o comentario sobre el uso de la app, contacta al equipo de soporte al correo helpdesk@campus.example"
              }
           }
        }
        """.trimIndent()

        // Sample payload served as the mock response of the list endpoint
        val response = """
                    {
                       "announcementList":[
                          {
                             "imageScale":"FILL_CONTAINER",
                             "description":"check",
                             "id":"5f7bcf7bacd60326955496f5",
                             "title":"ios",
                             "publishedDate":"2020-11-06T01:59:03.000Z",
                             "announcementUrl":"https://www.google.co.in",
                             "descriptionWithHtml":false,
                             "publishedBy":"",
                             "phone":null,
                             "email":null,
                             "mainImage":{
                                "url":"https://dummyimage.com/600x400/0000FF/808080",
                                "tooltip":""
                             },
                             "gallery":[
                                
                             ],
                             "social":[
                                
                             ],
                             "attachments":[
                                {
                                   "fileName":"Computer",
                                   "extension":".pdf",
                                   "fileSize":"2.3kb",
                                   "attachmentUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
                                }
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
                             "description":"<h1>Lorem Ipsum</h1> is simply <b>dummy text</b> of the printing and <a href=\"https://www.google.cl\">typesetting industry</a>. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. <br /><br />It has survived not only five centuries, but also the leap into electronic typesetting, <i>remaining essentially</i> unchanged.",
                             "shortDescription":"Lorem Ipsum is simple",
                             "id":"5f7bcfbeacd60326955496f7",
                             "title":"android",
                             "publishedDate":"2020-10-11T02:00:06.000Z",
                             "announcementUrl":"https://www.google.com",
                             "descriptionWithHtml":true,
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
                                {
                                   "fileName":"Computer",
                                   "extension":".pdf",
                                   "fileSize":"2.3kb",
                                  "attachmentUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
                                }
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
                             "description":"<h1>Lorem Ipsum</h1> is simply <b>dummy text</b> of the printing and <a href=\"https://www.google.cl\">typesetting industry</a>. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. <br /><br />It has survived not only five centuries, but also the leap into electronic typesetting, <i>remaining essentially</i> unchanged.",
                             "id":"7f7c2b16c7cde1734a7f2ed9",
                             "title":"Description with no shortDescription",
                             "publishedDate":"2020-10-11T08:24:00.000Z",
                             "announcementUrl":"http://www.vendor.example",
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
                                {
                                   "fileName":"Computer",
                                   "extension":".pdf",
                                   "fileSize":"2.3kb",
                                   "attachmentUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
                                }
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
                             "description":"<h1>Lorem Ipsum</h1> is simply <b>dummy text</b> of the printing and <a href=\"https://www.google.cl\">typesetting industry</a>. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. <br /><br />It has survived not only five centuries, but also the leap into electronic typesetting, <i>remaining essentially</i> unchanged.",
                             "id":"1f7c2b16c7cde1734a7f2ed2",
                             "title":"HTML Description with no shortDescription",
                             "publishedDate":"2020-10-11T08:24:00.000Z",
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
                                {
                                   "fileName":"Computer",
                                   "extension":".pdf",
                                   "fileSize":"2.3kb",
                                   "attachmentUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
                                }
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
                             "description":"klnknnknknnnklnklnklnknknknkn",
                             "shortDescription":null,
                             "id":"5f7c2b16c7cde1734a7f2ed8",
                             "title":"Negocios",
                             "publishedDate":"2020-10-10T08:24:00.000Z",
                             "announcementUrl":"http://www.vendor.example",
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
                                {
                                   "fileName":"Computer",
                                   "extension":".pdf",
                                   "fileSize":"2.3kb",
                                   "attachmentUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
                                }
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
        """.trimIndent()
    }
}
