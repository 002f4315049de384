/*
 * Holds the one network client chosen at startup from configuration and offers three ways to fetch
 * a resource through it: a plain callback, a suspend call and a one-shot Flow. Client selection
 * runs in init, so a configuration error surfaces as a MooException the first time the object is
 * touched.
 */
package com.melralor.core.network

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooException
import com.melralor.core.network.connector.mib.MibManager
import com.melralor.core.network.connector.zubron.ZubronManager
import com.melralor.core.network.error.NetworkException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal object NetworkManager {

    private val client: INetworkClient

    enum class Api {
        ZUBRON,
        MIB
    }

    fun getClient(): INetworkClient {
        return client
    }

    /**
     * Returns null when settings are null, which init turns into a MooException.
     */
    fun getClient(api: Api, settings: Map<String, Any>?): INetworkClient? {
        return when(api) {
            Api.ZUBRON -> settings?.let{ ZubronManager(it) }
            Api.MIB -> settings?.let{ MibManager(it) }
        }
    }

    fun <C> getData(resource: INetworkResource<C>, params : Map<String, Any>, callback: INetworkResponse<C>) {
        // Params are pushed into the resource's mock response, if it has one, before the
        // configured client is called.
        resource.mockResponse?.setParams(params)
        client.getData(resource,params,callback)
    }

    suspend fun <C> getAsyncData(resource: INetworkResource<C>,params : Map<String, Any>) :C {

        // Bridges the callback to a suspension: success resumes with the value, and failure
        // resumes by throwing the NetworkException.
        return suspendCoroutine { cont ->
            client.getData(resource,params,object :INetworkResponse<C> {
                override fun onResponse(response: C, timeToRefreshMinutes: Long?) {
                        cont.resume(response)
                }
                override fun onFailure(error: NetworkException) {
                        cont.resumeWithException(error)
                }

            })
        }
    }

    /**
     * On success it emits one RequestUpdate.Response and completes. A failure cancels the flow
     * with the NetworkException as its cause instead of sending RequestUpdate.Failure.
     */
    suspend fun <C> getDataFlow(resource: INetworkResource<C>, params : Map<String, Any>) : Flow<RequestUpdate> =
        callbackFlow  {
            getClient().getData(resource,params,object :INetworkResponse<C> {
                override fun onResponse(response: C, timeToRefreshMinutes: Long?) {
                        trySend(RequestUpdate.Response(response)).isSuccess
                        channel.close()
                }

                override fun onFailure(error: NetworkException) {
                        this@callbackFlow.cancel("failure", error)
                }
            })
            // Keeps the producer suspended until the channel is closed or cancelled; callbackFlow
            // throws if the block returns without it.
            awaitClose()
        }




    init {
        val client: INetworkClient?
        val api = ConfigurationManager.api
        if (api != null) {
           client = when (api.type) {
               "mib" -> getClient(Api.MIB, api.settings)
               "zubron" -> getClient(Api.ZUBRON, api.settings)
               else -> throw MooException("Api '${api.type}' not supported.")
           }
        } else {
           client = getClient(Api.ZUBRON, ConfigurationManager.zubronApi)
        }
        if (client != null) {
            this.client = client
        } else { throw MooException("Api") }
    }

}
