/*
 * Forwards WallApp's lifecycle events to its handlers: ON_START runs onAppForegrounded, ON_RESUME
 * runs onAppInited and ON_STOP runs onAppBackground, while every other event does nothing.
 */
package com.galvotro.wallpaper.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WallApp_LifecycleAdapter implements GeneratedAdapter {
    public final WallApp mReceiver;

    public WallApp_LifecycleAdapter(WallApp receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so the extra pass made with onAny set returns at
        // once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall lets each named method run once per event; with a null
            // logger the call always goes ahead.
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                this.mReceiver.onAppForegrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onAppInited", 1)) {
                this.mReceiver.onAppInited();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppBackground", 1)) {
                this.mReceiver.onAppBackground();
            }
            return;
        }
    }
}
