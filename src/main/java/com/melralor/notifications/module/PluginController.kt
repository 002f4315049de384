package com.melralor.notifications.module

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.MooActivityCallback
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.network.NetworkResponse
import com.melralor.core.network.error.Error
import com.melralor.core.network.zubron.PushRegistration
import com.melralor.core.network.zubron.ZubronAPI
import com.melralor.core.network.zubron.ZubronRequest
import com.melralor.core.publicinterfaces.MooAppListener
import com.melralor.core.utils.getDeviceId
import com.melralor.notifications.module.android.NotificationHelper
import com.melralor.notifications.module.android.MessagingHelper
import com.melralor.notifications.module.android.interfaces.IMessagingHelper
import com.melralor.notifications.module.android.interfaces.TokenRequestListener
import com.melralor.notifications.module.data.Mode
import com.melralor.notifications.module.data.Notification
import com.melralor.notifications.module.data.NotificationCategory
import com.melralor.notifications.module.data.Repository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.content.Context

/**
 * @suppress
 */
internal class PluginController(val moduleId: String, val repository: Repository) : MooAppListener, TokenRequestListener, LifecycleOwner {

    companion object {
        const val TAG = "NotificationsPluginController"
    }

    private val messagingHelper: IMessagingHelper = MessagingHelper()
    private var compositeDisposable = CompositeDisposable()

    /**
     * The subscription starts in the constructor, so login and boot events are handled from
     * creation on, before onCreate.
     */
    init {
        compositeDisposable.add(createAppEventsSubscription())
        observeNotifications()
    }

    override fun onCreate() {
        MooLog.d(TAG, "onCreate")
        repository.syncNotifications(true)
    }

    //region Token Request
    override fun onTokenReceived(token: String) {
        val currentToken = repository.getPushToken()
        // Registration runs only when no token is stored or the token changed. A repeated delivery
        // of the same token sends no request.
        if (currentToken == null || currentToken.token != token) {
            registerDevice()
        }
    }
    //endregion

    override suspend fun onBeforeStart() {
        val activity = Navigator.currentActivity
        MooLog.d(TAG, "onBeforeStart")
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions it is
        // granted without a prompt.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.permissionHelper.requestPermission(POST_NOTIFICATIONS)
        }
    }

    override fun onStart() {
        MooLog.d(TAG, "onStart")
        // The token arrives later through onTokenReceived. registerUser below only sees an already
        // stored token, so it does nothing on a first launch.
        messagingHelper.requestToken(this)
        registerUser(false)
    }

    //region Registration
    private fun registerUser(forced: Boolean) {
        val token = repository.getPushToken()
        // Forced runs after login. With no token, the status is reset so a later non-forced call
        // registers once a token is stored.
        if (forced) {
            if (token != null) {
                repository.registerUser()
            } else {
                repository.setUserRegistrationStatus(false)
            }
        } else {
            // A null status does not equal false, so it does not trigger registration.
            if (token != null && repository.getUserRegistrationStatus() == false) {
                repository.registerUser()
            }
        }
    }

    private fun registerDevice() {
        MooLog.d(TAG, "Registering device")
        val deviceId = getDeviceId()
        // This reads the helper's current token, not the one given to onTokenReceived. If that
        // token is null, nothing is sent.
        messagingHelper.getToken()?.let { token ->
            val pushRequest = ZubronRequest(ZubronAPI(
                PushRegistration.Contract.serializer(), "", null
            ), PushRegistration.setPushRegisterParams(
                token, deviceId, PushRegistration.Service.valueOf(messagingHelper.getService())
            ), object: NetworkResponse<PushRegistration.Contract> {
                override fun onResponse(response: PushRegistration.Contract) {
                    // The token is stored only after an ok status. On any other outcome the stored
                    // token stays unchanged, so the next onTokenReceived tries again.
                    if (response.status == PushRegistration.Status.ok) {
                        repository.setPushToken(token, deviceId)
                        registerUser(false)
                    }
                }

                override fun onFailure(error: Error) {
                    // failures are ignored
                }
            })
            pushRequest.pushRegister()
        }
    }
    //endregion

    //region handle notification
    private fun handleNotification(bundle: Bundle?) {
        // A bundle without "notificationId" is ignored. A notification is marked read before its
        // target is opened.
        parseNotification(bundle)?.let { notification ->
            repository.markAsRead(notification.notificationId)
            openUrl(notification)
        }
    }
    private fun parseNotification(bundle: Bundle?) : Notification? {
        bundle?.getString("notificationId")?.let { notificationId ->
            var mode = Mode.NONE
            // Without "urlMode", any "url" is dropped and mode stays NONE. An unknown mode name
            // also leaves mode as NONE.
            val url = if (bundle.containsKey("urlMode")) {
                val modeName = bundle.getString("urlMode", "NONE")
                mode = Mode.values().firstOrNull { it.name == modeName } ?: Mode.NONE
                bundle.getString("url")
            } else {
                MooLog.d(TAG, "urlMode")
                null
            }
            // Only the id, read flag, url and mode come from the bundle; the other fields stay
            // empty.
            return Notification("", "", "", NotificationCategory("", ""), notificationId, true, url, mode)
        }
        return null
    }

    private fun openUrl(notification: Notification) {
        // The home module is used if one is configured, otherwise the first module.
        val moduleId = ConfigurationManager.homeModule()?.moduleId ?: ConfigurationManager.firstModule().moduleId
        val listener = object : MooActivityListener() {
            override fun onCreated() {
                // opens the notification target once the start module is ready
                notification.url?.let { Router.triggerDeeplink(it) }
            }
        }
        // The deeplink fires only after the start module is created. Without a url, only that
        // module opens.
        MooActivityCallback.Builder(listener).setModule(moduleId).build()
    }
    //endregion

    private fun createAppEventsSubscription() : Disposable {
        return SystemEvents.appEventFlowable.doOnNext {
            MooLog.d(TAG, "AppEvent: $it")
            when {
                // The plain events are compared with ==, while onBoot uses a type check because it
                // carries a bundle.
                it == AppEvent.onLogin -> {
                    registerUser(true)
                }
                it == AppEvent.onLogout -> {
                    // nothing to do on logout
                }
                it == AppEvent.onStop -> {
                    // Disposing here also ends this subscription, so events after onStop,
                    // including login, reach no handler in this instance.
                    compositeDisposable.dispose()
                }
                it is AppEvent.onBoot -> {
                    handleNotification(it.bundle)
                }
            }
        }.doOnError {
            // Errors are only logged, and the stream stops after the first error.
            MooLog.e(TAG, "Event Error", it)
        }.subscribe()
    }

    override fun getLifecycle(): Lifecycle
        = object: Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) {
                TODO("not implemented")
            }

            override fun removeObserver(observer: LifecycleObserver) {
                TODO("not implemented")
            }

            override fun getCurrentState(): State {
                TODO("not implemented")
            }

        }

    /**
     * observeForever requires the main thread, hence the post to the main looper. No observer is
     * removed here, so the portal count keeps updating.
     */
    private  fun observeNotifications() = Handler(Looper.getMainLooper()).apply {
        post {
            repository.listData.observeForever { data ->
                val unseenNotifications = NotificationHelper.getUnseenCount(data)
                MooLog.d(TAG, "Unseen: $unseenNotifications")
                NotificationHelper.showPortalNotification(
                    AndroidApplication.applicationContext() as Context, moduleId, unseenNotifications
                )
            }
        }
    }
}
