package com.melralor.notifications.module.android.interfaces

/**
 * A push service helper: asks for the token, and tells the service name and last token.
 */
interface IMessagingHelper {
    fun requestToken(callback: TokenRequestListener)
    fun getService(): String
    fun getToken(): String?
}
