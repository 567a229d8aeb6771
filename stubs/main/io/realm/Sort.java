// Stand-in for Realm's io.realm.Sort, used because the native Realm core can't run on a desktop JVM.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
