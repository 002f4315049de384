package com.melralor.core.network.connector.mib.utils

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.implementations.MooLog
import com.melralor.core.network.connector.mib.Constants
import com.melralor.core.network.connector.mib.contracts.MibConfiguration
import com.melralor.core.utils.jsonNonStrict
import com.melralor.core.utils.toJsonObject
import java.util.UUID
import kotlin.reflect.typeOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * The helper class for the MIB.
 *
 * It contains different functions used internally:
 * - Manage the headers required to perform a request.
 * - Returns the maximum concurrent requests to perform.
 * - Serializes dictionaries to convert them to strings to be passed as body.
 * - Merge base parameters with the current request values.
 * - Parse the configuration dictionary to get the values and pass them to the connector.
 */
object MibHelper {
    private const val TAG = "MibHelper"

    /**
     * Return the headers to be included in the request.
     *
     * Returns the provided headers and adds the common ones:
     * - Authorization using the current session's Bearer token, if available.
     * - A random X-Request-ID.
     *
     * @param headers The optional headers passed externally.
     *
     * @return The headers to be included in the request.
     */
    fun getHeaders(headers: Map<String, String>? = null): Map<String, String> {
        val headerValues: MutableMap<String, String> = mutableMapOf<String, String>()

        // Add default headers
        headerValues.putAll(Constants.baseHeaders)

        // Add custom headers
        if (headers != null)
            // Custom headers are added after the base ones, so a caller can override any default
            // header with the same name.
            headerValues.putAll(headers)

        // Add auth header if available
        if (ConfigurationManager.session.currentRole.mooToken.isNotBlank())
            // Set after the custom headers, so a non-blank token always replaces any
            // caller-supplied Authorization. A blank token leaves the caller's value in place.
            headerValues["Authorization"] = String.format(
                "Bearer %s",
                ConfigurationManager.session.currentRole.mooToken
            )

        // Add request id header
        headerValues["X-Request-ID"] = UUID.randomUUID().toString()

        return headerValues
    }

    /**
     * The configuration of the connector to be used internally.
     *
     * @param settings The settings map to parse and set values.
     *
     * @return The [MibConfiguration] object with the values from the configuration dictionary.
     */
    fun getConfiguration(settings: Map<String, Any>): MibConfiguration {
        return MibConfiguration(settings)
    }

    /**
     * Converts the given base url into the one to use internally.
     *
     * Adds a forward slash at the end to have a single way to use the
     * base url, both when setting the base url and a direct path for the api
     * service.
     *
     * @param configuration The connector configuration that holds the base url to check.
     *
     * @return The base url normalized to always have a forward slash at the end.
     */
    fun getBaseUrl(configuration: MibConfiguration): String {
        if (configuration.baseURL.endsWith("/")) return configuration.baseURL
        return "${configuration.baseURL}/"
    }

    /**
     * Return the base params to include in every request.
     *
     * @return The base parameters to include in every request.
     */
    fun getBaseParams(): Map<String, Any> {
        // Add default base parameters
        val params: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
            putAll(Constants.baseParams)

            // Add the current language, or the configured default one.
            put("lang", MooLanguageHelper.getLanguage() ?: ConfigurationManager.language.default)

            // Add `appVersion` when available
            ConfigurationManager.appVersion()?.let { put("appVersion", it) }
        }

        return params
    }

    /**
     * Serializes the parameters for the request.
     *
     * @param params the default parameters used by the connector.
     * @param param The params to add to the `baseParams`
     *
     * @return a string representing the dictionary values.
     */
    fun getParams(params: Map<String, Any>, vararg param: Pair<String, Any>): String {
        val parameters: MutableMap<String, Any> = mutableMapOf()

        // Add the base params
        parameters.putAll(getBaseParams())

        // Add the external param (if any)
        param.forEach { pair -> parameters[pair.first] = pair.second }

        // Add the rest
        parameters.putAll(params)

        // If serialization fails, "{}" is returned so the request is still sent, but it carries
        // none of the parameters, not even the base ones.
        return try {
            val json = parameters.toJsonObject()
            val serializer = jsonNonStrict.serializersModule.serializer(typeOf<JsonObject>())
            jsonNonStrict.encodeToString(serializer, json)
        } catch (e: SerializationException) {
            // No crashes
            MooLog.e(TAG, "Parameters could not be serialized", e)
            "{}"
        }
    }

    /**
     * The maximum concurrent requests to be performed.
     *
     * @return The maximum concurrent requests to be performed.
     */
    fun getMaxConcurrentRequests(configuration: MibConfiguration): Int {
        val max = configuration.maxConcurrentRequests
        // A null, zero or negative setting falls back to 5. For example, 0 gives 5 and 3 gives 3.
        return if (max != null && max > 0) max
        else 5
    }
}
