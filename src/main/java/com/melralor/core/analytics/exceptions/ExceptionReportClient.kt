/*
 * Forwards exception reports, a user id, log lines and custom keys to Firebase Crashlytics through
 * the module's report-client interface. Each method passes its input straight to one Crashlytics
 * instance.
 */
package com.melralor.core.analytics.exceptions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melralor.core.analytics.exceptions.interfaces.MooExceptionReportClient

internal class ExceptionReportClient : MooExceptionReportClient {

    /**
     * Fetched on first access, so creating this client does not touch Firebase until a report
     * method runs.
     */
    val crashlyticsInstance by lazy {
        FirebaseCrashlytics.getInstance()
    }

    override fun recordException(cause: Throwable) {
        crashlyticsInstance.recordException(cause)
    }

    override fun setUserId(id: String?) {
        if (id != null) {
            crashlyticsInstance.setUserId(id)
        } else {
            // A null id is replaced with an empty string rather than passed on to Crashlytics.
            crashlyticsInstance.setUserId("")
        }
    }

    override fun log(message: String) {
        crashlyticsInstance.log(message)
    }

    override fun setParams(key: String, value: Any) {
        // Smart casts pick the matching typed setCustomKey overload; any other type, such as a
        // List, is stored as its toString() text.
        when (value) {
            is String -> {
                crashlyticsInstance.setCustomKey(key, value)
            }
            is Boolean -> {
                crashlyticsInstance.setCustomKey(key, value)
            }

            is Int -> {
                crashlyticsInstance.setCustomKey(key, value)
            }

            is Long -> {
                crashlyticsInstance.setCustomKey(key, value)
            }

            is Float -> {
                crashlyticsInstance.setCustomKey(key, value)
            }

            is Double -> {
                crashlyticsInstance.setCustomKey(key, value)
            }

            else -> {
                crashlyticsInstance.setCustomKey(key, value.toString())
            }

        }
    }
}
