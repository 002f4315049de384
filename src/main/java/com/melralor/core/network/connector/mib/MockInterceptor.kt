/*
 * Answers requests locally whenever they carry a MockResponse tag and the MOCK_NETWORK_RESPONSE
 * build flag is true, and sends every other request to the real network chain. For a tagged
 * request, the tag's error picks a simulated failure: a thrown timeout, or a canned 500, 401, 412
 * or 403 response whose body is the tag's JSON. With no error set, the JSON is reshaped so that
 * its payload sits under a top-level "data" key and is returned with status 200. Each mocked path
 * first blocks the calling thread for the tag's delay. A tagged request with neither an error nor
 * JSON also falls through to the real chain.
 */
package com.melralor.core.network.connector.mib

import com.melralor.core.implementations.BuildConfig
import com.melralor.core.network.MockResponse
import com.melralor.core.network.connector.mib.contracts.MibResponse
import com.melralor.core.network.error.ErrorType
import com.melralor.core.utils.jsonNonStrict
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.SocketTimeoutException

class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Looking up the tag by class gives null when the request was built without a MockResponse
        // tag, which routes it to the real network.
        val mockResponse = chain.request().tag(MockResponse::class.java)
        return if (mockResponse != null && BuildConfig.MOCK_NETWORK_RESPONSE == true) {
            val json = mockResponse.getResponse()

            mockResponse.error?.let {
                // ErrorType values not listed below end in an IOException, so a new error type
                // needs its own branch here to be mocked.
                when(it) {
                    ErrorType.TIMEOUT -> {
                        // Interceptors run synchronously on OkHttp's thread, so runBlocking with
                        // delay holds that thread and the caller sees real latency before the
                        // timeout exception reaches it.
                        runBlocking {
                            delay(mockResponse.getDelay())
                        }
                        throw SocketTimeoutException("MOCKED: SocketTimeoutException")
                    }
                    ErrorType.SERVER -> {
                        runBlocking {
                            delay(mockResponse.getDelay())
                        }
                        // When the tag has no JSON, the body is null and the caller gets only the
                        // 500 status.
                        Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_2)
                            .message("mock response")
                            .body(
                                json?.toResponseBody("application/json".toMediaTypeOrNull())
                            )
                            .code(500)
                            .build()
                    }
                    ErrorType.UNAUTHORIZED -> {
                        runBlocking {
                            delay(mockResponse.getDelay())
                        }
                        Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_2)
                            .message("mock response")
                            .body(
                                json?.toResponseBody("application/json".toMediaTypeOrNull())
                            )
                            .code(401)
                            .build()
                    }
                    // A 412 status stands in for an expired session.
                    ErrorType.SESSION_EXPIRED -> {
                        runBlocking {
                            delay(mockResponse.getDelay())
                        }
                        Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_2)
                            .message("mock response")
                            .body(
                                json?.toResponseBody("application/json".toMediaTypeOrNull())
                            )
                            .code(412)
                            .build()
                    }
                    // FORBIDDEN and BLOCKED give the same 403 response, so a caller can tell them
                    // apart only by the JSON body.
                    ErrorType.FORBIDDEN, ErrorType.BLOCKED -> {
                        runBlocking {
                            delay(mockResponse.getDelay())
                        }
                        Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_2)
                            .message("mock response")
                            .body(
                                json?.toResponseBody("application/json".toMediaTypeOrNull())
                            )
                            .code(403)
                            .build()
                    }

                    else -> throw IOException("Not handled mock ")
                }
            } ?: json?.let {
                // The JSON must be an object: a parse failure or a top-level array throws from
                // this interceptor instead of producing a response.
                val jsObject = jsonNonStrict.parseToJsonElement(json)

                // Keep payloads with "data", unwrap a nested "response" holding it, otherwise wrap in a MibResponse
                val data = if (jsObject.jsonObject.containsKey("data")) {
                    json
                } else if (jsObject.jsonObject.containsKey("response")
                    && jsObject.jsonObject["response"]?.jsonObject?.containsKey("data") == true) {
                    // For example, {"response":{"data":1}} is sent to the caller as {"data":1}.
                    jsObject.jsonObject["response"].toString()
                } else "${MibResponse(jsObject).run {
                    jsonNonStrict.encodeToString(this)
                }}"

                // The delay comes after the payload is reshaped, so malformed JSON fails at once
                // without waiting.
                runBlocking {
                    delay(mockResponse.getDelay())
                }

                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_2)
                    .message("mock response")
                    .body(
                        data.toResponseBody("application/json".toMediaTypeOrNull())
                    )
                    .code(200)
                    .build()
            } ?: chain.proceed(chain.request())

        } else {
            // Untouched requests and responses pass straight through, so this interceptor adds no
            // effect when mocking is off.
            val response = chain.proceed(chain.request())
            response
        }
    }

}
