// Stand-in for Realm's io.realm.RealmObject, used because the native Realm core can't run on a desktop JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base class of the models. After each commit, a stored object with listeners whose field values
 * changed since registration (or since its last notification) has its listeners called on the
 * Looper of the thread that registered them; object listeners get a null change set. A deleted
 * object is not notified.
 */
public abstract class RealmObject implements RealmModel {

    private static final Set<RealmObject> LISTENED =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    /** Set on the instances the store creates; objects made by the app stay unmanaged. */
    transient boolean managed;
    private final transient List<Object> listeners = new CopyOnWriteArrayList<>();
    private transient volatile Handler handler;
    private transient volatile Object[] lastValues;

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        register(listener);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        register(listener);
    }

    public final void removeAllChangeListeners() {
        listeners.clear();
        LISTENED.remove(this);
    }

    /** False once a stored object has been deleted; unmanaged objects are always valid. */
    public final boolean isValid() {
        return !managed || Realm.isStored(this);
    }

    public final void deleteFromRealm() {
        Realm.requireTransaction();
        if (!managed) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.remove(Collections.singletonList(this));
    }

    /**
     * Unmanaged objects may register listeners here; Realm throws IllegalArgumentException for
     * them.
     */
    private void register(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        handler = new Handler(looper);
        lastValues = Realm.values(this);
        listeners.add(listener);
        LISTENED.add(this);
    }

    /** Called after every commit. */
    static void notifyListeners() {
        List<RealmObject> listened;
        synchronized (LISTENED) {
            listened = new ArrayList<>(LISTENED);
        }
        for (RealmObject object : listened) {
            object.handler.post(object::deliver);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver() {
        if (listeners.isEmpty() || !isValid()) {
            return;
        }
        Object[] values = Realm.values(this);
        if (Arrays.equals(values, lastValues)) {
            return;
        }
        lastValues = values;
        for (Object listener : listeners) {
            if (listener instanceof RealmObjectChangeListener) {
                ((RealmObjectChangeListener) listener).onChange(this, null);
            } else {
                ((RealmChangeListener) listener).onChange(this);
            }
        }
    }
}
