/*
 * Realm-stored search query text whose primary key defaults to the creation time in milliseconds.
 */
package com.lorvivia.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class DbSearchQuery(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    @Required
    var title: String = "") :
    RealmObject() {

    /**
     * Builds a query stamped with the current time as its id.
     */
    constructor(title: String) : this(System.currentTimeMillis(), title)

    companion object {
        const val TITLE_FIELD_NAME = "title"
    }
}
