/*
 * Relays lifecycle events to a SearchPopularViewModel: it calls the view model's onDestroy when
 * the observed owner reaches ON_DESTROY and ignores every other event.
 */
package com.galvotro.wallpaper.feature.search;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SearchPopularViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final SearchPopularViewModel mReceiver;

    public SearchPopularViewModel_LifecycleAdapter(SearchPopularViewModel mReceiver) {
      this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
        MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      // The ON_ANY pass has no target on this receiver, so it does nothing.
      if (onAny) {
          return;
      }
      if (event == Lifecycle.Event.ON_DESTROY) {
        // Without a logger the call always runs; with one, approveCall decides whether onDestroy
        // runs.
        if (!hasLogger || logger.approveCall("onDestroy", 1)) {
            mReceiver.onDestroy();
        }
        return;
      }
    }
  }
