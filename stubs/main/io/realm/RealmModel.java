// Stand-in for Realm's io.realm.RealmModel, used because the native Realm core can't run on a desktop JVM.
package io.realm;

/** Marker for classes that can be stored. */
public interface RealmModel {
}
