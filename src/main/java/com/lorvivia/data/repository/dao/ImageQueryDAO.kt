/*
 * Builds Realm queries over stored image indexes and counters from an ImageQuery, then uses them
 * to count results or load images. Both query builders apply the same filters: categoryId, sort
 * and contentTypesFlags always, and query, queryId, userId and platform only when set. The public
 * methods open the default Realm, run one of these queries and close it. imagesFrom and
 * userImagesFrom first collect matching image ids, then resolve each through ImageDAO after the
 * Realm is closed.
 */
package com.lorvivia.data.repository.dao

import com.lorvivia.data.db.model.DbImageCounter
import com.lorvivia.data.db.model.DbImageIndex
import com.lorvivia.data.query
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object ImageQueryDAO {
    /**
     * The unset markers are a null query or platform, a queryId of -1 and an authorId of 0;
     * authorInfo must be non-null or !! throws. Example: queryId -1 and authorId 42 filter on
     * userId 42 but not on queryId.
     */
    internal fun processCounterQuery(
        realm: Realm,
        imageQuery: ImageQuery
    ): RealmQuery<DbImageCounter> {
        val query = query(realm, DbImageCounter::class.java)
            .equalTo("categoryId", imageQuery.categoryId)
            .equalTo("sort", imageQuery.sort)
            .equalTo("contentTypesFlags", imageQuery.contentTypesFlags)

        if (imageQuery.query != null) {
            query.equalTo("query", imageQuery.query)
        }

        if (imageQuery.queryId != -1) {
            query.equalTo("queryId", imageQuery.queryId)
        }

        if (imageQuery.authorInfo!!.authorId != 0L) {
            query.equalTo("userId", imageQuery.authorInfo!!.authorId)
        }

        if (imageQuery.platform != null) {
            query.equalTo("platform", imageQuery.platform)
        }

        return query
    }

    /**
     * Keeps the same filters as processCounterQuery, so a counter row and its index rows are
     * selected by identical keys.
     */
    internal fun processImageIndexQuery(
        realm: Realm,
        imageQuery: ImageQuery
    ): RealmQuery<DbImageIndex> {
        val query = query(realm, DbImageIndex::class.java)
            .equalTo("categoryId", imageQuery.categoryId)
            .equalTo("sort", imageQuery.sort)
            .equalTo("contentTypesFlags", imageQuery.contentTypesFlags)

        if (imageQuery.query != null) {
            query.equalTo("query", imageQuery.query)
        }

        if (imageQuery.queryId != -1) {
            query.equalTo("queryId", imageQuery.queryId)
        }

        if (imageQuery.authorInfo!!.authorId != 0L) {
            query.equalTo("userId", imageQuery.authorInfo!!.authorId)
        }

        if (imageQuery.platform != null) {
            query.equalTo("platform", imageQuery.platform)
        }

        return query
    }

    /**
     * Reads totalCount from the first matching counter row, or 0 when none is stored.
     */
    fun getTotalCount(
        imageQuery: ImageQuery
    ): Int {
        return Realm.getDefaultInstance().use { realm ->
            processCounterQuery(realm, imageQuery)
                .findFirst()
                ?.totalCount
                ?: 0
        }
    }

    /**
     * Counts the index rows stored locally, which can differ from the stored total returned by
     * getTotalCount.
     */
    fun getImagesCount(
        imageQuery: ImageQuery
    ): Long {
        return Realm.getDefaultInstance().use { realm ->
            processImageIndexQuery(realm, imageQuery)
                .count()
        }
    }

    /**
     * The returned DbImageIndex is a managed object of the Realm opened here, so it is readable
     * only while that instance stays open.
     */
    internal fun imageFrom(imageQuery: ImageQuery, imageId: Int): DbImageIndex? {
        val realm = Realm.getDefaultInstance()

        return processImageIndexQuery(realm, imageQuery)
            .equalTo("imageId", imageId)
            .findFirst()
    }

    fun imagesFrom(
        imageQuery: ImageQuery,
        imageType: ImageType = ImageType.PREVIEW
    ): List<Image> {
        // Mapping to plain Int ids inside use keeps them readable after the Realm closes;
        // ascending index id gives the stored order.
        val imageIds = Realm.getDefaultInstance().use { realm ->
            processImageIndexQuery(realm, imageQuery)
                .sort("id", Sort.ASCENDING)
                .findAll()
                .map { it.imageId }
        }

        val imagesList = mutableListOf<Image>()
        for (id in imageIds) {
            val image = ImageDAO.imageFrom(id, imageType)
            // Ids that ImageDAO cannot resolve are skipped, so the list can be shorter than
            // getImagesCount.
            image?.let {
                imagesList.add(it)
            }
        }

        return imagesList
    }

    /**
     * Takes the same path as imagesFrom: ids from the index query in ascending order, then each
     * resolved through ImageDAO.
     */
    fun userImagesFrom(
        imageQuery: ImageQuery,
        imageType: ImageType = ImageType.PREVIEW
    ): List<Image> {
        val imageIds = Realm.getDefaultInstance().use { realm ->
            processImageIndexQuery(realm, imageQuery)
                .sort("id", Sort.ASCENDING)
                .findAll()
                .map { it.imageId }
        }

        val imagesList = mutableListOf<Image>()
        for (id in imageIds) {
            val image = ImageDAO.imageFrom(id, imageType)
            image?.let {
                imagesList.add(it)
            }
        }

        return imagesList
    }
}
