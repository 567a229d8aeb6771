/*
 * Forwards only two lifecycle events to DailyCountViewModel: ON_RESUME calls resume and ON_DESTROY
 * calls onDestroy. ON_CREATE, ON_PAUSE and the other events have no effect.
 */
package com.galvotro.wallpaper.feature.categoryall;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DailyCountViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final DailyCountViewModel mReceiver;

    public DailyCountViewModel_LifecycleAdapter(DailyCountViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing here handles every event, so a dispatch made with onAny set is skipped.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, resume runs only if that name has not already been
            // approved during this dispatch.
            if (!hasLogger || logger.approveCall("resume", 1)) {
                mReceiver.resume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
