// Plain stand-in for Firebase Cloud Messaging (not served by Maven Central, not rebuilt): hands out a local token; no server sends pushes.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** One token for the life of the process, as a real registration keeps its token. */
    private final String mToken = "local-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A task already completed with this device's token. */
    @NonNull
    public Task<String> getToken() {
        return Tasks.forResult(mToken);
    }
}
