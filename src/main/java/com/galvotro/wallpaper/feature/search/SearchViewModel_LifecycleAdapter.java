/*
 * Relays lifecycle events to a SearchViewModel: it calls the view model's onDestroy on ON_DESTROY
 * and ignores all other events.
 */
package com.galvotro.wallpaper.feature.search;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SearchViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final SearchViewModel mReceiver;

    public SearchViewModel_LifecycleAdapter(SearchViewModel mReceiver) {
      this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
        MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      // ON_ANY callbacks have no target on this receiver, so that pass returns at once.
      if (onAny) {
          return;
      }
      if (event == Lifecycle.Event.ON_DESTROY) {
        // With no logger the call always runs; otherwise approveCall decides whether it runs.
        if (!hasLogger || logger.approveCall("onDestroy", 1)) {
            mReceiver.onDestroy();
        }
        return;
      }
    }
  }
