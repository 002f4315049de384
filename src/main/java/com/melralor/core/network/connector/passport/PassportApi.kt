package com.melralor.core.network.connector.passport

import com.melralor.core.network.MockResponse
import kotlinx.serialization.KSerializer

class PassportApi<C> (

    /**
     * The attestation token sent to the Passport service
     */
    val attestation: String,

    /**
     * The serializer of the contract for the response data.
     */
    val contract: KSerializer<C>,

    /**
     * The mocked response, in case a mock is needed
     */
    val mock: MockResponse?
)
