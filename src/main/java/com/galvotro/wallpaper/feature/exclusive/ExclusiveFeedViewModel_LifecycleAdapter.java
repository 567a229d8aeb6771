/*
 * Routes lifecycle events to an ExclusiveFeedViewModel. Only ON_DESTROY is acted on, by calling
 * onDestroy on the stored receiver; every other event, and any onAny pass, returns without a call.
 */
package com.galvotro.wallpaper.feature.exclusive;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ExclusiveFeedViewModel_LifecycleAdapter implements GeneratedAdapter {
  public final ExclusiveFeedViewModel mReceiver;

  public ExclusiveFeedViewModel_LifecycleAdapter(ExclusiveFeedViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Without a logger the call always runs; with one, it runs only when the logger approves
      // this method name.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
  }
}
