// Stand-in for Realm's io.realm.RealmConfiguration, used because the native Realm core can't run on a desktop JVM.
package io.realm;

/**
 * The stand-in keeps one process-wide in-memory store whatever the configuration says, so the
 * builder's values are accepted and not kept. The migration is never needed: the store always
 * starts empty, and Realm runs no migration for a new file.
 */
public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder name(String filename) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            // Negative versions are accepted here; Realm throws IllegalArgumentException for them.
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
