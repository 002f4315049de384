/*
 * Initializes Firebase when constructed and fetches the FCM registration token asynchronously,
 * caching it and passing it to a TokenRequestListener. getToken returns null until a requestToken
 * call has completed successfully with a non-null token. getService always reports the fixed "FCM"
 * label.
 */
package com.melralor.notifications.module.android

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLog
import com.melralor.notifications.module.android.interfaces.IMessagingHelper
import com.melralor.notifications.module.android.interfaces.TokenRequestListener

class MessagingHelper: IMessagingHelper {

    private var _token: String? = null
    val pushService: String = MESSAGING_SERVICE

    /**
     * Firebase is initialized with the application context here, so it is ready before
     * requestToken calls FirebaseMessaging.getInstance.
     */
    init {
        val context =
            AndroidApplication.applicationContext() as Context
        FirebaseApp.initializeApp(context)
    }

    override fun requestToken(callback: TokenRequestListener) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(object : OnCompleteListener<String?> {
                override fun onComplete(task: Task<String?>) {
                    // On failure the exception is logged and the callback is not called.
                    if (!task.isSuccessful) {
                        MooLog.e(TAG, "getInstanceId failed", task.exception)
                        return
                    }
                    val token = task.result
                    // A null result is skipped without a callback, which leaves any earlier cached
                    // token in place.
                    if (token != null) {
                        _token = token
                        MooLog.d(TAG, "FCM Token: $token")
                        callback.onTokenReceived(token)
                    }
                }
            })
    }

    override fun getService(): String {
        return MESSAGING_SERVICE
    }

    override fun getToken(): String? {
        return _token
    }

    companion object {
        const val MESSAGING_SERVICE = "FCM"
        const val TAG = "FcmHelper"
    }
}
