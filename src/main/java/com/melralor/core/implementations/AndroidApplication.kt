/*
 * Sets up the process at start: attachBaseContext wraps the base context through
 * MooLanguageHelper, then onCreate stores the instance in the companion, opens the "PREFS_LANG"
 * preferences and registers with the process lifecycle. Activities report lifecycle steps through
 * the dispatch methods, which pass them to every registered MooActivityCallbacks and set
 * isActivityVisible on resume and pause. A separate flag tracks whether the whole process is in
 * the foreground.
 */
package com.melralor.core.implementations

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.threetenabp.AndroidThreeTen

class AndroidApplication : Application(), LifecycleObserver {

    val mooApplication : MooApplication = MooApplication
    var fileName : String = "config.json"

    companion object {
        const val TAG: String = "AndroidApplication"

        /**
         * Set only in onCreate, so calling applicationContext() before that throws, as lateinit
         * does when unset.
         */
        private lateinit var instance: AndroidApplication

        lateinit var prefs: SharedPreferences
            private set

        var isInitializing: Boolean = true

        var softInitializing: BootState = BootState.NONE

        fun applicationContext(): AndroidApplication {
            return instance
        }
    }

    /**
     * Guarded by locking on the list itself; dispatch iterates a copy, so callbacks may register
     * or unregister during dispatch.
     */
    private val activityCallbacks = mutableListOf<MooActivityCallbacks>()
    var isActivityVisible: Boolean = false
        private set
    private var isOnForeground = false

    override fun onCreate() {
        super.onCreate()

        // Must come first, because code reached through applicationContext(), such as BuildConfig,
        // needs it.
        instance = this

        MooLog.d(TAG, "App starting...")

        // Get shared preferences
        isInitializing = true
        prefs = initPrefs(instance)
        // Init Library
        AndroidThreeTen.init(this)

        // This observer is used for Android Process Lifecycle detection
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    private fun initPrefs(instance: AndroidApplication): SharedPreferences {
        return instance.getSharedPreferences(
            "PREFS_LANG", Context.MODE_PRIVATE
        )
    }

    /**
     * Runs before onCreate, so instance and prefs are not set yet; the helper is initialised with
     * the raw base before the wrapped context is built from it.
     */
    override fun attachBaseContext(
        base: Context)
    {
        MooLanguageHelper.init(base)
        super.attachBaseContext(MooLanguageHelper.getLanguageConfigurationContext(base))
    }

    // region Activity callbacks

    internal fun registerMooActivityCallbacks(callback: MooActivityCallbacks) {
        synchronized(activityCallbacks) {
            activityCallbacks += callback
        }
    }

    internal fun unregisterMooActivityCallbacks(callback: MooActivityCallbacks) {
        synchronized(activityCallbacks) {
            activityCallbacks -= callback
        }
    }

    internal fun dispatchActivityCreated(activity: MooActivity, savedInstanceState: Bundle?) {
        collectActivityLifecycleCallbacks()?.forEach {
            it.onCreated(activity, savedInstanceState)
        }
    }

    internal fun dispatchActivityStarted(activity: MooActivity) {
        collectActivityLifecycleCallbacks()?.forEach {
            it.onStarted(activity)
        }
    }

    internal fun dispatchActivityResumed(activity: MooActivity) {
        collectActivityLifecycleCallbacks()?.forEach {
            it.onResumed(activity)
        }
        // Set after the callbacks run, so a callback still reads the previous value.
        isActivityVisible = true
    }

    internal fun dispatchActivityPaused(activity: MooActivity) {
        collectActivityLifecycleCallbacks()?.forEach {
            it.onPaused(activity)
        }
        isActivityVisible = false
    }

    /**
     * The copy is taken under the lock and iterated outside it; null instead of an empty array
     * lets callers skip with ?.forEach.
     */
    private fun collectActivityLifecycleCallbacks(): Array<MooActivityCallbacks>? {
        return synchronized(activityCallbacks) {
            if (activityCallbacks.isNotEmpty()) {
                activityCallbacks.toTypedArray()
            }
            else {
                null
            }
        }
    }

    // endregion

    // region Lifecycle

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // ON_START comes once when the first activity starts, not per activity; the message
        // depends on isInitializing, which onCreate sets to true.
        MooLog.d(TAG, "App on Foreground.")
        isOnForeground = true

        if (isInitializing) {
            MooLog.d(TAG, "App is cold starting")
        }
        else {
            MooLog.d(TAG, "App is resuming")
        }
    }

    /**
     * The process lifecycle sends ON_STOP with a short delay after the last activity stops, so a
     * rotation does not reach here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        MooLog.d(TAG, "App on Background")
        isOnForeground = false
    }

    /**
     * Process-wide state, unlike isActivityVisible, which follows only the dispatched resume and
     * pause.
     */
    internal fun isAppOnForeground(): Boolean {
        return isOnForeground
    }

    // endregion

}
