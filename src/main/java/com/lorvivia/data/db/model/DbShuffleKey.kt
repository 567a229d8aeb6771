/*
 * Realm record pairing an Int primary key with one stored Int key value.
 */
package com.lorvivia.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbShuffleKey(
    @PrimaryKey
    var id: Int = 0,
    var key: Int = 0
) : RealmObject()
