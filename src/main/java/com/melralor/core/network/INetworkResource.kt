package com.melralor.core.network

import kotlinx.serialization.KSerializer

/**
 * One backend endpoint: its name, the contract its data decodes to, and an optional mock.
 */
interface INetworkResource<C> {
    val name: String
    val contract: KSerializer<C>
    val mockResponse: MockResponse?
}
