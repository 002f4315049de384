package com.melralor.core.network

/**
 * A backend connector; it must call exactly one of the callback's result methods, once.
 */
interface INetworkClient {
    fun <C> getData(resource: INetworkResource<C>, params: Map<String, Any>, callback: INetworkResponse<C>)
}
