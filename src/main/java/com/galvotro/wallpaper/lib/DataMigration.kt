/*
 * Realm migration that runs the registered step for each version from oldVersion+1 up to
 * newVersion, in ascending order, and skips versions that have no entry.
 */
package com.galvotro.wallpaper.lib

import com.lorvivia.data.db.migration.DbMigration

import io.realm.DynamicRealm
import io.realm.RealmMigration

import javax.inject.Provider

class DataMigration(private val migrations: Map<Long, Provider<DbMigration>>) : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var oldVer = oldVersion + 1

        while (oldVer <= newVersion) {
            migrations[oldVer]?.get()?.migrate(realm, oldVer)
            oldVer++
        }
    }
}
