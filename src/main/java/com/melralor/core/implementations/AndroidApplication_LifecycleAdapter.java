/*
 * Forwards lifecycle events to an AndroidApplication: ON_START calls onForeground and ON_STOP
 * calls onBackground, while other events and the onAny pass do nothing.
 */
package com.melralor.core.implementations;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AndroidApplication_LifecycleAdapter implements GeneratedAdapter {
    final AndroidApplication mReceiver;

    AndroidApplication_LifecycleAdapter(AndroidApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is supplied, the method runs only if the logger approves a call under
            // that name; with no logger it always runs.
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                this.mReceiver.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                this.mReceiver.onBackground();
            }
        }
    }
}
