/*
 * Converts an org.json object tree into plain Kotlin collections, recursing so that nested objects
 * become HashMaps and nested arrays become lists.
 */
package com.melralor.core.implementations

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MooJsonUtils {

    companion object {

        @Throws(JSONException::class)
        fun jsonToMap(json: JSONObject): HashMap<String, Any?> {
            var retMap: HashMap<String, Any?> = HashMap()

            // The JSONObject.NULL sentinel yields an empty map rather than an error.
            if (json !== JSONObject.NULL) {
                retMap = toMap(json)
            }
            return retMap
        }

        @Throws(JSONException::class)
        private fun toMap(`object`: JSONObject): HashMap<String, Any?> {
            val map: MutableMap<String, Any?> = HashMap()
            val keysItr = `object`.keys()
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                // isNull covers both explicit JSON null and the NULL sentinel, mapping them to
                // Kotlin null; {"a":[1,{"b":null}]} becomes {a=[1, {b=null}]}.
                var value: Any? = if (`object`.isNull(key)) null else `object`.get(key)
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                map[key] = value
            }
            return map as HashMap<String, Any?>
        }


        @Throws(JSONException::class)
        private fun toList(array: JSONArray): List<Any?> {
            val list: MutableList<Any?> = ArrayList()
            for (i in 0 until array.length()) {
                // Unlike toMap, elements equal to JSONObject.NULL are kept as the sentinel rather
                // than turned into null.
                var value = array[i]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                list.add(value)
            }
            return list
        }
    }
}
