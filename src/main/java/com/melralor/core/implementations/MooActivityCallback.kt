/*
 * One-shot listener that waits for a MooActivity matching either a given class or a given module
 * id. It is configured through Builder and registers itself with the application when constructed.
 * The created, started and resumed events of a matching activity are passed on to the listener.
 * After the first matching resume it unregisters itself, so later events go unreported.
 */
package com.melralor.core.implementations

import android.os.Bundle

class MooActivityCallback private constructor(
    val listener: MooActivityListener,
    val activityClass: Class<MooActivity>?,
    val moduleId: String?,
) : MooActivityCallbacks {

    /**
     * Both settings are optional; with neither set, no activity can match.
     */
    class Builder constructor(private val listener: MooActivityListener) {
        private var activityClass: Class<MooActivity>? = null
        private var moduleId: String? = null

        fun setModule(moduleId: String) = apply { this.moduleId = moduleId }
        fun setClass(activityClass: Class<MooActivity>) = apply { this.activityClass = activityClass }
        fun build() = MooActivityCallback(listener, activityClass, moduleId)
    }

    /**
     * Registration happens during construction, so calling build() alone subscribes the callback.
     */
    init {
        AndroidApplication.applicationContext().registerMooActivityCallbacks(this)
    }

    override fun onPaused(activity: MooActivity?) {
        super.onPaused(activity)
    }

    override fun onCreated(activity: MooActivity?, savedInstanceState: Bundle?) {
        if (activity != null) {
            // The class comparison is exact, so a subclass of activityClass does not match; only
            // then is moduleId compared.
            if (activity.javaClass == activityClass) {
                listener.onCreated()
            } else {
                if (activity.moduleId == moduleId) {
                    listener.onCreated()
                }
            }
        }
    }
    override fun onStarted(activity: MooActivity?) {
        if (activity != null) {
           if (activity.javaClass == activityClass) {
                listener.onStarted()
            } else {
                if (activity.moduleId == moduleId) {
                    listener.onStarted()
                }
            }
        }
    }
    /**
     * Unregistering here makes resume the last event delivered for this callback.
     */
    override fun onResumed(activity: MooActivity?) {
        if (activity != null) {
            if (activity.javaClass == activityClass) {
                listener.onResumed()
                AndroidApplication.applicationContext()
                    .unregisterMooActivityCallbacks(this)
            } else {
                if (activity.moduleId == moduleId) {
                    listener.onResumed()
                    AndroidApplication.applicationContext()
                        .unregisterMooActivityCallbacks(this)
                }
            }
        }
    }
}
