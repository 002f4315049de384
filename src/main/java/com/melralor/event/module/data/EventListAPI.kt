/*
 * Describes the events/list endpoint to its MooApi base class: a path, a serializer for the wire
 * contract DataZ, a serializer for the Data entity, a mapper typed from DataZ to Data, and a
 * canned mock response. The nested Z classes mirror the JSON level by level. DataZ holds a list of
 * EventListZ, and each EventListZ nests category, location, image, attachment, social and gallery
 * objects. In these classes a property with a default may be left out of the JSON, while one
 * without a default must be present. The companion holds the sample JSON and builds the request
 * parameter map.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type arguments put the entity before the contract, the reverse of the mapper's DataZ to Data
 * order.
 */
class EventListAPI : MooApi<Data, EventListAPI.DataZ>() {

    override val endpoint: String = "events/list"

    /**
     * contract must match the JSON as received, as in response below, while entity describes the
     * mapped Data; both must agree with the mapper's type arguments.
     */
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    override val entity: KSerializer<Data> = Data.serializer()

    override val mapper: Mapper<DataZ, Data> = EventListDataMapper()

    /**
     * Built per instance from the companion's response string, which exists once the companion
     * object is first touched, so it is ready here.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Three sample events. The first has a full location and the other two have null. All
        // three have empty attachments, social and gallery arrays, null phone, email, publishedBy
        // and brodcastUrl, and a null filterData. imageScale never appears, so each event takes
        // FILL_CONTAINER. Every key matches a property, and trimIndent strips the raw string's
        // common indentation.
        val response = """
            {
               "eventList":[
                  {
                     "descriptionWithHtml":true,
                     "isRegistered":false,
                     "allowSubscription":true,
                     "isSlotAvailable":true,
                     "description":"<p>Desarrolle destrezas, capacidades y habilidades participando del Ciclo de Webinars en Docencia Online – Agosto 2021 que Instituto Ejemplar pone a su disposición. Este mes, el ciclo incluye talleres sobre metodologías de enseñanza y aprendizaje en entornos en línea, utilización de herramientas digitales con fines pedagógicos, evaluación educativa, conformación de grupos en ZOOM y uso del portal. </p>",
                     "id":"6137b13bbf4f96664a6db456",
                     "startDate":"2023-04-03T15:38:25.081Z",
                     "endDate":"2023-04-03T15:38:25.081Z",
                     "publishedDate":"2021-11-15T18:30:03.000Z",
                     "phone":null,
                     "email":null,
                     "title":"CICLO DE WEBINARS EN DOCENCIA ONLINE AGOSTO 2021",
                     "eventUrl":"https://www.bbc.com",
                     "publishedBy":null,
                     "brodcastUrl":null,
                     "attachments":[
                        
                     ],
                     "mainImage":{
                        "url":"https://dummyimage.com/600x400/0000FF/808080",
                        "tooltip":""
                     },
                     "category":{
                        "catId":"Generales",
                        "catName":"Generales",
                        "catColor":"#800000",
                        "subcategory":[
                           {
                              "subCatName":"Generales",
                              "subCatId":"Generales",
                              "parentId":""
                           }
                        ]
                     },
                     "location":{
                        "buildingName":"",
                        "address":"Providencia, Chile",
                        "position":{
                           "latitude":-33.4314474,
                           "longitude":-70.6093325
                        }
                     },
                     "social":[
                        
                     ],
                     "gallery":[
                        
                     ]
                  },
                  {
                     "descriptionWithHtml":true,
                     "isRegistered":false,
                     "allowSubscription":false,
                     "isSlotAvailable":true,
                     "description":"<p>Nuestra carrera te&nbsp;<strong>entregará los conocimientos teóricos y prácticos para que puedas preparar</strong> y producir exitosamente todo tipo de eventos o manifestaciones sociales, culturales, organizacionales y de empresas privadas.</p>",
                     "id":"60cb483848a43a5f5178fc0a",
                     "startDate":"2023-04-03T15:38:25.081Z",
                     "endDate":"2023-04-03T15:38:25.081Z",
                     "publishedDate":"2021-06-17T13:02:04.000Z",
                     "phone":null,
                     "email":null,
                     "title":"Técnico de Nivel Superior en Organización y Producción de Eventos",
                     "eventUrl":"https://www.bbc.com",
                     "publishedBy":null,
                     "brodcastUrl":null,
                     "attachments":[
                        
                     ],
                     "mainImage":{
                        "url":"https://dummyimage.com/600x400/0000FF/808080",
                        "tooltip":""
                     },
                     "category":{
                        "catId":"Generales",
                        "catName":"Generales",
                        "catColor":"#800000",
                        "subcategory":[
                           {
                              "subCatName":"Generales",
                              "subCatId":"Generales",
                              "parentId":""
                           }
                        ]
                     },
                     "location":null,
                     "social":[
                        
                     ],
                     "gallery":[
                        
                     ]
                  },
                  {
                     "descriptionWithHtml":true,
                     "isRegistered":false,
                     "allowSubscription":true,
                     "isSlotAvailable":true,
                     "description":"<h2>Funcionamiento Campus</h2><p>Debido a la emergencia sanitaria que enfrenta el país y la aplicación de cuarentenas preventivas, el funcionamiento de los servicios está sufriendo modificaciones periódicamente.</p><p>Tal como ha indicado la autoridad, dentro de las medidas a aplicar está el uso de mascarillas en todos los lugares públicos, medida que se extiende a las personas que necesiten dirigirse a la Universidad.</p><p>Actualmente el funcionamiento de los campus es el siguiente:</p>",
                     "id":"60807ab9c781bd1e641e8397",
                     "startDate":"2023-04-03T15:38:25.081Z",
                     "endDate":"2023-04-03T15:38:25.081Z",
                     "publishedDate":"2021-04-21T19:18:29.000Z",
                     "phone":null,
                     "email":null,
                     "title":"frente al COVID-19",
                     "eventUrl":"https://www.bbc.com",
                     "publishedBy":null,
                     "brodcastUrl":null,
                     "attachments":[
                        
                     ],
                     "mainImage":{
                        "url":"https://dummyimage.com/600x400/0000FF/808080",
                        "tooltip":""
                     },
                     "category":{
                        "catId":"Generales",
                        "catName":"Generales",
                        "catColor":"#800000",
                        "subcategory":[
                           {
                              "subCatName":"Generales",
                              "subCatId":"Generales",
                              "parentId":""
                           }
                        ]
                     },
                     "location":null,
                     "social":[
                        
                     ],
                     "gallery":[
                        
                     ]
                  }
               ],
               "filterData":null
            }
        """.trimIndent()

        // Only non-null arguments are put in the map, so it holds zero, one or two entries. For
        // example, (null, "abc") yields just sourceId mapped to "abc". The value type Any stores
        // no nulls. mutableMapOf keeps insertion order, so eventToken comes first when both are
        // present.
        fun setEventListParams(eventToken: String?, sourceId: String?): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                eventToken?.let { put("eventToken", it) }
                sourceId?.let { put("sourceId", it) }
            }
        }
    }

    /**
     * eventList has no default and is non-nullable, so a response where it is missing or null
     * fails to decode. An empty array gives an empty list. filterData may be missing or null.
     */
    @Serializable
    data class DataZ(
        var eventList: MutableList<EventListZ>,
        val filterData: FilterDataZ? = null
    )

