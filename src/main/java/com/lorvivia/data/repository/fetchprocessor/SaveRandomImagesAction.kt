/*
 * Transaction body for random results: it keeps the response's shuffle key for the category, then
 * records the counter and stores the items.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.db.model.DbShuffleKey
import com.lorvivia.domian.ImageQuery
import io.realm.Realm

class SaveRandomImagesAction(private val response: ApiPaginatedListResponse<ApiImage>,
                             private val query: ImageQuery,
                             private val processor: ImageFetchProcessor) : (Realm) -> Unit by { realm ->
    response.shuffle_key?.let {
        // insertOrUpdate replaces the key stored under this category id. A null shuffle_key leaves
        // the old key in place.
        realm.insertOrUpdate(DbShuffleKey(query.categoryId, it.toInt()))
    }

    ImageFetchProcessor.saveImageCounter(realm, response.count, query)

    processor.saveResponseIfNeeded(realm, response, query)
}
