/*
 * Fetches the first page of categories from the API, writes them into Realm, and records the
 * server's request timestamps in the shared prefs. fetch wraps fetchPage with a busy flag so
 * overlapping calls are dropped. The two conditional entry points first count the stored
 * DbCategory rows. fetchCategoriesIfNeeded also wipes the table before a refetch.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.DataPrefs
import com.lorvivia.data.api.ApiCategory
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.api.ApiService
import com.lorvivia.data.db.model.DbCategory
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.transactAsync
import com.lorvivia.domian.ImageQuery
import io.realm.Realm

class CategoryFetchProcessor(dataPrefs: DataPrefs, val apiService: ApiService) {

    val prefs = dataPrefs

    var fetching = false
    var totalCount = 0

    suspend fun fetchPage(page: Int) {
        // The old lastRequestTime is kept as previousRequestTime and is also sent as the request's
        // time argument.
        val lastRequestTime = prefs.lastRequestTime
        prefs.previousRequestTime = lastRequestTime
        val response = apiService.categoriesAsync(lastRequestTime, page,
                Repository.mapContentTypes(3)).await()
        transactAsync(Unit, InsertCategories(response)).await()

        // Only page 0 moves lastRequestTime forward, so any later page would still send the
        // earlier stamp.
        if (page == 0) {
            prefs.lastRequestTime = response.response_time
        }

        totalCount = response.count
    }

    suspend fun fetch() {
        // A call made while another runs returns at once without waiting; finally clears the flag
        // even when fetchPage throws.
        if (fetching) return
        fetching = true
        try {
            fetchPage(0)
        } finally {
            fetching = false
        }
    }

    class InsertCategories(private val response: ApiPaginatedListResponse<ApiCategory>) : (Realm) -> Unit {
        override fun invoke(realm: Realm) {
            realm.insertOrUpdate(response.items.map { DbCategory(it) })
        }
    }

    suspend fun fetchCategoriesIfEmpty() {
        if (defaultQuery(DbCategory::class.java).count() == 0L) {
            fetch()
        }
    }

    suspend fun fetchCategoriesIfNeeded(imageQuery: ImageQuery, isRefresh: Boolean) {
        val isEmpty = defaultQuery(DbCategory::class.java).count() == 0L
        // Stored categories are deleted and refetched on a date-sorted refresh with categoryId at
        // least -1, or when none exist.
        if ((isRefresh && imageQuery.categoryId >= -1 && imageQuery.sort == "date")
                || isEmpty) {
            transactAsync(Unit, ClearCategories).await()
            fetch()
        }
    }

    object ClearCategories : (Realm) -> Unit {

        override fun invoke(realm: Realm) {
            deleteCategories(realm)
        }

        private fun deleteCategories(realm: Realm) {
            realm.delete(DbCategory::class.java)
        }
    }
}
