/*
 * Forwards ON_DESTROY of the observed lifecycle to MooFragmentBinding.clearViewBinding; every
 * other event and the onAny pass are ignored.
 */
package com.melralor.core.implementations;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MooFragmentBinding_LifecycleAdapter implements GeneratedAdapter {
    final MooFragmentBinding mReceiver;

    MooFragmentBinding_LifecycleAdapter(MooFragmentBinding receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, it runs only if the logger approves
            // the clearViewBinding name.
            if (!hasLogger || logger.approveCall("clearViewBinding", 1)) {
                this.mReceiver.clearViewBinding();
            }
        }
    }
}
