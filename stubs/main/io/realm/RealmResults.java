// Stand-in for Realm's io.realm.RealmResults, used because the native Realm core can't run on a desktop JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stored instances a query found, as a list. After each commit, results with listeners are
 * queried again on the Looper of the thread that registered them, and their listeners are called
 * there with the refreshed results.
 */
public class RealmResults<E> extends ArrayList<E> {

    private static final Set<RealmResults<?>> LISTENED =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile Handler handler;

    /**
     * This list is a snapshot, refreshed only when listeners are delivered, and it accepts add and
     * remove. Realm's results update themselves after every commit and throw
     * UnsupportedOperationException on changes.
     */
    RealmResults(RealmQuery<E> query, List<E> rows) {
        super(rows);
        this.query = query;
    }

    /** Deletes every object in the results from the store; false when there were none. */
    public boolean deleteAllFromRealm() {
        Realm.requireTransaction();
        if (isEmpty()) {
            return false;
        }
        Realm.remove(this);
        clear();
        return true;
    }

    /** Deletes the first object in the results from the store; false when there is none. */
    public boolean deleteFirstFromRealm() {
        Realm.requireTransaction();
        if (isEmpty()) {
            return false;
        }
        Realm.remove(Collections.singletonList(get(0)));
        remove(0);
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        handler = new Handler(looper);
        listeners.add(listener);
        LISTENED.add(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        LISTENED.remove(this);
    }

    /** Called after every commit. */
    static void notifyListeners() {
        List<RealmResults<?>> listened;
        synchronized (LISTENED) {
            listened = new ArrayList<>(LISTENED);
        }
        for (RealmResults<?> results : listened) {
            results.handler.post(results::deliver);
        }
    }

    private void deliver() {
        if (listeners.isEmpty()) {
            return;
        }
        List<E> rows = query.rows();
        clear();
        addAll(rows);
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
