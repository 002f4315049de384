/*
 * Builds the parts of a Zubron request: the base URL from a ZubronConfiguration, headers with
 * device id and encrypted session, and a JSON parameter body. getHeaders relies on
 * getEncryptedSession, which encrypts the stored sessionId token through getEncryptedId;
 * saveSession writes that same token. Every value is read from MooApplication and
 * ConfigurationManager state on each call.
 */
package com.melralor.core.network.connector.zubron.utils

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.network.connector.zubron.Constants
import com.melralor.core.network.connector.zubron.contracts.ZubronConfiguration
import com.melralor.core.network.connector.zubron.utils.encryption.AESEncryption
import com.melralor.core.utils.getDeviceId
import com.melralor.core.utils.json
import com.melralor.core.utils.toJsonObject
import kotlinx.serialization.encodeToString

object ZubronHelper {

    fun getUUID(): String {
        return getDeviceId()
    }

    /**
     * Appends the current time in milliseconds, so the encrypted text varies over time; any
     * exception returns an empty string instead.
     */
    fun getEncryptedId(id: String, secret: String?): String {
        val timestamp = System.currentTimeMillis()
        var encId = id
        try {
            encId += "_$timestamp"
            encId = AESEncryption.encrypt(encId, secret ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            encId = ""
        }
        return encId
    }

    fun getEncryptedSession(secret: String?): String? {
        // Null when no String sessionId is stored or encryption failed, because takeIf drops the
        // empty result.
        return (MooApplication.sessionManager.tokenMap?.get("sessionId") as? String)?.let {
            getEncryptedId(it, secret).takeIf(String::isNotEmpty)
        }
    }

    fun getCountry(): String {
        return try {
            // Takes the part after the first hyphen, e.g. "es-AR" gives "AR"; a value without a
            // hyphen throws and yields an empty string.
            ConfigurationManager.language.`default`.split("-")[1]
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    fun getConfiguration(settings: Map<String, Any?>): ZubronConfiguration {
        return ZubronConfiguration(settings)
    }


    fun saveSession(sessionId: String) {
        MooApplication.sessionManager.setToken("sessionId", sessionId)
    }

    fun getBaseUrl(configuration: ZubronConfiguration): String {
        // Ensures exactly one slash before the app key, e.g. base "h" or "h/" with key "k" both
        // give "h/k/"; without a key both give "h/".
        return String.format(
            "%s%s",
            if (configuration.baseURL.endsWith("/")) configuration.baseURL else "${configuration.baseURL}/",
            configuration.appKey?.let { "$it/" } ?: ""
        )
    }

    fun getHeaders(headers: Map<String, String>? = null, secret: String?): Map<String, String> {
        val auxHeaders = mutableMapOf<String, String>()
        auxHeaders.putAll(Constants.baseHeaders)
        // Caller headers replace base headers of the same name, but deviceId and the session
        // header are set afterwards and so win over both.
        headers?.let { auxHeaders.putAll(it) }
        auxHeaders["deviceId"] = getUUID()

        getEncryptedSession(secret)?.let {
            auxHeaders["x-zubron-sessionid"] = it
        }
        return auxHeaders
    }

    fun getBaseParams(): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params.putAll(Constants.baseParams)
        params["lang"] =
            MooLanguageHelper.getLanguage() ?: ConfigurationManager.language.default
        ConfigurationManager.appVersion()?.let {
            params["appVersion"] = it
        }
        if (ConfigurationManager.session.currentRole.mooToken.isNotBlank()) {
            params["mooToken"] = ConfigurationManager.session.currentRole.mooToken
        }
        return params
    }

    fun getParams(params: Map<String, Any?>, vararg param: Pair<String, Any?>): String {
        val auxParams = mutableMapOf<String, Any?>()
        auxParams.putAll(getBaseParams())
        // Later layers override earlier ones: base params, then the vararg pairs, then the params
        // map.
        auxParams.putAll(param)
        auxParams.putAll(params)
        return json.encodeToString(auxParams.toJsonObject())
    }
}
