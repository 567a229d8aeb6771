/*
 * Routes Android lifecycle events from an observed owner to FavoritesPagerViewModel. ON_CREATE
 * calls onCreate and ON_DESTROY calls destroy, and every other event is ignored. mReceiver is
 * fixed at construction, so one adapter serves one view model.
 */
package com.galvotro.wallpaper.feature.favorites;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FavoritesPagerViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final FavoritesPagerViewModel mReceiver;

    public FavoritesPagerViewModel_LifecycleAdapter(FavoritesPagerViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The view model has no any-event handler, so a call with onAny set returns at once and
        // handlers run only when the specific event is passed.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger, approveCall decides whether the method may run for this event; with
            // no logger the call always goes through.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                mReceiver.destroy();
            }
        }
    }
}
