/*
 * Requests a queue can run or cancel, with optional hooks for enqueue and dequeue.
 */
package com.melralor.core.network

interface IQueueableRequest {
    fun executeRequest(): Boolean

    fun cancelRequest()

    fun onEnqueued() {}

    fun onDequeued() {}
}
