/*
 * Bundles a contract serializer, a mashup string and an optional mock response.
 */
package com.melralor.core.network.connector.zubron

import com.melralor.core.network.MockResponse

import kotlinx.serialization.KSerializer

class ZubronApi<C>(
    val contract: KSerializer<C>,
    val mashup: String,
    val mock: MockResponse?
)
