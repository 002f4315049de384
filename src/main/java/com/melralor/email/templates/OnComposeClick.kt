package com.melralor.email.templates

/** The mailbox screen's "new message" button. */
interface OnComposeClick {
    fun createMessage()
}
