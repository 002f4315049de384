/*
 * Configures the QR scan search call with its endpoint, the Data serializers and a canned mock
 * reply, and passes replies through a mapper that returns them unchanged. setListParams builds the
 * request parameters from the scanned code, device details and an optional location.
 */
package com.melralor.qrscan.module.data.list

import android.os.Build
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.getDeviceId
import com.melralor.core.utils.toJsonElement
import com.melralor.qrscan.module.data.Data
import com.melralor.qrscan.module.data.LocationInputs

/**
 * QR scan search api.
 *
 */
class QrListApi : MooApi<Data, Data>() {

    override val endpoint = "qrscan/search"
    override val entity = Data.serializer()
    override val mapper: Mapper<Data, Data> =
        QrListDataMapper()
    override val contract = Data.serializer()
    override val mockResponse: MockResponse = MockResponse(
        response
    )

    companion object {

        fun setListParams(
            scanCode: String = "",
            location: LocationInputs?
        ): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so keys come out as scanCode, deviceId, brand,
            // model, then location when given.
            val map = LinkedHashMap<String, Any>()

            map["scanCode"] = scanCode
            map["deviceId"] = getDeviceId()
            map["brand"] = Build.MANUFACTURER
            map["model"] = Build.MODEL

            // A null location leaves the key out entirely rather than sending an empty value.
            location?.let {
                map["location"] = it.toJsonElement(LocationInputs.serializer())
            }

            return map
        }


        /** The string mock response */
        val response = """
            {
               "type":"URL",        
               "url": "https://google.com",  
               "description": null   
            }
             """.trimIndent()

    }


}
