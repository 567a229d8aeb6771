/*
 * Loads favorite images by an explicit id list and stores them through SaveFavoritesAction. That
 * action receives the ids and the caller's count, so it can fill ids the response left out.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.fetchprocessor.ImageFetchProcessor.StorageProcessorCallback
import com.lorvivia.data.transactAsync
import com.lorvivia.domian.ImageQuery

class FavoritesFetchCallback(private val processor: ImageFetchProcessor,
                             private val ids: List<Int>,
                             private val count: Int,
                             private val query: ImageQuery) : StorageProcessorCallback {

    override suspend fun saveItems(response: ApiPaginatedListResponse<ApiImage>) {
        transactAsync(Unit, action = SaveFavoritesAction(response, ids, count, query, processor)).await()
    }

    override suspend fun load(): ApiPaginatedListResponse<ApiImage> {
        // The offset is always 0 because ids already picks the images. Content types come from the
        // fixed flag value 3, not from query.contentTypesFlags.
        return processor.apiService.getImagesByIdAsync(ids, 0,
                Repository.mapContentTypes(3)).await()
    }
}
