/*
 * Connects an API request that has already started to ImageFetchProcessor's storage callback. load
 * waits for that deferred response, and saveItems writes it through SaveDefaultImagesAction in an
 * asynchronous Realm transaction.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.repository.fetchprocessor.ImageFetchProcessor.StorageProcessorCallback
import com.lorvivia.domian.ImageQuery
import com.lorvivia.data.transactAsync
import kotlinx.coroutines.Deferred

class DefaultFetchCallback(private val deferred: Deferred<ApiPaginatedListResponse<ApiImage>>,
                           private val query: ImageQuery,
                           private val processor: ImageFetchProcessor) : StorageProcessorCallback {

    override suspend fun saveItems(response: ApiPaginatedListResponse<ApiImage>) {
        // Awaiting the transaction keeps saveItems suspended until the counter and items are
        // written.
        transactAsync(Unit, action = SaveDefaultImagesAction(response, query, processor)).await()
    }

    override suspend fun load(): ApiPaginatedListResponse<ApiImage> = deferred.await()
}
