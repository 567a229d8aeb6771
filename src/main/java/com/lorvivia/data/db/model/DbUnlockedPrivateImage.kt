/*
 * Realm entity holding a single integer id, which is its primary key.
 */
package com.lorvivia.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbUnlockedPrivateImage(

        @PrimaryKey
        var id: Int = 0

) : RealmObject()
