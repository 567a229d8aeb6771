/*
 * Forwards androidx lifecycle events to CategoryAllViewModel. ON_CREATE calls onCreate, ON_RESUME
 * calls resume, ON_PAUSE calls pause and ON_DESTROY calls onDestroy; every other event, such as
 * ON_START or ON_STOP, is ignored.
 */
package com.galvotro.wallpaper.feature.categoryall;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CategoryAllViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final CategoryAllViewModel mReceiver;

    public CategoryAllViewModel_LifecycleAdapter(CategoryAllViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for every event, so a dispatch made with onAny set does
        // nothing. Handlers run only on the dispatch for the specific event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // A non-null logger approves a call only if that method name has not already been
            // called during this dispatch; with no logger, the call always goes through.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("resume", 1)) {
                mReceiver.resume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("pause", 1)) {
                mReceiver.pause();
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
