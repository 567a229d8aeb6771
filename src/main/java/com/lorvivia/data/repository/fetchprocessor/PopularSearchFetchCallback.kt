/*
 * Loads popular search results as one merged list and saves it for the query. load sends the
 * processor's popularIdList twice, sorted by "position", at offsets 0 and 200, and appends the
 * second page's items to the first. saveItems writes that merged response through the processor
 * inside one async transaction.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.transactAsync
import com.lorvivia.domian.ImageQuery

class PopularSearchFetchCallback(
        private val processor: ImageFetchProcessor,
        private val query: ImageQuery
) : ImageFetchProcessor.StorageProcessorCallback {
    override suspend fun load(): ApiPaginatedListResponse<ApiImage> {
        val popularIds = processor.popularIdList

        // Two requests, at offsets 0 and 200, merged into one response
        val response0 = processor.apiService.getSearchPopularAsync(
                popularIds.toTypedArray(),
                0,
                "position",
                Repository.mapContentTypes(query.contentTypesFlags))
                .await()

        // This request starts only after the first has completed, because each await suspends
        // until its result arrives.
        val response1 = processor.apiService.getSearchPopularAsync(
                popularIds.toTypedArray(),
                200,
                "position",
                Repository.mapContentTypes(query.contentTypesFlags))
                .await()

        val items = response0.items.toMutableList().apply {
            addAll(response1.items)
        }

        // count is set to the merged item count, and the counts the server sent are dropped. For
        // example, 200 plus 37 items gives count 237.
        return ApiPaginatedListResponse(items = items, count = items.size)
    }

    override suspend fun saveItems(it: ApiPaginatedListResponse<ApiImage>) {
        Unit
                .transactAsync { realm ->
                    processor.saveResponse(realm, it, query)
                }
                .await()
    }
}
