/*
 * Forwards ON_DESTROY events from an observed lifecycle to
 * DoubleWallpapersFeedViewModel.onDestroy; every other event is ignored.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DoubleWallpapersFeedViewModel_LifecycleAdapter implements GeneratedAdapter {
  public final DoubleWallpapersFeedViewModel mReceiver;

  public DoubleWallpapersFeedViewModel_LifecycleAdapter(DoubleWallpapersFeedViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    // The any-event pass does nothing here; only the pass for the specific ON_DESTROY event can
    // reach onDestroy.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger, onDestroy runs at once; with a logger, it runs only if the logger approves
      // the call.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
    }
  }
}
