/*
 * Holds a response serializer, a mashup string and an optional mock response for one call.
 */
package com.melralor.core.network.zubron

import com.melralor.core.network.MockResponse
import kotlinx.serialization.KSerializer

@Deprecated(
    "Use connector.zubron instead",
)
class ZubronAPI<C>(
    val contract: KSerializer<C>,
    val mashup: String,
    val mock: MockResponse?
)
