/*
 * Fetches random images for a category and saves them through SaveRandomImagesAction.
 * SaveRandomImagesAction stores the shuffle key from each response, and the next load sends that
 * key back to the API together with the limit, content types and platform.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.db.model.DbShuffleKey
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.fetchprocessor.ImageFetchProcessor.StorageProcessorCallback
import com.lorvivia.data.transactAsync
import com.lorvivia.domian.ImageQuery

class RandomFetchCallback(private val query: ImageQuery,
                          private val processor: ImageFetchProcessor,
                          private val limit: Int) : StorageProcessorCallback {

    override suspend fun load(): ApiPaginatedListResponse<ApiImage> {
        // Reads the key outside any transaction. If no key is stored, for example before the first
        // save or after ClearImageQueryAction, null is sent.
        val shuffleKey = defaultQuery(DbShuffleKey::class.java).equalTo("id", query.categoryId).findFirst()?.key
        return processor.apiService.getRandomImagesAsync(query.categoryId, shuffleKey, limit,
                Repository.mapContentTypes(query.contentTypesFlags), query.platform).await()
    }

    override suspend fun saveItems(response: ApiPaginatedListResponse<ApiImage>) {
        transactAsync(Unit, action = SaveRandomImagesAction(response, query, processor)).await()
    }
}
