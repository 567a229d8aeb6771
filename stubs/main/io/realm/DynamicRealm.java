// Stand-in for Realm's io.realm.DynamicRealm, used because the native Realm core can't run on a desktop JVM.
package io.realm;

/**
 * Only passed to migrations, which the stand-in never runs (its in-memory store always starts
 * empty, at the configured schema version).
 */
public final class DynamicRealm {
    private DynamicRealm() {
    }
}
