/*
 * Forwards lifecycle events to the held WelcomeViewModel, calling its onDestroy on ON_DESTROY and
 * nothing on any other event.
 */
package com.galvotro.wallpaper.feature.welcome;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WelcomeViewModel_LifecycleAdapter implements GeneratedAdapter {
  public final WelcomeViewModel mReceiver;

  public WelcomeViewModel_LifecycleAdapter(WelcomeViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The ON_ANY pass is skipped because the view model has no handler for it.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Without a logger onDestroy always runs; with one, it runs only when approveCall returns
      // true.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
  }
}
