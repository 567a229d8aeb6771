/*
 * Realm transaction body for bestseller results: it saves response.count as the query's counter,
 * then passes the whole response to the processor's saveResponseIfNeeded to store the items.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.domian.ImageQuery
import io.realm.Realm

class SaveBestsellersAction(private val response: ApiPaginatedListResponse<ApiImage>,
                            private val query: ImageQuery,
                            private val processor: ImageFetchProcessor) : (Realm) -> Unit by { realm ->
    ImageFetchProcessor.saveImageCounter(realm, response.count, query)

    processor.saveResponseIfNeeded(realm, response, query)
}
