/*
 * Describes the "news/list" endpoint to the MooApi base: the path, the serializer for the wire
 * contract NewsDataZ, the serializer for the NewsData entity, the NewsDataMapper typed from
 * NewsDataZ to NewsData, and a canned JSON mock response. The nested Z classes mirror the JSON
 * tree, from the root "list" array down to each item's image, category, location, attachments,
 * social links and gallery. The companion builds the optional request parameters and holds the
 * sample payload.
 */
package com.melralor.news.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.news.module.data.NewsData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Type arguments pair the entity NewsData with the contract NewsDataZ, matching the entity,
 * contract and mapper overrides below.
 */
class ListApi : MooApi<NewsData, ListApi.NewsDataZ>() {
    override val endpoint: String = "news/list"
    override val entity: KSerializer<NewsData> = NewsData.serializer()
    override val mapper: Mapper<NewsDataZ, NewsData> = NewsDataMapper()
    override val contract: KSerializer<NewsDataZ> = NewsDataZ.serializer()
    /**
     * Reads the companion's response string, so the mock is the two-item sample payload declared
     * at the end of this class.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    /**
     * Root of the payload; the JSON must carry a "list" key, because the property has no default.
     */
    @Serializable
    data class NewsDataZ(
        val list: List<NewsListZ>
    )

    /**
     * With kotlinx.serialization, a property that has no default is a required key even when its
     * type is nullable. So newsUrl, publishedDate, phone, email and attachments must appear,
     * though their value may be null. Only publishedBy, shortDescription, category, location,
     * social, gallery and mainImage may be left out.
     */
    @Serializable
    data class NewsListZ(
        var publishedBy: String? = null,
        var newsUrl: String?,
        var description: String,
        val shortDescription : String? = null,
        var id: String,
        var attachments: List<AttachmentZ>?,
        var publishedDate: String?,
        var phone: String?,
        var email: String?,
        var category: CategoryZ? = null,
        var title: String,
        var descriptionWithHtml: Boolean,
        var location: LocationZ? = null,
        var social : List<SocialZ>? = null,
        var gallery : List<GalleryZ>? = null,
        var mainImage: MainImageZ? = null
    )

    @Serializable
    data class SubcategoryZ(
        val parentId: String,
        val subCatName: String,
        val subCatId: String,
    )

    @Serializable
    data class LocationZ(
        val address: String,
        val buildingName: String,
        var position: PositionZ? = null
    )

    /**
     * Both coordinates are required Floats, so a position without latitude or longitude fails
     * decoding.
     */
    @Serializable
    data class PositionZ(
        var latitude: Float,
        var longitude: Float
    )

    /**
     * The tooltip may be absent or null, as in both sample items, while url is required.
     */
    @Serializable
    data class MainImageZ(
        val tooltip: String? = null,
        val url: String
    )

    @Serializable
    data class AttachmentZ(
        val fileName: String,
        val extension: String,
        val fileSize: String,
        val attachmentUrl: String
    )

    /**
     * When the subcategory key is absent, the field is a fresh empty list; an explicit JSON null
     * stays null.
     */
    @Serializable
    data class CategoryZ(
        val catName: String,
        val catColor: String,
        val catId: String,
        val subcategory: MutableList<SubcategoryZ>? = mutableListOf()
    )

    @Serializable
    data class SocialZ(
        val url: String,
        val image: String
    )

    @Serializable
    data class GalleryZ(
        val tooltip: String = "",
        val url: String
    )

    companion object {

        // Puts each non-null argument into a new mutable map and skips each null one. For example,
        // ("abc", null) gives {"sourceId": "abc"}, and (null, null) gives an empty map.
        fun setListParams(sourceId: String?, newsToken: String?): Map<String, Any> {
            val params: MutableMap<String, Any> = mutableMapOf()
            sourceId?.let { params["sourceId"] = it }
            // The map key is the literal "newToken", whatever the parameter is called.
            newsToken?.let { params["newToken"] = it }
            return params
        }

        // Sample payload served as the mock response
        val response = """
            {
              "list": [
                {
                  "description": "<b>El pasado 13 de mayo</b>, el <i>vicerrector</i> de Alumnos y Alumni, Tomás Ignacio Riquelme, y el Comité de Alumnos Becados, se reunieron virtualmente con los nuevos estudiantes que entraron este año a estudiar bajo el fondo de becas de la Universidad.",
                  "publishedDate": "2021-05-18T17:50:48.000Z",
                  "phone": null,
                  "email": null,
                  "title": "Sácale el jugo a tu beca y a la Universidad",
                  "descriptionWithHtml": true,
                  "newsUrl": "http://www.news-portal.example",
                  "publishedBy": "Newsroom Demo",
                  "mainImage": {
                    "url": "https://dummyimage.com/600x400/0000FF/808080",
                    "tooltip": null
                  },
                  "attachments": [],
                  "category": null,
                  "location": null,
                  "social": [],
                  "gallery": [],
                  "id": "1"
                },
                {
                  "description": "<b>La iniciativa de estudiantes</b> de la Universidad, iniciada en 2006, convocó a alumnos de la Región Metropolitana y de otras regiones para prepararse para la prueba de acceso a la Educación Superior. ",
                  "publishedDate": "2021-04-30T19:24:24.000Z",
                  "phone": null,
                  "email": null,
                  "title": "26 profesores y 51 alumnos son parte del preuniversitario social 2021",
                  "descriptionWithHtml": false,
                  "newsUrl": "http://www.news-portal.example",
                  "publishedBy": "Newsroom Demo",
                  "mainImage": {
                    "url": "https://dummyimage.com/600x400/0000FF/808080",
                    "tooltip": null
                  },
                  "attachments": [],
                  "category": null,
                  "location": null,
                  "social": [],
                  "gallery": [],
                  "id": "2"
                }
              ]
            }
        """.trimIndent()
    }
}
