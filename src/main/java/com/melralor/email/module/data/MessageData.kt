package com.melralor.email.module.data

/** The data class that holds response of messages */
data class MessageData (
    val requestUrl: String? = null,
    val listMessage: List<Message>?,
    val exception: Exception? = null
)
