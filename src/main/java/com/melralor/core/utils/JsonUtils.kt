package com.melralor.core.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

val json = Json

/**
 * Accepts keys the contracts do not declare and unquoted values.
 */
val jsonNonStrict = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

fun <T> T.toJsonElement(serializer: KSerializer<T>): JsonElement = json.encodeToJsonElement(serializer, this)

/**
 * Strings, numbers, booleans, nulls, JSON elements, maps and lists are kept as such; any other
 * value becomes its text.
 */
fun Map<String, Any?>.toJsonObject(): JsonObject = JsonObject(mapValues { toJsonValue(it.value) })

private fun toJsonValue(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonValue(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJsonValue(it) })
    is Array<*> -> JsonArray(value.map { toJsonValue(it) })
    else -> JsonPrimitive(value.toString())
}
