// Plain stand-in for Firebase Cloud Messaging (not served by Maven Central, not rebuilt): a received message's data payload.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> mData;

    public RemoteMessage(@NonNull Map<String, String> data) {
        mData = Collections.unmodifiableMap(new HashMap<>(data));
    }

    @NonNull
    public Map<String, String> getData() {
        return mData;
    }
}
