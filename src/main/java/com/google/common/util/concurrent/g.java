package com.google.common.util.concurrent;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.Queues;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Callbacks are executed in the order that they are submitted and failures are logged, but a
 * failing callback does not prevent execution of later callbacks.
 */
@GwtIncompatible
public final class g<L> {

  /**
   * Callback applied to one listener; an implementation is shared by every listener it is enqueued
   * for.
   */
  public interface a<L> {
    void a(L listener);
  }

  /**
   * Per-listener runner. Pending callbacks for one listener run one at a time, in order, on its
   * executor.
   */
  public static final class b<L> implements Runnable {
    public final L a;
    public final Executor b;
    /**
     * c and d are parallel queues, always added to and polled together under this lock, so each
     * label stays paired with its callback.
     */
    @GuardedBy("this")
    public final Queue<g.a<L>> c = Queues.newArrayDeque();
    @GuardedBy("this")
    public final Queue<Object> d = Queues.newArrayDeque();
    /**
     * True while a run of this runner is scheduled or executing; guarantees at most one at a time.
     */
    @GuardedBy("this")
    public boolean e;

    public b(L listener, Executor executor) {
      this.a = Preconditions.checkNotNull(listener);
      this.b = Preconditions.checkNotNull(executor);
    }

    /**
     * Enqueues a callback to be called.
     *
     * @param callback the callback
     * @param label A description of the callback used for debug logging.  This should include
     *        enough information so that it can be reasonably identified in log statements.
     */
    public synchronized void a(g.a<L> callback, Object label) {
      c.add(callback);
      d.add(label);
    }

    /** Schedules the pending callbacks on the executor unless they are already being run. */
    public void b() {
      boolean scheduleEventRunner = false;
      synchronized (this) {
        if (!e) {
          e = true;
          scheduleEventRunner = true;
        }
      }
      if (scheduleEventRunner) {
        try {
          // Scheduled outside the lock, so an executor that runs the task inline cannot hold this
          // lock across the whole run.
          b.execute(this);
        } catch (RuntimeException e) {
          // reset the running state, we can't successfully dispatch so we need to exit
          synchronized (this) {
            // Cleared so a later b() can try to schedule again; the queued callbacks are kept.
            this.e = false;
          }
          g.a().log(
              Level.SEVERE,
              "Exception while running callbacks for " + a + " on " + b,
              e);
          throw e;
        }
      }
    }

    @Override
    public void run() {
      boolean stillRunning = true;
      try {
        while (true) {
          g.a<L> nextToCall;
          Object nextLabel;
          synchronized (this) {
            // A run may only happen after b() has set the flag.
            Preconditions.checkState(e);
            nextToCall = c.poll();
            nextLabel = d.poll();
            if (nextToCall == null) {
              // Cleared under the same lock as the empty poll, so a callback added afterwards
              // always gets a new run from the next b().
              e = false;
              stillRunning = false;
              return;
            }
          }
          try {
            // Called outside the lock, so other threads can keep enqueueing while a callback runs.
            nextToCall.a(a);
          } catch (RuntimeException e) {
            // log it, we intentionally catch all RuntimeExceptions here to prevent listeners from
            // stopping other listeners.
            g.a()
                .log(Level.SEVERE, "Exception while executing callback: " + a + " " + nextLabel, e);
          }
        }
      } finally {
        // Only an Error leaves the loop without the flag cleared; clearing it lets b() schedule
        // the remaining callbacks.
        if (stillRunning) {
          // An Error is bubbling up.
          synchronized (this) {
            e = false;
          }
        }
      }
    }
  }

  public static final Logger b = Logger.getLogger(g.class.getName());

  /** The registered listeners, each with its own queue of pending callbacks. */
  public final List<b<L>> a = Collections.synchronizedList(new ArrayList<b<L>>());

  public static Logger a() {
    return b;
  }

  /**
   * Adds a listener.
   *
   * @param listener the listener to add
   * @param executor the executor to run the listener's callbacks on.  This may not be
   *     {@code null}.
   */
  public void b(L listener, Executor executor) {
    Preconditions.checkNotNull(listener, "listener");
    Preconditions.checkNotNull(executor, "executor");
    a.add(new b<L>(listener, executor));
  }

  /** Enqueue the given event to be dispatched to all listeners which are subscribed. */
  public void d(g.a<L> event) {
    // The event doubles as its own log label.
    e(event, event);
  }

  /**
   * Enqueue the given event to be dispatched to all listeners which are subscribed.
   *
   * @param callback the callback to invoke on each listener.
   * @param label A description of the callback used for debug logging.  This should include
   *     enough information so that it can be reasonably identified in log statements.
   */
  public final void e(g.a<L> callback, Object label) {
    Preconditions.checkNotNull(callback, "event");
    Preconditions.checkNotNull(label, "label");
    // Iterating a synchronized list needs its lock held; otherwise a concurrent add can break the
    // loop.
    synchronized (a) {
      for (b<L> listener : a) {
        listener.a(callback, label);
      }
    }
  }

  /** Dispatch all events pending in the queue. */
  public void c() {
    // Size is re-read on every pass, so a listener appended during the loop is dispatched too.
    for (int i = 0; i < a.size(); i++) {
      a.get(i).b();
    }
  }
}
