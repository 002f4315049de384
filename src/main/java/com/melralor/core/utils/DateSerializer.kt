/*
 * A kotlinx.serialization serializer for Date. Decoding reads a string in the UTC pattern with
 * milliseconds, using the app's locale. Encoding writes an empty structure.
 */
package com.melralor.core.utils

import com.melralor.core.implementations.AndroidApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("java.util.Date")
    override fun serialize(encoder: Encoder, value: Date) {
        with(encoder.beginStructure(descriptor)) {
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AndroidApplication.applicationContext().getLocale())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Text that doesn't match the pattern throws ParseException to the caller of the decoder.
        return sdf.parse(decoder.decodeString())
    }
}
