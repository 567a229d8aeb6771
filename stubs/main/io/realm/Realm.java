// Stand-in for Realm's io.realm.Realm, used because the native Realm core can't run on a desktop JVM.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle on one process-wide in-memory store: a table per model class, keyed by primary key and
 * kept in insertion order. Stored objects are the live instances that queries return.
 * <p>
 * Write transactions belong to the thread (every instance on a thread shares its transaction) and
 * are serialized across threads by one write lock held from begin to commit or cancel. Begin
 * takes a copy of the store, and cancel restores it. Writing outside a transaction throws, as in
 * Realm. When the last instance opened on a thread is closed inside a transaction, the
 * transaction is cancelled.
 */
public class Realm implements Closeable {

    /** Guards STORE. */
    static final Object LOCK = new Object();
    static final Map<Class<?>, LinkedHashMap<Object, RealmModel>> STORE = new HashMap<>();

    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static final ThreadLocal<Snapshot> TRANSACTION = new ThreadLocal<>();
    private static final ThreadLocal<int[]> OPEN_INSTANCES = ThreadLocal.withInitial(() -> new int[1]);
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private static volatile RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    /** Work run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        // The context is ignored and may be null here; Realm itself throws
        // IllegalArgumentException for a null context.
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        OPEN_INSTANCES.get()[0]++;
        // Every call builds a new handle; Realm hands back the thread's cached instance and counts
        // references to it.
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        if (TRANSACTION.get() != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        synchronized (LOCK) {
            TRANSACTION.set(new Snapshot());
        }
    }

    public void commitTransaction() {
        requireTransaction();
        endTransaction();
        RealmResults.notifyListeners();
        RealmObject.notifyListeners();
    }

    public void cancelTransaction() {
        requireTransaction();
        synchronized (LOCK) {
            TRANSACTION.get().restore();
        }
        endTransaction();
    }

    public boolean isInTransaction() {
        return TRANSACTION.get() != null;
    }

    /**
     * Runs the transaction at once on the calling thread with this instance and commits it; if it
     * throws, the transaction is cancelled and the error is rethrown.
     */
    public void executeTransactionAsync(Transaction transaction) {
        // Realm would run this on a worker thread and return a RealmAsyncTask; here the caller
        // blocks until commit and gets nothing back.
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Stores a copy of the object, or copies its fields into the stored object with the same
     * primary key; linked objects and objects in lists are stored the same way, as their own rows.
     */
    public void insertOrUpdate(RealmModel object) {
        requireTransaction();
        synchronized (LOCK) {
            store(object);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        requireTransaction();
        synchronized (LOCK) {
            for (RealmModel object : objects) {
                store(object);
            }
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        requireTransaction();
        synchronized (LOCK) {
            STORE.remove(clazz);
        }
    }

    public void deleteAll() {
        requireTransaction();
        synchronized (LOCK) {
            STORE.clear();
        }
    }

    @Override
    public void close() {
        int[] open = OPEN_INSTANCES.get();
        if (open[0] > 0 && --open[0] == 0 && isInTransaction()) {
            cancelTransaction();
        }
    }

    // ---- shared by the other stand-in classes ----

    static void requireTransaction() {
        if (TRANSACTION.get() == null) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void endTransaction() {
        TRANSACTION.remove();
        WRITE_LOCK.unlock();
    }

    /** Call under LOCK. Returns the stored instance. */
    private static RealmModel store(RealmModel object) {
        Class<?> clazz = object.getClass();
        LinkedHashMap<Object, RealmModel> table = STORE.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        Field primaryKey = primaryKey(clazz);
        Object key = primaryKey == null ? new Object() : read(primaryKey, object);
        RealmModel stored = table.get(key);
        if (stored == null) {
            try {
                stored = (RealmModel) clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz + " needs a no-argument constructor", e);
            }
            if (stored instanceof RealmObject) {
                ((RealmObject) stored).managed = true;
            }
            table.put(key, stored);
        }
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = store((RealmModel) value);
            } else if (value instanceof RealmList) {
                RealmList<Object> copy = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    copy.add(element instanceof RealmModel ? store((RealmModel) element) : element);
                }
                value = copy;
            }
            write(field, stored, value);
        }
        return stored;
    }

    /** Removes these stored instances (compared by identity). */
    static void remove(Collection<?> objects) {
        Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
        doomed.addAll(objects);
        synchronized (LOCK) {
            for (LinkedHashMap<Object, RealmModel> table : STORE.values()) {
                table.values().removeIf(doomed::contains);
            }
        }
    }

    static boolean isStored(RealmModel object) {
        synchronized (LOCK) {
            LinkedHashMap<Object, RealmModel> table = STORE.get(object.getClass());
            return table != null && table.containsValue(object);
        }
    }

    /** Instance fields of the model class and its superclasses below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object[] values(Object object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = read(fields.get(i), object);
        }
        return values;
    }

    /** The store as it was when a transaction began: tables, field values and list contents. */
    private static final class Snapshot {
        private final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
        private final Map<Object, Object[]> values = new IdentityHashMap<>();
        private final Map<List<Object>, List<Object>> lists = new IdentityHashMap<>();

        /** Call under LOCK. */
        @SuppressWarnings("unchecked")
        Snapshot() {
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmModel>> entry : STORE.entrySet()) {
                tables.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
                for (RealmModel object : entry.getValue().values()) {
                    Object[] objectValues = Realm.values(object);
                    values.put(object, objectValues);
                    for (Object value : objectValues) {
                        if (value instanceof RealmList) {
                            lists.put((List<Object>) value, new ArrayList<>((List<Object>) value));
                        }
                    }
                }
            }
        }

        /** Call under LOCK. */
        void restore() {
            STORE.clear();
            STORE.putAll(tables);
            for (Map.Entry<Object, Object[]> entry : values.entrySet()) {
                List<Field> fields = fields(entry.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    write(fields.get(i), entry.getKey(), entry.getValue()[i]);
                }
            }
            for (Map.Entry<List<Object>, List<Object>> entry : lists.entrySet()) {
                entry.getKey().clear();
                entry.getKey().addAll(entry.getValue());
            }
        }
    }
}
