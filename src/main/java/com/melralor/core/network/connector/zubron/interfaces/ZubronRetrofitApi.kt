/*
 * Declares one suspend POST call taking caller-supplied headers, a relative path, an optional raw
 * body and a MockResponse attached as a request tag.
 */
package com.melralor.core.network.connector.zubron.interfaces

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
 * Used for Retrofit POST calls
 */
interface ZubronRetrofitApi {
    /**
     * With encoded set to true, the path is inserted as given, so a value like "a/b" keeps its
     * slash.
     */
    @POST("{path}")
    suspend fun post(
        @HeaderMap headers: Map<String, String>,
        @Path("path", encoded = true) path: String,
        @Body body: RequestBody?,
        @Tag mock: MockResponse? = null,
    ): Response<ResponseBody>
}
