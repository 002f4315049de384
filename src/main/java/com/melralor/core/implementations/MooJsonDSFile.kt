/*
 * Reads the file through MooDSFile and, when its content is a byte array, decodes it as UTF-8 JSON
 * into a nested map; any other content gives null, and malformed JSON is logged and also gives
 * null.
 */
package com.melralor.core.implementations

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

class MooJsonDSFile(fileName: String, type: String) : MooDSFile(fileName, type) {

    override fun read(): Map<String, Any?>? {
        return try {
            when (val content = super.read()) {
                is ByteArray -> {
                    val json = String(content, Charsets.UTF_8)
                    val obj = JSONObject(json)
                    MooJsonUtils.jsonToMap(obj)
                }
                else -> {
                    null
                }
            }
        } catch (error: JSONException) {
            MooLog.e("Error", "...", error)
            null
        }
    }
}
