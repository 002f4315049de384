/*
 * Forwards the app's analytics calls to Firebase Analytics. sendEvent renames the event and each
 * parameter key through fixed lookup tables, leaving any unknown name unchanged, and logEvent then
 * copies the values into a Bundle and logs it. The user-id calls set both Firebase's user id and a
 * "user" user property, and the reset methods clear them by passing null.
 */
package com.melralor.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.MooLog
import com.melralor.core.publicinterfaces.ResettableAnalyticsCommunication

class MooFirebaseAnalytics constructor(context: Context) : ResettableAnalyticsCommunication {
    companion object {
        const val TAG = "MooFirebaseAnalytics"
    }

    /**
     * Obtained on first use, so constructing this class does not touch Firebase.
     */
    private val firebaseAnalytics:FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val mapperEvent = mapOf(
        MooAnalyticEvent.VIEW_ITEM to FirebaseEvent.VIEW_ITEM,
        MooAnalyticEvent.SCREEN_VIEW to FirebaseEvent.SCREEN_VIEW
    )

    private val mapperParam = mapOf(
        MooAnalyticsParams.SCREEN_NAME to FirebaseParam.SCREEN_NAME,
        MooAnalyticsParams.SCREEN_CLASS to FirebaseParam.SCREEN_CLASS,

        MooAnalyticsParams.ITEM_ID to FirebaseParam.ITEM_ID,
        MooAnalyticsParams.SOURCE to FirebaseParam.SOURCE,

        MooAnalyticsParams.SEARCH_TERM to FirebaseParam.SEARCH_TERM,
        MooAnalyticsParams.START_DATE to FirebaseParam.START_DATE,
        MooAnalyticsParams.END_DATE to FirebaseParam.END_DATE
    )
    /**
     * Mapping happens before logging: an event equal to MooAnalyticEvent.VIEW_ITEM is logged under
     * FirebaseEvent.VIEW_ITEM, while an unmapped event name is logged exactly as given.
     */
    override fun sendEvent(mooEvent: String, mooParams: Map<String, Any?>) {
        logEvent(
            mappingEvent(mooEvent),
            mappingParams(mooParams)
        )
    }

    override fun setUserId(id: String?) {
        firebaseAnalytics.setUserProperty(FirebaseParam.USER_ID, id)
        firebaseAnalytics.setUserId(id)
    }

    override fun resetUserId() {
        firebaseAnalytics.setUserProperty(FirebaseParam.USER_ID, null)
        firebaseAnalytics.setUserId(null)
    }

    override fun setUserProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name,value)
    }

    override fun resetUserProperty(name: String) {
        firebaseAnalytics.setUserProperty(name,null)
    }

    private fun logEvent(firebaseEvent: String, firebaseParams: Map<String, Any?>) {
        val bundle = Bundle()

        for ((key, value) in firebaseParams) {
            // Ints are widened to long and Floats to double; any other value, including null,
            // Boolean or nested types, is logged as an error and left out of the bundle, but the
            // event is still sent.
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                else -> MooLog.e(TAG, "Unsupported parameter value type")
            }
        }
        firebaseAnalytics.logEvent(firebaseEvent, bundle)
    }

    private fun mappingEvent(mooEvent: String): String {
        return mapperEvent[mooEvent] ?: mooEvent
    }

    private fun mappingParams(mooParams: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String , Any?>()
        for((key,value) in mooParams){
            // If two source keys map to the same Firebase key, the one iterated later overwrites
            // the earlier value.
            val mappedKey = mapperParam[key] ?: key
            map[mappedKey] = value
        }
        return map
    }

}
