package com.melralor.email.templates

/** The compose screen tells its template controller that the message went out. */
interface ComposeDetailToTemplateContract {
    fun onMessageSentSucess()
}
