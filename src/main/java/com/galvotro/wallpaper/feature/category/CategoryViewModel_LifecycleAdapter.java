/*
 * Routes lifecycle events from a LifecycleOwner to CategoryViewModel: ON_RESUME calls onResume,
 * ON_PAUSE calls pause, ON_DESTROY calls destroy. Other events, and the pass made for "any"
 * observers, do nothing.
 */
package com.galvotro.wallpaper.feature.category;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CategoryViewModel_LifecycleAdapter implements GeneratedAdapter {
  public final CategoryViewModel mReceiver;

  public CategoryViewModel_LifecycleAdapter(CategoryViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No method here listens to every event, so the onAny pass returns without calling anything.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // When a logger is present, approveCall lets a method run only once per event dispatch, even
      // if another adapter for the same receiver also tries to call it. With no logger the call
      // always runs.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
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
      if (!hasLogger || logger.approveCall("destroy", 1)) {
        mReceiver.destroy();
      }
      return;
    }
  }
}
