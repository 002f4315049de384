// Plain stand-in for Firebase Crashlytics (not served by Maven Central, not rebuilt): reports go to the Android log only.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "recordException", throwable);
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void setUserId(@NonNull String identifier) {
        Log.i(TAG, "userId=" + identifier);
    }

    /**
     * No key is kept: each value is only logged, whereas Crashlytics stores custom keys and
     * attaches them to later crash reports.
     */
    public void setCustomKey(@NonNull String key, @NonNull String value) {
        logKey(key, value);
    }

    public void setCustomKey(@NonNull String key, boolean value) {
        logKey(key, value);
    }

    public void setCustomKey(@NonNull String key, int value) {
        logKey(key, value);
    }

    public void setCustomKey(@NonNull String key, long value) {
        logKey(key, value);
    }

    public void setCustomKey(@NonNull String key, float value) {
        logKey(key, value);
    }

    public void setCustomKey(@NonNull String key, double value) {
        logKey(key, value);
    }

    private void logKey(String key, Object value) {
        Log.i(TAG, key + "=" + value);
    }
}
