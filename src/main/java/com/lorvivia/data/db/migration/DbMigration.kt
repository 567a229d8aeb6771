/*
 * Contract for a schema migration step run on a DynamicRealm.
 */
package com.lorvivia.data.db.migration

import io.realm.DynamicRealm

interface DbMigration {
    
    fun migrate(realm: DynamicRealm, version: Long)
    
}
