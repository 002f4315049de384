/*
 * Sends HTTP requests through FuelRequest and decodes each raw body into C with the given
 * deserialization strategy. In the callback style, the client passes itself to FuelRequest as the
 * HttpResponse. Results then come back into onResponse or onFailure and are forwarded to the
 * optional callback. The suspend style awaits a Result instead and either returns the decoded
 * value or throws.
 */
package com.melralor.core.network

import com.github.kittinunf.result.Result
import com.melralor.core.implementations.MooLog
import com.melralor.core.network.http.FuelRequest
import com.melralor.core.network.http.HttpResponse
import com.melralor.core.network.interfaces.INetworkRequest
import com.melralor.core.network.interfaces.INetworkResponse
import com.melralor.core.utils.jsonNonStrict
import kotlinx.serialization.DeserializationStrategy

class MooNetworkClient<C>(private val contract: DeserializationStrategy<C>,private val callback: INetworkResponse<C>? = null) : INetworkRequest, HttpResponse {


    companion object {
        const val TAG: String = "NetworkRequest"
    }

    fun request(path: String, params: String, headers: Map<String, String>) {

        FuelRequest.execute(path, params,headers,this)
    }

    /**
     * Decode errors are reported through the same onFailure path as transport errors, so a
     * callback sees a single failure channel. With a null callback, both outcomes are only logged.
     */
    override fun onResponse(rawResponse: String) {
        MooLog.d(TAG, "REQUEST OK (${rawResponse})")
        try {
            val result = jsonNonStrict.decodeFromString(contract, rawResponse)
            callback?.onResponse(result)
        } catch (e: Exception) {
            MooLog.i(TAG, "REQUEST DECODE FAILURE (${e})")
            callback?.onFailure(e)
        }
    }

    override fun onFailure(error: Exception) {
        MooLog.i(TAG, "REQUEST FAILURE (${error})")
        callback?.onFailure(error)

    }

    /**
     * Transport failures are rethrown wrapped in a plain Exception, while decode errors from
     * onSuccess propagate unchanged.
     */
    suspend fun asyncRequest(path: String, params: String, headers: Map<String, String>): C{
        val result = FuelRequest.executeAsync(path, params,headers)
        when (result){
            is Result.Failure -> {
                throw Exception(result.getException())
            }
            is Result.Success-> {
                return onSuccess(result.get())
            }
        }
    }

    private fun onSuccess(rawResponse: String): C {
        MooLog.d(TAG, "ASYNC REQUEST OK (${rawResponse})")
        return jsonNonStrict.decodeFromString(contract, rawResponse)
    }

    override fun onError(error: Throwable) {

    }

    override fun execute() {

    }

    override fun enqueue() {

    }

    override fun userAuth() {
    }
}
