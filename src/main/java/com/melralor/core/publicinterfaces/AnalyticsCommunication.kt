/*
 * Sends named analytics events with parameters; setting user id or properties does nothing unless
 * an implementer overrides it.
 */
package com.melralor.core.publicinterfaces

interface AnalyticsCommunication {
    fun sendEvent(mooEvent: String, mooParams: Map<String, Any?>)

    fun setUserId(id: String?) { }

    fun setUserProperty(name: String, value: String?) { }
}
