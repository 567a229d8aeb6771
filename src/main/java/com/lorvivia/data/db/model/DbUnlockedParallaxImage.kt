/*
 * Realm record tying an unlocked parallax image's Long id to a transaction id string.
 */
package com.lorvivia.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbUnlockedParallaxImage(
    @PrimaryKey
    var id: Long = 0,
    var transactionId: String = ""
) : RealmObject()
