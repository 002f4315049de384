package com.melralor.notifications.module.android.interfaces

/**
 * Receives the push token once the messaging service hands it out.
 */
interface TokenRequestListener {
    fun onTokenReceived(token: String)
}
