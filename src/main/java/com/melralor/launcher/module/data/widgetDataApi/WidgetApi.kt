/*
 * Sets up a MooApi client for the "launcher/config" endpoint. Its request contract and its
 * returned entity are both WidgetApiData, decoded by the same generated serializer, and no mapper
 * links them. A fixed JSON payload in the companion object feeds MockResponse, so the client has a
 * canned answer shaped as response.data with a configuration list and a types list. The
 * companion's setParam builds the parameter map for a request and leaves out absent values, so the
 * map holds only the keys that were supplied.
 */
package com.melralor.launcher.module.data.widgetDataApi

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.launcher.module.data.WidgetApiData
import kotlinx.serialization.KSerializer

/**
 * Passes WidgetApiData for both type arguments, which is why entity, contract and mapper below all
 * name that one type.
 */
class WidgetApi: MooApi<WidgetApiData, WidgetApiData>() {

    /**
     * Given as a relative path with no scheme, host or leading slash.
     */
    override val endpoint: String = "launcher/config"
    override val entity: KSerializer<WidgetApiData> = WidgetApiData.serializer()
    override val contract: KSerializer<WidgetApiData> = WidgetApiData.serializer()
    /**
     * Declared as a nullable var but set to null here, because input and output are the same type
     * and no conversion function is supplied.
     */
    override var mapper: Mapper<WidgetApiData, WidgetApiData>? = null
    /**
     * Wraps the companion's response string. The companion is initialized when the class loads,
     * before any instance, so the string is ready when this property is built.
     */
    override val mockResponse = MockResponse(response)
    companion object {
        // This JSON holds eleven entries in response.data.configuration and three in
        // response.data.types. Each entry's typeId matches one types entry, and sortId orders
        // entries within that typeId; for example, typeId "2" has sortId 1 to 4 and typeId "3" has
        // sortId 1 to 3. urlMode is either EXTERNAL_BROWSER with an http URL or NAVIGATION with a
        // custom-scheme URL, and label2, icon and height may be null. trimIndent strips the shared
        // leading indentation so the source layout does not end up in the string.
        val response = """
        {
           "response":{
              "data":{
                 "configuration":[
                    {
                       "typeId":"1",
                       "sortId":1,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Cursos ONLINE",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"1",
                       "sortId":2,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Mi Mochila",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"moox://subjects/show",
                       "urlMode":"NAVIGATION"
                    },
                    {
                       "typeId":"1",
                       "sortId":3,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"DGDE",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"1",
                       "sortId":4,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Eventos",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"moox://events/show",
                       "urlMode":"NAVIGATION"
                    },
                    {
                       "typeId":"2",
                       "sortId":1,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"apoyo psicológico",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"2",
                       "sortId":2,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Politica de convivencia",
                       "label2":"Inclusión y promoción del respeto",
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example/",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"2",
                       "sortId":3,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Beneficio de alimentación DGDE",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"2",
                       "sortId":4,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Ir a revisar otros benedicios",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"3",
                       "sortId":1,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Pagos",
                       "label2":"Pagos de actividades",
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"3",
                       "sortId":2,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"Cupones de pagos",
                       "label2":"Impresión de cuponera",
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    },
                    {
                       "typeId":"3",
                       "sortId":3,
                       "backgroundImage":"https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
                       "label":"otros medios de pagos",
                       "label2":null,
                       "style":"title",
                       "style2":"subtitle",
                       "icon":null,
                       "height":null,
                       "url":"http://www.vendor.example",
                       "urlMode":"EXTERNAL_BROWSER"
                    }
                 ],
                 "types":[
                    {
                       "typeId":"1",
                       "sortId":1,
                       "name":"Procesos Academicos"
                    },
                    {
                       "typeId":"2",
                       "sortId":2,
                       "name":"Bienestar"
                    },
                    {
                       "typeId":"3",
                       "sortId":3,
                       "name":"moox"
                    }
                 ]
              }
           }
        }
        """.trimIndent()

        // Builds a fresh map on each call. A null widgetId is skipped but an empty one is kept,
        // while mooSubjectToken must be both non-null and non-empty. For example, setParam("", "")
        // gives {widgetId=""}, setParam(null, "abc") gives {mooSubjectToken="abc"}, and
        // setParam(null, null) gives an empty map.
        fun setParam(widgetId: String?, mooSubjectToken: String?): Map<String, Any> {
            // The value type is Any so the map fits the Map<String, Any> return type. The caller
            // gets this same mutable instance, viewed through the read-only Map type.
            val params = mutableMapOf<String, Any>()
            // let runs only on a non-null value, so a missing widgetId leaves the key absent
            // rather than mapped to null, which a Map<String, Any> could not hold.
            widgetId?.let { params["widgetId"] = it }
            // The extra emptiness test means an empty token is treated like a missing one and adds
            // no key.
            mooSubjectToken?.let { if (it.isNotEmpty()) params["mooSubjectToken"] = it }
            return params
        }
    }
}
