package com.melralor.core.implementations

import android.os.Bundle

/**
 * Lifecycle of the module activities, dispatched by AndroidApplication to every registered
 * callback.
 */
interface MooActivityCallbacks {
    fun onCreated(activity: MooActivity?, savedInstanceState: Bundle?)
    fun onStarted(activity: MooActivity?)
    fun onResumed(activity: MooActivity?)
    fun onPaused(activity: MooActivity?) {}
}
