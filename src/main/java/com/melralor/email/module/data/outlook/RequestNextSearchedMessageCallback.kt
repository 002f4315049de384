/*
 * Receives a raw JSON search page from the Graph SDK, maps it into MessageDataOutlook with Gson,
 * converts that to MessageData and resumes the waiting coroutine. Every failure path resumes with
 * null instead.
 */
package com.melralor.email.module.data.outlook

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.MessageData
import com.melralor.email.module.data.MessageDataOutlook

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.json.JSONObject

class RequestNextSearchedMessageCallback(private val continuation: Continuation<MessageData?>) :
        ICallback<JsonObject> {

    override fun failure(ex: ClientException) {
        MooLog.e("OutlookClient", "messages error", ex)
        continuation.resume(null)
    }

    override fun success(result: JsonObject?) {
        try {
            // A null result becomes the text "null", which JSONObject rejects, so that case ends
            // in the catch block and resumes with null.
            val jObjectData = JSONObject(result.toString())
            // The Gson JsonObject is written out through org.json and then parsed again by a fresh
            // Gson instance into MessageDataOutlook.
            val messages = GsonBuilder().create().fromJson(jObjectData.toString(), MessageDataOutlook::class.java)

            MooLog.d("OutlookClient", "Searched next messages" + jObjectData)
            var data: MessageData? = null
            messages?.let {
                data = it.toMessageData()
            }
            continuation.resume(data)
        } catch (ex: Exception) {
            continuation.resume(null)
            MooLog.d("OutlookClient", "Parsing failed")

        }
    }
}
