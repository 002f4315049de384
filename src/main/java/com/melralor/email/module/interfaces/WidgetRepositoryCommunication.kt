package com.melralor.email.module.interfaces

import com.melralor.email.module.data.Message

/** What the repository tells the dashboard widget: whether the user is signed in, then the inbox messages. */
interface WidgetRepositoryCommunication {
    fun isSignedIn(isSignedIn: Boolean)
    fun getMessages(messages: List<Message>)
}
