package com.melralor.core.network.connector.mib.interfaces

import com.melralor.core.network.MockResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

/**
 * The Retrofit interface of the MIB.
 */
interface MibRetrofitApi {
    /**
     * Performs a post for an specific path.
     *
     * @param headers The headers to include in the post request.
     * @param path The path (no base url) to post.
     * @param body The body to include in the request.
     * @param mock An optional mock to include in the request.
     */
    @POST("{path}")
    suspend fun post(
        @HeaderMap headers: Map<String, String>,
        @Path("path", encoded = true) path: String,
        @Body body: RequestBody?,
        @Tag mock: MockResponse? = null
    ): Response<ResponseBody?>
}
