/*
 * Limits how many requests run at once. Requests wait in a FIFO main queue and are started while
 * fewer than concurrentRequest are running, and each removeRequest frees a slot and starts the
 * next one. Named custom queues hold requests aside until they are resumed into the main queue or
 * cancelled.
 */
package com.melralor.core.network

import com.melralor.core.implementations.MooLog
import java.util.LinkedList
import java.util.Queue

class NetworkQueue(val concurrentRequest: Int) {
    val mainQueue = LinkedList<IQueueableRequest>()
    val runningRequests = mutableListOf<IQueueableRequest>()

    fun enqueueRequest(request: IQueueableRequest) {
        MooLog.d(TAG, "Enqueuing request: $request")
        mainQueue.offer(request)
        next()
    }

    /**
     * Starts at most one request per call. For example, with concurrentRequest 2 and three
     * requests enqueued, the third waits until removeRequest is called for a running one.
     */
    private fun next() {
        if (runningRequests.size < concurrentRequest) {
            val request = mainQueue.poll()
            if (request != null) {
                MooLog.d(TAG, "Executing request: $request")
                request.executeRequest()
                runningRequests.add(request)
            } else {
                MooLog.d(TAG, "Queue is empty")
            }
        } else {
            MooLog.d(TAG, "Concurrent request limit was reachead. ${runningRequests.size}")
        }
    }

    fun executeRequest() {

    }

    fun removeRequest(request: IQueueableRequest) {
        MooLog.d(TAG, "Removing request: $request")
        runningRequests.remove(request)
        next()
    }

    // CUSTOM QUEUE

    private var customQueues = mutableMapOf<String, Queue<IQueueableRequest>>()


    fun enqueueCustomQueueRequest(queueName: String, request: IQueueableRequest) {
        if (customQueues[queueName] == null) {
            customQueues[queueName] = LinkedList()
        }
        customQueues[queueName]?.offer(request)

    }

    /**
     * Each moved request goes through enqueueRequest, so it starts at once if a slot is free; the
     * emptied queue stays registered under its name.
     */
    fun resumeCustomQueue(queueName: String) {
        customQueues[queueName]?.let { queue ->
            while (!queue.isEmpty()) {
                queue.poll()?.let {
                    enqueueRequest(it)
                }
            }
        }  
    }

    /**
     * Requests dropped here are neither run nor cancelled.
     */
    fun removeCustomQueue(queueName: String) {
        customQueues.remove(queueName)
    }

    fun cancelCustomQueue(queueName: String) {
        customQueues[queueName]?.let { queue ->
            while (!queue.isEmpty()) {
                queue.poll()?.let {
                    it.cancelRequest()
                }
            }
        }  
    }



    companion object {
        const val TAG: String = "NetworkQueue"
    }
}
