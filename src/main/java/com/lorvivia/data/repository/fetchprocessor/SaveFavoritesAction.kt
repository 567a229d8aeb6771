/*
 * Transaction body for favorites: it pads the response so every requested id has an entry, then
 * saves the counter and items using the caller's count, not the response's.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.domian.ImageQuery
import io.realm.Realm

class SaveFavoritesAction(private val response: ApiPaginatedListResponse<ApiImage>,
                          private val ids: List<Int>,
                          private val count: Int,
                          private val query: ImageQuery,
                          private val processor: ImageFetchProcessor) : (Realm) -> Unit by {
    // Give every requested id an entry, using a placeholder image where the response has none
    if (response.count < ids.size) {
        // Example: ids [4,7,9] and a response holding 4 and 9 with count 2 give items 4,
        // ApiImage(7), 9 in ids order, with count 3.
        response.items = ids.map { id ->
            response.items.firstOrNull { image -> image.id == id } ?: ApiImage(id)
        }
        response.count = ids.size
    }

    ImageFetchProcessor.saveImageCounter(it, count, query)
    processor.saveResponseIfNeeded(it, response, query, count)
}
