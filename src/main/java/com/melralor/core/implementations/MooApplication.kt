/*
 * Boots the app, either fully with UI through initialize or without UI through softInitialize.
 * Both paths load the configuration, set up analytics, language, the session manager and the
 * notification plugin. The full boot runs in a coroutine on mainScope and holds baseComponentsLock
 * until the base components exist. It then checks the Settings status and reloads if a new
 * configuration arrived, initializes modules, notifies plugins and starts routing. Failures go to
 * bootRetry, which re-enters initialize until the attempt limit and then shows a retry-or-close
 * dialog. While baseComponentsLock is held, deepLink and notifyExtras suspend until the session
 * and plugins exist.
 */
package com.melralor.core.implementations

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.error.AppBootException
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooThemeManager
import com.melralor.core.publicinterfaces.MooAppListener
import com.melralor.core.publicinterfaces.MooSessionManager
import com.melralor.core.session.DefaultSessionManager
import com.melralor.core.session.error.SessionConfigurationError
import com.melralor.core.settings.Settings
import com.melralor.core.settings.Status
import com.melralor.core.utils.capitalizeWords
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object MooApplication : com.melralor.core.publicinterfaces.MooApplication {
    override fun initialize() {
        MooLog.d(TAG, "App booting")
        appState = BootState.BOOTING
        // bootAttempt is reset only in init, so every retry through bootRetry counts against
        // BOOT_MAX_ATTEMPTS.
        bootAttempt++

        mainScope.launch {
            try {
                // Held until the base components are ready; released in baseComponentsInitialization
                if (!baseComponentsLock.isLocked) {
                    baseComponentsLock.lock()
                }
                if (!loadConfiguration()) return@launch
                baseComponentsInitialization()
                val status = getAppStatus()
                if (status is Status.Error) return@launch
                // NewConfig means Settings supplied a different configuration, so configuration
                // and base components are rebuilt before any module is initialized.
                if (status is Status.NewConfig) {
                    if (!loadConfiguration()) return@launch
                    baseComponentsInitialization()
                }
                val moduleInitialization = moduleInitialization()
                if (!moduleInitialization) return@launch
                dispatchMooAppCreated()
                SystemEvents.appEventProcessor.onNext(AppEvent.onCreate)
                appState = BootState.COMPLETED
                dispatchMooAppBeforeStarted()
                // start returns false when the current activity is not the splash screen, and that
                // counts as a failed attempt.
                if (start()) {
                    ConfigurationManager.appInitialized()
                    dispatchMooAppStarted()
                } else {
                    bootRetry()
                }
            } catch (anyException: Exception) {
                bootRetry(anyException)
            }
        }



    }

    private fun bootRetry(exception: Exception? = null) {
        MooLog.wtf(
            TAG,
            "The app was unable to start, attempt: $bootAttempt",
            AppBootException("The app was unable to start, attempt: $bootAttempt", exception)
        )
        ConfigurationManager.appNotInitialized()
        // Traced from init, attempts are numbered 1 to 4. After the fourth failure 4 <= 3 is
        // false, so the state becomes FAILED. The dialog's retry calls initialize without
        // resetting the counter, so a failure after that goes straight back to the dialog.
        if (bootAttempt <= BOOT_MAX_ATTEMPTS) {
            initialize()
        } else {
            appState = BootState.FAILED
            showAlertDialog(exception?.message)
        }
    }

    private fun showAlertDialog(message: String? = null) {
        // The exception message is tried as a string resource key and formatted with the
        // capitalized MOBILE_SERVICE. An unknown key or a null message falls back to the
        // defaultError text.
        val nonNullMessage =  message?.let {
            MooResources.getStringOrNull(it)?.let { text ->
                String.format(
                    text,
                    BuildConfig.MOBILE_SERVICE?.capitalizeWords()
                )
            } ?: MooResources.getStringOrNull(DEFAULT_ALERT_TEXT)
        } ?: MooResources.getStringOrNull(DEFAULT_ALERT_TEXT)

        // No dialog is shown while the current activity is finishing.
        if (!Navigator.currentActivity.isFinishing) {
            val activity = Navigator.currentActivity
            val alertDialog =
                AlertDialog.Builder(activity)
                    .setMessage(nonNullMessage)
                    .setPositiveButton(MooResources.getStringOrNull("tryAgain")) { _, _ -> initialize() }
                    .setNegativeButton(MooResources.getStringOrNull("close")) { _, _ -> activity.finishAndRemoveTask() }
                    .setCancelable(false)
                    .create()
            alertDialog.show()
        }
    }

    /**
     * Resetting appState to NONE lets the next init call boot again, and isStarted reports false
     * until start runs.
     */
    fun restartApp() {
        SystemEvents.appEventProcessor.onNext(AppEvent.onStop)
        appState = BootState.NONE
        AndroidApplication.isInitializing = true
    }

    fun isStarted(): Boolean { return !AndroidApplication.isInitializing }

    fun isOnForeground(): Boolean = AndroidApplication.applicationContext().isAppOnForeground()

    /**
     * start proceeds only from the splash screen. If the current role's configuration is not in
     * the app configuration, it logs, triggers logout and still returns true, so the boot counts
     * as started. Otherwise the result comes from Router.startWithResult.
     */
    override fun start(): Boolean {
        if (Navigator.currentActivity.moduleId != "splashScreen") {
            return false
        }

        AndroidApplication.isInitializing = false
        SystemEvents.appEventProcessor.onNext(AppEvent.onStart)
        MooThemeManager.build()
        return if (!sessionManager.appContainsConfiguration(sessionManager.currentRole.configuration)) {
            MooLog.wtf(
                TAG,
                "Session configuration is not available on app configuration",
                SessionConfigurationError(
                    "Active session configuration '${sessionManager.role.configuration}' is not available for role '${sessionManager.role.id}'"
                )
            )
            Router.triggerLogout()
            true
        } else Router.startWithResult()
    }

    fun boot(): Boolean = init(false)

    fun init(withUi: Boolean): Boolean {
        // Only NONE and FAILED start a boot. BOOTING and COMPLETED return true without side
        // effects, so repeated calls don't launch parallel boots.
        when (appState) {
            BootState.NONE, BootState.FAILED -> {
                bootAttempt = 0
                return if (withUi) {
                    initialize()
                    true
                } else {
                    softInitialize()
                }
            }

            else -> {
                return true
            }

        }
    }

    /**
     * runBlocking blocks the calling thread until configuration and components are built. There
     * are no retries and no dialog, a load failure returns false, and appState is not changed
     * here.
     */
    fun softInitialize(): Boolean {
        AndroidApplication.softInitializing = BootState.BOOTING
        MooLog.d(TAG, "App soft-initializing...")
        return runBlocking {
            if (loadSoftConfiguration()) {
                componentsSoftInitialization()
            } else {
                false
            }
        }
    }

    fun deepLink(uriString: String) {
        mainScope.launch {
            // The home module is read from the session's role, which is set with the base components
            baseComponentsLock.withLock { }
            // Reading the home module under configurationLock keeps it from racing with a
            // configuration reload.
            configurationLock.withLock {
                val homeModule = ConfigurationManager.homeModule()
                // When no home module is configured, the first module is used.
                val initialModule =
                    homeModule?.let { homeModule.moduleId }
                        ?: ConfigurationManager.firstModule().moduleId
                // The link is routed only when the initial module's activity resumes, through this
                // listener.
                MooActivityCallback.Builder(
                    object : MooActivityListener() {
                        override fun onResumed() {
                            Router.triggerDeeplink(uriString)
                        }
                    }
                )
                    .setModule(initialModule)
                    .build()
            }
        }
    }

    internal var appState: BootState = BootState.NONE
        private set

    /**
     * This is assigned by either component initialization; reading it before a boot has set it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: MooSessionManager

    private val pluginList: MutableList<MooAppListener> = mutableListOf()

    /**
     * The map goes from context type to module id, and registering a type again overwrites the
     * previous module.
     */
    private val contextMap: MutableMap<String, String> = mutableMapOf()

    internal val configurationLock = Mutex()

    internal val baseComponentsLock = Mutex()

    private var bootAttempt = 0

    private fun initLanguage() {
        MooLanguageHelper.initConfig()
    }

    private fun initAnalytics(applicationContext: Context) {
        // Analytics is set up only when the configuration has an analytics section.
        ConfigurationManager.analytics?.let { analyticsConfig ->
            MooAnalytics.analytics =
                Factory().getFirebase(applicationContext, analyticsConfig)
        }
    }

    private suspend fun moduleInitialization(): Boolean {
        MooLog.d(TAG, "Initializing modules")
        for (module in ConfigurationManager.appConfig.modules) {
            // Modules with no instance are skipped; this method returns true whenever it doesn't
            // throw.
            val instance = Router.getOrCreateInstance(module.key)
            instance?.init()
        }
        val applicationContext: Context = AndroidApplication.applicationContext()
        MooAnalytics.sendEvent(
            MooAnalyticEvent.DEVICE_INFO,
            mutableMapOf(
                MooAnalyticsParams.DISPLAY_SCALE to
                        applicationContext.resources.displayMetrics.density.toString()
            )
        )
        return true
    }

    private suspend fun baseComponentsInitialization() {
        MooLog.d(TAG, "Initializing base components")
        initAnalytics(AndroidApplication.applicationContext())
        initLanguage()

        // With a session module configured, Router.startLogin receives a DefaultSessionManager and
        // its result becomes the session manager.
        sessionManager =
            ConfigurationManager.sessionModule()?.let { id ->
                Router.startLogin(id, DefaultSessionManager())
            } ?: DefaultSessionManager()

        ConfigurationManager.session = sessionManager

        sessionManager.initialize()

        // Clearing first keeps a second run, after a new configuration or a retry, from
        // registering the plugin twice.
        pluginList.clear()
        ConfigurationManager.notificationModule()?.let {
            Router.startPlugin(it).getPlugin().let { plugin ->
                pluginList.add(plugin)
            }
        }

        // Releasing this lets the waiting notifyExtras calls emit their boot events. After a new
        // configuration this runs a second time, with the lock already released.
        if (baseComponentsLock.isLocked) baseComponentsLock.unlock()
    }

    private fun dispatchMooAppCreated() {
        pluginList.forEach { it.onCreate() }
    }

    private suspend fun dispatchMooAppBeforeStarted() {
        pluginList.forEach { it.onBeforeStart() }
    }

    private fun dispatchMooAppStarted() {
        pluginList.forEach { it.onStart() }
    }

    private suspend fun getAppStatus(): Status {
        return Settings.checkStatus()
    }

    internal fun getContext(type: String): String? = contextMap[type]

    internal fun registerContext(moduleId: String, type: String) {
        contextMap[type] = moduleId
    }

    internal fun notifyExtras(extras: Bundle?) {
        mainScope.launch {
            baseComponentsLock.withLock {
                SystemEvents.appEventProcessor.onNext(AppEvent.onBoot(extras))
            }
        }
    }

    private suspend fun loadConfiguration(): Boolean {
        // Both failure paths show the alert and return false; the exception path also marks the
        // app as not initialized. The return inside the inline withLock still releases the lock.
        return configurationLock.withLock {
            try {
                if (!ConfigurationManager.loadConfiguration()) {
                    MooLog.i(TAG, "Can't load configuration...")
                    showAlertDialog()
                    false
                } else {
                    true
                }
            } catch (anyException: Exception) {
                MooLog.e(TAG, "Application could not start.", anyException)
                ConfigurationManager.appNotInitialized()
                showAlertDialog(anyException.message)
                return false
            }
        }
    }

    /**
     * Unlike loadConfiguration, this takes no lock and shows no dialog; any exception is logged
     * and yields false.
     */
    private suspend fun loadSoftConfiguration(): Boolean {
        try {
            return ConfigurationManager.loadConfiguration()
        } catch (anyException: Exception) {
            MooLog.e(TAG, "Application could not start.", anyException)
        }
        return false
    }

    private fun componentsSoftInitialization(): Boolean {
        initAnalytics(AndroidApplication.applicationContext())
        initLanguage()

        sessionManager = DefaultSessionManager()

        ConfigurationManager.sessionModule()?.let { id ->
            sessionManager = Router.startLogin(id, sessionManager)
        }

        ConfigurationManager.session = sessionManager

        sessionManager.initialize()

        pluginList.clear()
        ConfigurationManager.notificationModule()?.let {
            Router.startPlugin(it).getPlugin().let { plugin ->
                pluginList.add(plugin)
            }
        }

        // The soft boot has no module or start stage, so onCreate is dispatched and emitted here
        // before the soft state is marked COMPLETED.
        dispatchMooAppCreated()

        SystemEvents.appEventProcessor.onNext(AppEvent.onCreate)

        AndroidApplication.softInitializing = BootState.COMPLETED

        return true
    }

    private const val BOOT_MAX_ATTEMPTS = 3
    private const val DEFAULT_ALERT_TEXT = "defaultError"
    internal const val TAG = "MooApplication"
}
