/*
 * Loads new images page by page, using the processor's lastPublishedId as the cursor. On reset,
 * load clears the cursor so the request goes out with null. saveItems runs one async transaction.
 * On reset it zeroes the new-images counter and records first_published_id. In every case it moves
 * the cursor to last_published_id and saves the response.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.transactAsync
import com.lorvivia.domian.ImageQuery

class NewImagesFetchCallback(
        private val reset: Boolean,
        private val processor: ImageFetchProcessor,
        private val page: Int,
        private val query: ImageQuery
) : ImageFetchProcessor.StorageProcessorCallback {
    override suspend fun load(): ApiPaginatedListResponse<ApiImage> {
        if (reset) {
            processor.lastPublishedId = null
        }

        return processor.apiService.getNewImagesAsync(processor.lastPublishedId)
                .await()
    }

    override suspend fun saveItems(it: ApiPaginatedListResponse<ApiImage>) {
        Unit
                .transactAsync { realm ->
                    if (reset) {
                        processor.dataPrefs.newImagesCounter = 0
                        processor.dataPrefs.firstPublishedId = it.first_published_id
                    }

                    processor.lastPublishedId = it.last_published_id

                    processor.saveResponse(realm, it, query)
                }
                .await()

        // The counter refresh runs only after the transaction has completed, and is skipped for
        // page 0.
        if (page != 0) {
            processor.refreshNewImagesCounter()
        }
    }
}
