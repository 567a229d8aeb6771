/*
 * Migration step whose migrate leaves the DynamicRealm schema and data untouched.
 */
package com.lorvivia.data.db.migration

import io.realm.DynamicRealm

class Db0Migration: DbMigration {

    override fun migrate(realm: DynamicRealm, version: Long) {
        // Do nothing
    }

}
