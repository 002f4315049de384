/*
 * Forwards analytics events, user ids and user properties to whatever AnalyticsCommunication is
 * stored in analytics, and drops them when it is null. Touching the object the first time
 * subscribes to the app event stream, which sets the "platform" property on create. Before it
 * forwards them, sendEvent copies screen names and serialized request parameters into the
 * exception report context. setUserParams and resetUserParams act as a pair: role_id first, then
 * the user id, then each default param.
 */
package com.melralor.core.analytics

import com.melralor.core.analytics.exceptions.MooExceptionReport
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.publicinterfaces.AnalyticsCommunication
import com.melralor.core.publicinterfaces.ResettableAnalyticsCommunication
import com.melralor.core.utils.jsonNonStrict
import com.melralor.core.utils.toJsonObject
import io.reactivex.disposables.Disposable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString

object MooAnalytics {

    private const val TAG = "MooAnalytics"

    /**
     * While this is null, each call below still logs but sends nothing, so a platform property set
     * on create before assignment is lost.
     */
    var analytics: AnalyticsCommunication? = null

    /**
     * The returned Disposable is discarded, so the subscription is never cancelled.
     */
    init {
        createAppEventsSubscription()
    }

    @Deprecated("Use sendEvent() instead",
        replaceWith = ReplaceWith("MooAnalytics.sendEvent(event, params)", "com.melralor.core.analytics.MooAnalytics.sendEvent"))
    fun sentEvent(event: String, params: Map<String, String>) {
        // Copies into a new LinkedHashMap typed to Any, so the caller's read-only map is untouched
        // and keeps its key order.
        val mutableParams = params.toMap(LinkedHashMap<String, Any>())
        addDefaultEventParams(mutableParams)

        analytics?.sendEvent(event, mutableParams)
    }

    /**
     * The caller's map is passed on to addDefaultEventParams and the receiver without a copy.
     */
    fun sendEvent(event: String, params: MutableMap<String, Any>) {
        if (event == MooAnalyticEvent.SCREEN_VIEW) {
            val screenName = params[MooAnalyticsParams.SCREEN_NAME]
            // A screen name that is not a String is skipped; the event is still forwarded.
            if (screenName != null && screenName is String) {
                MooExceptionReport.setParams(MooAnalyticsParams.SCREEN_NAME, screenName)
            }
        } else if (event == MooAnalyticEvent.ZUBRON_REQUEST) {
            var paramString: String? = null
            // When serialization fails, the error is logged, the report is left unchanged and the
            // event is still sent.
            try {
                paramString =
                    jsonNonStrict.encodeToString(params.toJsonObject())

            } catch (e: SerializationException) {
                MooLog.e(TAG, "Parameters could not be serialized", e)
            }
            // The event name itself is used as the report key.
            paramString?.let { MooExceptionReport.setParams(MooAnalyticEvent.ZUBRON_REQUEST, it) }
        }


        addDefaultEventParams(params)

        analytics?.sendEvent(event, params)
    }

    fun setUserId(userId: String?) {
        MooLog.d(TAG, "Setting Analytics userId: $userId")
        analytics?.setUserId(userId)
    }

    fun resetUserId() {
        MooLog.d(TAG, "Removing Analytics userId")
        // The resettable branch is tested first, so such an implementation uses its own reset and
        // any other gets a null id; a null analytics matches neither branch.
        when (analytics) {
            is ResettableAnalyticsCommunication -> (analytics as ResettableAnalyticsCommunication).resetUserId()
            is AnalyticsCommunication -> (analytics as AnalyticsCommunication).setUserId(null)
        }
    }

    fun setUserProperty(name: String, value: String?) {
        MooLog.d(TAG, "Setting analytics user property '$name': $value")

        analytics?.setUserProperty(name, value)
    }

    fun resetUserProperty(name: String) {
        // Same dispatch as resetUserId: resettable implementations reset the property and the rest
        // receive null.
        when (analytics) {
            is ResettableAnalyticsCommunication -> (analytics as ResettableAnalyticsCommunication).resetUserProperty(
                name
            )
            is AnalyticsCommunication -> (analytics as AnalyticsCommunication).setUserProperty(
                name,
                null
            )
        }
    }

    internal fun setUserParams(analytics: Analytics?, trackingEnabled: Boolean) {
        MooLog.d(
            TAG,
            "Setting analytics user params: '${analytics}' with tracking: $trackingEnabled"
        )
        addDefaultUserParams()

        var userId: String? = null

        // A null analytics or a blank id such as "  " leaves userId null.
        if (!analytics?.id.isNullOrBlank()) {
            // With an id of "abc" and tracking off, setUserId(null) is still called, which clears
            // any earlier id.
            if (trackingEnabled) {
                userId = analytics?.id
            }
        }

        setUserId(userId)

        // Each default param becomes a user property in the map's iteration order.
        analytics?.defaultParams?.forEach {
            setUserProperty(it.key, it.value)
        }
    }

    internal fun resetUserParams(analytics: Analytics?) {
        MooLog.d(
            TAG,
            "Unsetting analytics user params: $analytics"
        )

        // Clears role_id by sending null rather than through resetUserProperty.
        resetDefaultUserParams()
        resetUserId()
        analytics?.defaultParams?.forEach {
            resetUserProperty(it.key)
        }
    }

    // Default Params
    private fun addDefaultEventParams(paramsMap: MutableMap<String, Any>) {

    }

    private fun addDefaultUserParams() {
        setUserProperty("role_id", roleId)
    }

    private fun resetDefaultUserParams() {
        setUserProperty("role_id", null)
    }

    /**
     * Reads the current session role on every access, so it reflects the latest role.
     */
    private val roleId: String
        get() = ConfigurationManager.session.currentRole.id

    /**
     * Sets the platform user property once the app is created and logs errors of the event stream.
     */
    private fun createAppEventsSubscription(): Disposable {
        // Only onCreate acts. The doOnError handler only logs and does not recover the stream.
        return SystemEvents.appEventFlowable
            .doOnNext { event ->
                when (event) {
                    is AppEvent.onCreate -> {
                        // Falls back to "android" when MOBILE_SERVICE is null.
                        setUserProperty("platform", BuildConfig.MOBILE_SERVICE ?: "android")
                    }
                    else -> {}
                }
            }
            .doOnError { error ->
                MooLog.e(TAG, "Event Error", error)
            }
            .subscribe()
    }
}
