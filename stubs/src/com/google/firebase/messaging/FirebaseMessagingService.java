// Plain stand-in for Firebase Cloud Messaging (not served by Maven Central, not rebuilt): the service base class; tests deliver a message by calling onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
    /** Called for each message that arrives. */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    /** Called when the registration token changes. */
    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
