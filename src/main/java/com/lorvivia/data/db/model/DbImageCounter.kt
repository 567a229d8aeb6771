/*
 * Realm record that stores the total image count for one image query. The query's category, sort,
 * text, query id, content-type flags, user id and platform are kept as indexed fields so a counter
 * can be looked up by query. Both secondary constructors copy these fields from an ImageQuery. One
 * takes an explicit id, and the other gets its id from Repository.nextId with the given Realm.
 */
package com.lorvivia.data.db.model

import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.ImageQuery

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class DbImageCounter(
        @PrimaryKey
        var id: Int = 0,
        var totalCount: Int = 0,

        @Index
        var categoryId: Int = -1,

        @Index
        var sort: String = "date",

        @Index
        var query: String? = null,

        @Index
        var queryId: Int = -1,

        @Index
        var contentTypesFlags: Int = 3,

        @Index
        var userId: Long = 0L,

        @Index
        var platform: String? = null
) : RealmObject() {
    /**
     * The ImageQuery's authorInfo and its authorId must both be non-null, or the !! throws
     * NullPointerException before the record is built.
     */
    constructor(realm: Realm, totalCount: Int, imageQuery: ImageQuery)
            : this(Repository.nextId(DbImageCounter::class.java, realm),
            totalCount,
            imageQuery.categoryId,
            imageQuery.sort,
            imageQuery.query,
            imageQuery.queryId,
            imageQuery.contentTypesFlags,
            imageQuery.authorInfo?.authorId!!,
            imageQuery.platform)

    constructor(id: Int, totalCount: Int, imageQuery: ImageQuery)
            : this(
            id,
            totalCount,
            imageQuery.categoryId,
            imageQuery.sort,
            imageQuery.query,
            imageQuery.queryId,
            imageQuery.contentTypesFlags,
            imageQuery.authorInfo?.authorId!!,
            imageQuery.platform
    )
}
