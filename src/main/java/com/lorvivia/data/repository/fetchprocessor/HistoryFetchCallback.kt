/*
 * Fetches images for a fixed list of ids and stores them under a page and query. load asks the API
 * for exactly those ids. saveItems then runs one async transaction: it pads a short response so it
 * matches the requested ids, then passes it to the processor's image counter and save steps, and
 * waits for the transaction to finish.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.transactAsync
import com.lorvivia.domian.ImageQuery

class HistoryFetchCallback(
        private val processor: ImageFetchProcessor,
        private val ids: List<Int>,
        private val page: Int,
        private val query: ImageQuery
) : ImageFetchProcessor.StorageProcessorCallback {
    override suspend fun load(): ApiPaginatedListResponse<ApiImage> {
        return processor.apiService.getImagesByIdAsync(
                ids,
                0,
                Repository.mapContentTypes(3)
        ).await()
    }

    override suspend fun saveItems(it: ApiPaginatedListResponse<ApiImage>) {
        Unit.transactAsync { realm ->
            if (it.count < ids.size) {
                // Keep the requested id order and fill ids missing from the response with bare images
                it.items = ids
                        .map { id ->
                            it.items.find { it.id == id } ?: ApiImage(id)
                        }
                        .apply {
                            // Example: ids [5, 7, 9] and a response holding 5 and 9 with count 2
                            // become three items in id order, with 7 as ApiImage(7), and count 3.
                            // If count already equals the number of ids, the items are left as
                            // returned.
                            it.count = size
                        }
            }

            ImageFetchProcessor.saveImageCounter(realm, page, query)
            processor.saveResponseIfNeeded(realm, it, query, page)
        }.await()
    }
}
