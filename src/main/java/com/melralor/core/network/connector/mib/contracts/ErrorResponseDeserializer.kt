/*
 * Decodes an error body by first reading it as a JsonObject and taking four fields as string
 * primitives. It then uses the "type" value to look up a serializer and decodes the nested
 * "object" with it. Serialization is left unimplemented.
 */
package com.melralor.core.network.connector.mib.contracts

import com.melralor.core.network.error.StatusError
import com.melralor.core.utils.jsonNonStrict
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * When given, only this structure is asked for a serializer; when null, StatusError.Unauthorized
 * and then StatusError.Forbidden are tried.
 */
class ErrorResponseDeserializer(
    private val objectSerializer: StatusError.ErrorStructure? = null,
) : KSerializer<ErrorResponse> {

    /**
     * deserialize reads the JsonObject directly, so these elements serve only as descriptor
     * metadata, not as decoding indexes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ErrorResponse") {
        element<String?>("timestamp")
        element<String?>("message")
        element<String?>("details")
        element<String?>("type")
        element("object",
            PolymorphicSerializer(StatusError::class).descriptor
        )
    }

    override fun serialize(encoder: Encoder, obj: ErrorResponse) {
        TODO("Not needed")
    }

    override fun deserialize(decoder: Decoder): ErrorResponse {
        // Reading a JsonObject ties this serializer to JSON input; a present field that is not a
        // primitive makes jsonPrimitive throw below.
        val data = decoder.decodeSerializableValue(JsonObject.serializer())

        val message = data["message"]?.jsonPrimitive?.content
        val timestamp = data["timestamp"]?.jsonPrimitive?.content
        val details = data["details"]?.jsonPrimitive?.content
        val type = data["type"]?.jsonPrimitive?.content

        // The "object" payload is decoded with the serializer registered for the error type; without
        // a given structure (the no-argument form), the structures with named types are asked in turn
        val structures = objectSerializer?.let { listOf(it) } ?: listOf<StatusError.ErrorStructure>(StatusError.Unauthorized, StatusError.Forbidden)
        // A null type skips the lookup; otherwise the first structure returning a non-null
        // serializer wins.
        val errorSerializer = type?.let { structures.firstNotNullOfOrNull { structure -> structure.getSerializer(it) } }
        val errorData = data["object"]
        // The payload is decoded only when both a serializer and the field exist; otherwise
        // `object` stays null.
        val errorObject = if (errorSerializer != null && errorData != null) {
            jsonNonStrict.decodeFromJsonElement(errorSerializer, errorData)
        } else {
            null
        }

        // The safe cast yields null instead of throwing if the decoded value is not a StatusError.
        return ErrorResponse(timestamp = timestamp, message = message, details = details, type = type, `object` = errorObject as? StatusError)
    }
}
