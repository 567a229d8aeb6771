/*
 * Transaction body for search results: when the search text is non-empty and returned at least one
 * image, it stores that text as a DbSearchQuery, then saves the counter and items like the other
 * save actions.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.db.model.DbSearchQuery
import com.lorvivia.data.query
import com.lorvivia.domian.ImageQuery
import io.realm.Realm

class SaveSearchResultsAction(private val imageQuery: ImageQuery,
                              private val response: ApiPaginatedListResponse<ApiImage>,
                              private val processor: ImageFetchProcessor) : (Realm) -> Unit by { realm ->
    imageQuery.query?.let {
        // Searches with empty text or zero results are not recorded, but the counter and items
        // below are still saved.
        if (response.count > 0 && it.isNotEmpty()) {
            val searchQuery = realm.query(DbSearchQuery::class.java).equalTo("title",
                    imageQuery.query).findFirst()
            // Only the first row with this title is deleted before the new DbSearchQuery is
            // inserted.
            if (searchQuery != null) {
                searchQuery.deleteFromRealm()
            }

            realm.insertOrUpdate(DbSearchQuery(it))
        }
    }

    ImageFetchProcessor.saveImageCounter(realm, response.count, imageQuery)

    processor.saveResponseIfNeeded(realm, response, imageQuery)
}
