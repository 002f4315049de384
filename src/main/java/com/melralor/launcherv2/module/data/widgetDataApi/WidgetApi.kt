/*
 * Describes the "tutor/widgetInfo" endpoint for MooApi, using the WidgetApiData serializer for
 * both entity and contract, a fixed JSON body as the mock response, and a companion helper that
 * builds request parameters.
 */
package com.melralor.launcherv2.module.data.widgetDataApi

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.launcherv2.module.data.WidgetApiData
import kotlinx.serialization.KSerializer

class WidgetApi : MooApi<WidgetApiData, WidgetApiData>() {
    override val endpoint: String = "tutor/widgetInfo"
    /**
     * Starts null and only this class can reassign it.
     */
    override var mapper: Mapper<WidgetApiData, WidgetApiData>? = null
        private set
    override val entity: KSerializer<WidgetApiData> =
        WidgetApiData.serializer()
    override val contract: KSerializer<WidgetApiData> =
        WidgetApiData.serializer()
    /**
     * The mock nests a one-item configuration array under response.data, with height null.
     */
    val response: String =
        "{\"response\":{\"data\":{\"configuration\":[{\"backgroundImage\":\"background\",\"label1\":\"parent\",\"label2\":\"DOE SAMPLE JOHN\",\"label3\":\"alumni\",\"label4\":\"ROE EXAMPLE MARY\"," +
                "\"label1Style\":\"title\",\"label2Style\":\"value\",\"label3Style\":\"title\",\"label4Style\":\"value\",\"icon\":\"icon\",\"height\":null,\"url\":\"unitec://multiconfiguration/changePopup\",\"urlMode\":\"NAVIGATION\"}]}}}"
    override val mockResponse: MockResponse =
        MockResponse(response)

    companion object {
        // Returns an empty map when widgetId is null, and mapOf("widgetId" to "7") for "7".
        fun setParam(widgetId: String?): Map<String, Any> {
            return buildMap {
                widgetId?.let { this["widgetId"] = it }
            }
        }
    }
}
