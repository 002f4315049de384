// Plain stand-in for Firebase Analytics (not served by Maven Central, not rebuilt): events go to the Android log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /**
     * Any event name is logged as given, whereas Firebase Analytics drops an event whose name
     * breaks its naming rules.
     */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    public void setUserId(@Nullable String id) {
        Log.d(TAG, "userId=" + id);
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        Log.d(TAG, "userProperty " + name + "=" + value);
    }
}
