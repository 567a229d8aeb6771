// Stand-in for Realm's io.realm.RealmObjectChangeListener, used because the native Realm core can't run on a desktop JVM.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    /** changeSet is always null in the stand-in. */
    void onChange(T t, ObjectChangeSet changeSet);
}
