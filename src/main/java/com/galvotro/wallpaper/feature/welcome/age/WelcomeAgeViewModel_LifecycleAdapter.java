/*
 * Forwards lifecycle events to the held WelcomeAgeViewModel, calling its onCreate on ON_CREATE;
 * every other event and the ON_ANY pass do nothing.
 */
package com.galvotro.wallpaper.feature.welcome.age;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WelcomeAgeViewModel_LifecycleAdapter implements GeneratedAdapter {
  public final WelcomeAgeViewModel mReceiver;

  public WelcomeAgeViewModel_LifecycleAdapter(WelcomeAgeViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // Without a logger onCreate always runs; with one, it runs only when approveCall returns
      // true for this name.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        mReceiver.onCreate();
      }
      return;
    }
  }
}
