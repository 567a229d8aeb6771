/*
 * Forwards two lifecycle events to CategoryFeedViewModel: ON_PAUSE calls onPause and ON_DESTROY
 * calls onDestroy. Every other event, including ON_CREATE and ON_RESUME, has no effect.
 */
package com.galvotro.wallpaper.feature.categoryfeed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CategoryFeedViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final CategoryFeedViewModel mReceiver;

    public CategoryFeedViewModel_LifecycleAdapter(CategoryFeedViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No handler covers every event, so a dispatch made with onAny set returns immediately.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a logger, onPause runs only if that name has not already been approved during
            // this dispatch; with no logger, it always runs.
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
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
