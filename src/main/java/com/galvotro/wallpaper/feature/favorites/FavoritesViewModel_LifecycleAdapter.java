/*
 * Forwards only ON_DESTROY from an observed lifecycle owner to FavoritesViewModel.destroy and
 * ignores every other event, including ON_CREATE, which the pager view model's adapter does
 * handle.
 */
package com.galvotro.wallpaper.feature.favorites;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FavoritesViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final FavoritesViewModel mReceiver;

    public FavoritesViewModel_LifecycleAdapter(FavoritesViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The view model has no any-event handler, so a call with onAny set does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger, destroy always runs; with one, it runs only if approveCall allows
            // it.
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                mReceiver.destroy();
            }
        }
    }
}
