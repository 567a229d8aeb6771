/*
 * Tracks which images the user has viewed. view queues image ids in memory, sync writes them to
 * Realm in an async transaction, and isNew reports an image as new only if it has no DbViewedImage
 * row and was uploaded after the stored previous request time. All three methods lock on
 * pendingIds, so ids are taken from the queue atomically. Ids queued but not yet synced still
 * count as new, since isNew checks only the database.
 */
package com.lorvivia.data.repository

import android.content.Context
import com.lorvivia.data.DataPrefs
import com.lorvivia.data.db.model.DbCategory
import com.lorvivia.data.db.model.DbImage
import com.lorvivia.data.db.model.DbViewedImage
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.query
import io.realm.Realm

class ViewedImageRepository(
    context: Context
) {
    private val prefs = DataPrefs(context)
    private val pendingIds = arrayListOf<Int>()

    /**
     * Example: with previousRequestTime 100, an unviewed image uploaded at 150 is new, one
     * uploaded at 90 is not, and a missing image gives a null uploadedAt and so false.
     */
    fun isNew(imageId: Int) = synchronized(pendingIds) {
        val image = defaultQuery(DbImage::class.java).equalTo("id", imageId).findFirst()
        val uploadedAt = image?.uploadedAt

        return@synchronized defaultQuery(DbViewedImage::class.java)
            .equalTo("id", imageId)
            .findFirst() == null
                && uploadedAt != null
                && uploadedAt > prefs.previousRequestTime
    }

    fun sync() {
        synchronized(pendingIds) {
            if (pendingIds.isNotEmpty()) {
                // Copying and clearing under the lock means ids viewed during the async write wait
                // for the next sync instead of being lost.
                val ids = pendingIds.toTypedArray()
                pendingIds.clear()

                Realm.getDefaultInstance().use {
                    // The write runs on a background thread against its own Realm, so the instance
                    // opened by use only schedules it.
                    it.executeTransactionAsync { realm ->
                        val previousRequestTime = prefs.previousRequestTime
                        val categoryIds = arrayListOf<Int>()

                        // Only images uploaded after previousRequestTime get a viewed row; older
                        // ones already fail isNew. Repeated ids in the array still match each
                        // image once.
                        query(realm, DbImage::class.java)
                            .`in`("id", ids)
                            .findAll()
                            .filter { it.uploadedAt > previousRequestTime }
                            .forEach {
                                realm.insertOrUpdate(DbViewedImage(it.id))
                                categoryIds.add(it.categoryId)
                            }

                        query(realm, DbCategory::class.java)
                            .`in`("id", categoryIds.toTypedArray())
                            .findAll()
                            .filter { it.countNew != 0 }
                            .forEach {
                                it.countNew
                            }
                    }
                }
            }
        }
    }

    fun view(imageId: Int): Boolean {
        synchronized(pendingIds) {
            // ArrayList.add returns true, so this result is always true.
            return pendingIds.add(imageId)
        }
    }
}
