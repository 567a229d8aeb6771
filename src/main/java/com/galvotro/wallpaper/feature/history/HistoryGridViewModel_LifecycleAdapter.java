/*
 * Passes lifecycle events to HistoryGridViewModel, calling destroy on ON_DESTROY and ignoring all
 * other events.
 */
package com.galvotro.wallpaper.feature.history;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HistoryGridViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final HistoryGridViewModel mReceiver;

    public HistoryGridViewModel_LifecycleAdapter(HistoryGridViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so that pass returns at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger destroy runs directly; otherwise only when approveCall allows it.
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                mReceiver.destroy();
            }
            return;
        }
    }
}
