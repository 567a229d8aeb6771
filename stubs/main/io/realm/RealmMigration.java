// Stand-in for Realm's io.realm.RealmMigration, used because the native Realm core can't run on a desktop JVM.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
