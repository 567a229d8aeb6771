/*
 * Realm record that links one image id to the image query that returned it. It holds the same
 * indexed query fields as the counter, plus the id of the image's uploader. The companion turns a
 * page of ApiImage results into records with consecutive ids, starting from Repository.nextId. For
 * categoryId -2 or -3, it first leaves out images that ImageQueryDAO already finds for the query.
 */
package com.lorvivia.data.db.model

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.ImageQuery

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class DbImageIndex(
        @PrimaryKey
        var id: Int = 0,

        @Index
        var imageId: Int = 0,

        @Index
        var categoryId: Int = 0,

        @Index
        var sort: String ="date",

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
     * userId comes from the image's user_id, not from the query; a null image id or user_id throws
     * NullPointerException.
     */
    constructor(id: Int, apiImage: ApiImage, imageQuery: ImageQuery)
            : this(
            id,
            apiImage.id!! ,
            imageQuery.categoryId,
            imageQuery.sort,
            imageQuery.query,
            imageQuery.queryId,
            imageQuery!!.contentTypesFlags,
            apiImage.user_id!!,
            imageQuery.platform
    )

    companion object {

        /** skips images that are already stored for the query */
        private fun makeListWithUniqueCheck(realm: Realm, apiImages: List<ApiImage>, imageQuery: ImageQuery): List<DbImageIndex> {
            var id = Repository.nextId(DbImageIndex::class.java, realm)
            val list: MutableList<DbImageIndex> = mutableListOf()
            apiImages.forEach {

                val targetImage = ImageQueryDAO.imageFrom(imageQuery, it.id!!)
                if (targetImage == null) {
                    list.add(DbImageIndex(id, it, imageQuery))
                    // id grows only when a record is added. With three results where the second is
                    // found, the two new records get next and next+1, with no gap.
                    id += 1
                }
            }
            return list
        }

        /** realm is used to get the next id for DbImageIndex */
        fun makeList(realm: Realm, apiImages: List<ApiImage>, imageQuery: ImageQuery): List<DbImageIndex> {
            // All other categories keep duplicates, and every result gets a record.
            return if (imageQuery.categoryId == -2 || imageQuery.categoryId == -3)
                makeListWithUniqueCheck(realm,apiImages,imageQuery)
            else {
                var id = Repository.nextId(DbImageIndex::class.java, realm)
                val list: MutableList<DbImageIndex> = mutableListOf()
                apiImages.forEach {
                    list.add(DbImageIndex(id, it, imageQuery))
                    id += 1
                }
                list
            }
        }
    }
}
