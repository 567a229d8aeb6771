/*
 * Realm transaction body for ordinary image pages: it saves the response's total as the query's
 * counter before the processor decides whether to store the returned items.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.domian.ImageQuery
import io.realm.Realm

class SaveDefaultImagesAction(private val response: ApiPaginatedListResponse<ApiImage>,
                              private val query: ImageQuery,
                              private val processor: ImageFetchProcessor) : (Realm) -> Unit by { realm ->
    ImageFetchProcessor.saveImageCounter(realm, response.count, query)

    processor.saveResponseIfNeeded(realm, response, query)
}
