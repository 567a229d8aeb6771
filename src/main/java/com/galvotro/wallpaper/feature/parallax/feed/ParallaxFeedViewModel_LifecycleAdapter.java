/*
 * Relays lifecycle events to a ParallaxFeedViewModel: only ON_DESTROY acts, calling its
 * onDestroy(); other events and the onAny pass return at once.
 */
package com.galvotro.wallpaper.feature.parallax.feed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ParallaxFeedViewModel_LifecycleAdapter implements GeneratedAdapter {
  public final ParallaxFeedViewModel mReceiver;

  public ParallaxFeedViewModel_LifecycleAdapter(ParallaxFeedViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Without a logger the call always goes through; with one, approveCall can refuse a repeat
      // onDestroy within the same dispatch.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
  }
}
