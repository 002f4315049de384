package com.melralor.core.network.interfaces

/**
 * Lifecycle of one request: authenticate, then enqueue, then execute, with network failures passed
 * to onError.
 */
interface INetworkRequest {

    /**
     * User should be authenticated which includes the request for the auth token to continue
     */
    fun userAuth()

    /**
     * Before the request submission there is the validation and queue registration
     */
    fun enqueue()

    /**
     * Execution of the queued requests
     */
    fun execute()

    /**
     * NetWork Error Control
     */
    fun onError(error: Throwable)

}
