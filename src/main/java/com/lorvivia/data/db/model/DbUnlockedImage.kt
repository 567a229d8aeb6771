/*
 * Realm record tying an unlocked image's Int id to a transaction id string.
 */
package com.lorvivia.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbUnlockedImage(
    @PrimaryKey
    var id: Int = 0,
    var transactionId: String = ""
) : RealmObject()
