// Plain stand-in for Firebase (not served by Maven Central, not rebuilt): lets the app's calls run; nothing is sent anywhere.
package com.google.firebase;

import android.content.Context;

import androidx.annotation.Nullable;

public class FirebaseApp {
    private static FirebaseApp sDefault;

    private FirebaseApp() {
    }

    /** Returns the single default app; repeated calls return the same one. */
    @Nullable
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sDefault == null) {
            sDefault = new FirebaseApp();
        }
        return sDefault;
    }
}
