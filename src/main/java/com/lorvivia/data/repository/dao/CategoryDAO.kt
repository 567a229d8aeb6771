/*
 * Looks up a category title by id in the default Realm, returning null when no category matches.
 */
package com.lorvivia.data.repository.dao

import com.lorvivia.data.db.model.DbCategory
import com.lorvivia.data.defaultQuery

object CategoryDAO {
    fun getTitle(categoryId: Int): String? {
        val category = defaultQuery(DbCategory::class.java)
            .equalTo("id", categoryId)
            .findFirst()

        return category?.title
    }
}
