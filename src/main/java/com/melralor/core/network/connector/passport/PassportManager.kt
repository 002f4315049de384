package com.melralor.core.network.connector.passport

import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLog
import com.melralor.core.network.MooNetworkClient
import com.melralor.core.network.connector.passport.contracts.PassportRequest
import com.melralor.core.network.connector.passport.contracts.PassportResponse
import com.melralor.core.network.connector.passport.utils.Aes256Cbc
import com.melralor.core.utils.getDeviceId
import com.melralor.core.utils.json
import com.melralor.core.utils.toJsonObject
import kotlinx.serialization.encodeToString
import kotlin.coroutines.cancellation.CancellationException

/**
 * Manager that requests to Passport Service the corresponding config encrypted.
 * Once the encryption obtained is decrypted it will provide a [String] json.
 *
 * This string should later deserialize with a Contract that matches the structure.
 */
object PassportManager {
    const val TAG = "PassportManager"

    private const val basePath = "https://service.example/api/"
    private val baseHeaders = mapOf("clientVersion" to "1.0", "clientID" to "2", "methodName" to "invoke")
    private val baseParams = mutableMapOf<String, Any>(
        "lang" to "es-CL",
        "platform" to "android",
        "appVersion" to "1.0.0",
    )

    /**
     * Given a [PassportApi] it will send a request for the config and decrypt the data.
     * @return the string data with a json. Need to convert it to the corresponding contract object
     */
    suspend fun getDataAsync(api: PassportApi<String>) : String? {

        // Obtain device ID
        val deviceId = getDeviceId()
        // Obtain the Attestation Token
        val token = api.attestation

        // Request payload to POST
        val payload = PassportRequest(deviceId, token)
        val bodyStr = json.encodeToString(PassportRequest.serializer(), payload)
        try {
            // Both build configurations are needed to build the endpoint
            if (BuildConfig.MOBILE_SERVICE == null || BuildConfig.PASSPORT_URL == null) {
                MooLog.e(TAG, "'PASSPORT_URL' and 'MOBILE_SERVICE' build configurations are required to use Passport service")
                return null
            }
            MooLog.d(TAG, String.format("Endpoint: %s/%s", BuildConfig.PASSPORT_URL, BuildConfig.MOBILE_SERVICE))
            val response = MooNetworkClient(PassportResponse.serializer())
                .asyncRequest("${BuildConfig.PASSPORT_URL}/${BuildConfig.MOBILE_SERVICE}", bodyStr, emptyMap())
            MooLog.d(TAG, "config.config: ${response.config}")

            // Use the Key to decrypt the Config
            return Aes256Cbc.decrypt(response.config,response.key)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MooLog.e(TAG, "config.exception: ${e.message}")
            return null
        }
    }

    /**
     * Add Json Params
     * Merges the base params, the provided vararg of Pair <String, Any> and the given params into a json string
     */
    private fun addParams(
        params: Map<String, Any>,
        vararg param: Pair<String, Any>,
    ): String {
        val jsonParams = mutableMapOf<String, Any>().apply {
            putAll(baseParams)
            putAll(param)
            putAll(params)
        }.toJsonObject()
        return json.encodeToString(jsonParams)
    }
}