    /**
     * Required keys are id, startDate, endDate, title and descriptionWithHtml, and every other
     * property has a default. Dates stay raw strings such as "2023-04-03T15:38:25.081Z" and are
     * not parsed here. When missing, attachments becomes an empty list, while social and gallery
     * become null.
     */
    @Serializable
    data class EventListZ(
        val imageScale: ImageScale = ImageScale.FILL_CONTAINER,
        var description: String? = null,
        var id: String,
        var startDate: String,
        var endDate: String,
        var publishedDate: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var category: CategoryZ? = null,
        var title: String,
        var allowSubscription: Boolean? = null,
        var isSlotAvailable: Boolean? = null,
        var isRegistered: Boolean? = null,
        var descriptionWithHtml: Boolean,
        var eventUrl: String? = null,
        var publishedBy: String?= null,
        var brodcastUrl: String? = null,
        var location: LocationZ? = null,
        var social: MutableList<SocialZ>? = null,
        var gallery: MutableList<GalleryZ>? = null,
        var attachments: MutableList<AttachmentsZ> = mutableListOf(),
        var mainImage: MainImageZ? = null
    )

    /**
     * Keys are matched letter for letter, case included, so subCategory binds only to the
     * lowercase-c subcategory key. When the key is absent the list defaults to empty, and it may also
     * be null.
     */
    @Serializable
    data class CategoryZ(
        var catId: String?,
        var catName: String?,
        var catColor: String?,
        @SerialName("subcategory")
        var subCategory: MutableList<SubcategoryZ>? = mutableListOf()
    )

    /**
     * fileName, extension and attachmentUrl must be present in each attachment object, and
     * fileSize may be omitted.
     */
    @Serializable
    data class AttachmentsZ(
        var fileName: String,
        var extension: String,
        var attachmentUrl: String,
        var fileSize: String? = null
    )

    /**
     * Every field is optional, so {} decodes to a LocationZ with all fields null. A null location
     * is handled by the nullable property on EventListZ instead. The sample's empty buildingName
     * stays "" rather than null.
     */
    @Serializable
    data class LocationZ(
        var buildingName: String? = null,
        var address: String? = null,
        var position: PositionZ? = null
    )

    /**
     * Float keeps about seven significant digits, so the sample's -33.4314474 is stored close to
     * -33.43145. Both fields are required whenever position is present.
     */
    @Serializable
    data class PositionZ(
        var latitude: Float,
        var longitude: Float
    )

    /**
     * url is required, and tooltip may be missing; an empty tooltip, as in the sample, stays "".
     */
    @Serializable
    data class MainImageZ(
        var tooltip: String? = null,
        var url: String
    )

    /**
     * All three fields are required and non-null, so a subcategory with no parent must still send
     * parentId, as the sample does with "".
     */
    @Serializable
    data class SubcategoryZ(
        var subCatName: String,
        var subCatId: String,
        var parentId: String
    )

    /**
     * image and url are both required in every social entry.
     */
    @Serializable
    data class SocialZ(
        var image: String,
        var url: String
    )

    /**
     * Same shape as MainImageZ: url is required and tooltip is optional.
     */
    @Serializable
    data class GalleryZ(
        var tooltip: String? = null,
        var url: String
    )

    /**
     * Holds one required scheme string.
     */
    @Serializable
    data class IosZ(
        var scheme: String
    )

    /**
     * A plain class, not a data class, so it has no generated equals, copy or toString, and two
     * instances with equal fields are not equal. title and categoryList are required, though
     * categoryList may be an empty array.
     */
    @Serializable
    class FilterDataZ(
        val title: String,
        val categoryList: MutableList<FilterItemZ>
    )

    /**
     * categoryName and categoryId must be present, and colorCode may be omitted.
     */
    @Serializable
    data class FilterItemZ(
        val categoryName: String,
        val categoryId: String,
        val colorCode: String? = null
    )
}
