/*
 * Forwards lifecycle events from an owner to WallPagerViewModel, calling resume() on ON_RESUME and
 * ignoring every other event.
 */
package com.galvotro.wallpaper.feature.wall;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * A generated adapter to know how to call methods on {@link WallPagerViewModel}.
 */
public class WallPagerViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final WallPagerViewModel mReceiver;

    public WallPagerViewModel_LifecycleAdapter(WallPagerViewModel receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasCalledSeparately, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Skips everything when the methods were already called another way, so resume() does not
        // run twice for one event.
        if (hasCalledSeparately) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger the call always goes ahead; with one, the logger may refuse a
            // repeat call to resume.
            if (!hasLogger || logger.approveCall("resume", 1)) {
                mReceiver.resume();
            }
        }
    }
}
