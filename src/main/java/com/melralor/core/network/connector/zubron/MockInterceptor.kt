/*
 * Answers OkHttp requests from a MockResponse attached as a request tag, but only in builds where
 * MOCK_NETWORK_RESPONSE is true. If the mock carries an error type, the interceptor waits the
 * mock's delay and then either throws a SocketTimeoutException or returns a 500, 401 or 412
 * response. Otherwise the mock body is wrapped when needed so that it has a response.data path,
 * and it is returned as a 200. Untagged requests, tagged mocks without a body and non-mock builds
 * all go to chain.proceed.
 */
package com.melralor.core.network.connector.zubron

import com.melralor.core.implementations.BuildConfig
import com.melralor.core.network.MockResponse
import com.melralor.core.network.connector.zubron.contracts.MooResponse
import com.melralor.core.network.connector.zubron.contracts.ZubronResponse
import com.melralor.core.network.error.ErrorType
import com.melralor.core.utils.jsonNonStrict

import java.io.IOException
import java.net.SocketTimeoutException

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.jsonObject

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only an exact true enables mocking.
        return if (BuildConfig.MOCK_NETWORK_RESPONSE == true) {
            // OkHttp returns null here when the request was built without a tag of this class.
            val mockResponse = chain.request().tag(MockResponse::class.java)

            if (mockResponse != null) {
                val response = mockResponse.getResponse()

                // Errors are checked before the body, so an error mock returns or throws even when
                // it has no body.
                mockResponse.error?.let { errorType ->
                    when (errorType) {
                        ErrorType.TIMEOUT -> {
                            // runBlocking holds the calling OkHttp thread for the mock delay.
                            runBlocking {

                                delay(mockResponse.getDelay())
                            }
                            // The exception is thrown rather than returned as a response, so
                            // callers take their timeout path.
                            throw SocketTimeoutException("MOCKED: SocketTimeoutException")
                        }
                        ErrorType.SERVER -> {
                            runBlocking {

                                delay(mockResponse.getDelay())
                            }
                            // Error responses pass the raw mock body without the wrapping used for
                            // 200, and carry no body when the mock has none.
                            return Response.Builder()
                                .request(chain.request())
                                .protocol(okhttp3.Protocol.HTTP_2)
                                .message("mock response")
                                .body(
                                    response?.toResponseBody("application/json".toMediaTypeOrNull())
                                )
                                .code(500)
                                .build()
                        }
                        ErrorType.UNAUTHORIZED -> {
                            runBlocking {
                                // Simulate a delay for the mock response
                                delay(mockResponse.getDelay())
                            }
                            return Response.Builder()
                                .request(chain.request())
                                .protocol(okhttp3.Protocol.HTTP_2)
                                .message("mock response")
                                .body(
                                    response?.toResponseBody("application/json".toMediaTypeOrNull())
                                )
                                .code(401)
                                .build()
                        }
                        ErrorType.SESSION_EXPIRED -> {
                            runBlocking {
                                // Simulate a delay for the mock response
                                delay(mockResponse.getDelay())
                            }
                            return Response.Builder()
                                .request(chain.request())
                                .protocol(okhttp3.Protocol.HTTP_2)
                                .message("mock response")
                                .body(
                                    response?.toResponseBody("application/json".toMediaTypeOrNull())
                                )
                                .code(412)
                                .build()
                        }
                        else -> {
                            // Any other ErrorType ends the call with an IOException.
                            throw IOException("Not handled mock ")
                        }
                    }
                }

                // Without a mocked body the real request is made
                var responseJson = response ?: return chain.proceed(chain.request())

                with(jsonNonStrict) {
                    // Text that is not JSON fails in parseToJsonElement, and a top level that is
                    // not an object fails at jsonObject.
                    val element = parseToJsonElement(responseJson)
                    // A body that already has response.data is left unchanged, for example
                    // {"response":{"data":1}}.
                    if (!(element.jsonObject.containsKey("response") && element.jsonObject["response"]?.jsonObject?.containsKey(
                            "data"
                        ) == true)
                    ) {
                        responseJson = when {
                            // {"data":{}} is wrapped once in ZubronResponse, while {"id":1} is
                            // wrapped in MooResponse first.
                            element.jsonObject.containsKey("data") -> {
                                encodeToString(ZubronResponse(element))
                            }
                            else -> {
                                encodeToString(ZubronResponse(MooResponse(element)))
                            }
                        }
                    }
                }

                // Successful mocks also wait getDelay before returning.
                runBlocking {
                    // Simulate a delay for the mock response
                    delay(mockResponse.getDelay())
                }

                // The reply always reports HTTP/2 and code 200, whatever the request.
                return Response.Builder()
                    .request(chain.request())
                    .protocol(okhttp3.Protocol.HTTP_2)
                    .message("mock response")
                    .body(
                        responseJson.toResponseBody("application/json".toMediaTypeOrNull())
                    )
                    .code(200)
                    .build()
            }

            // Reached only by requests that have no MockResponse tag.
            return chain.proceed(chain.request())
        } else {
            return chain.proceed(chain.request())
        }
    }
}
