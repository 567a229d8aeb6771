/*
 * Routes image-feed requests to a server endpoint chosen by the query's category and sort. Nearly
 * every path ends in fetchWithStorage, which either reads the cached database rows or loads a page
 * through a StorageProcessorCallback, then saves it, then returns the images stored for that
 * query. pendingQueries marks queries whose network load is in flight, so a repeated fetch for an
 * equal query returns Loading instead of loading twice. A refresh first clears the query's stored
 * rows and restarts at offset 0. Changer and preview methods call the API directly without
 * touching storage, and a delayed background job keeps the new-images counter in preferences up to
 * date.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.core.Constants
import com.lorvivia.data.DataPrefs
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.Result
import com.lorvivia.data.isIOSMainFeed
import com.lorvivia.data.isMainFeed
import com.lorvivia.data.isNewMainFeed
import com.lorvivia.data.transactAsync
import com.lorvivia.data.api.ApiImage
import com.lorvivia.data.api.ApiImageType
import com.lorvivia.data.api.ApiPaginatedListResponse
import com.lorvivia.data.api.ApiService
import com.lorvivia.data.db.model.DbFavoriteImage
import com.lorvivia.data.db.model.DbImage
import com.lorvivia.data.db.model.DbImageCounter
import com.lorvivia.data.db.model.DbImageIndex
import com.lorvivia.data.repository.PopularQueries
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.Category
import com.lorvivia.domian.ChangerImage
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Resolution
import io.realm.Realm
import io.realm.Sort
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFetchProcessor(
    val dataPrefs: DataPrefs,
    val apiService: ApiService,
) {

    /**
     * Used by fetchWithSort to make sure category data is present before any sorted image request
     * is sent.
     */
    val categoryFetchProcessor = CategoryFetchProcessor(dataPrefs, apiService)
    /**
     * Holds queries whose server load is in progress; membership relies on ImageQuery equality.
     * fetchWithStorage adds to it just before a load and removes from it in its finally block.
     */
    private val pendingQueries = arrayListOf<ImageQuery>()
    var lastPublishedId: Long? = null
    var lang: String = "en"
    /**
     * Last job launched by refreshNewImagesCounter; its state decides whether a new call restarts
     * the refresh or returns.
     */
    private var refreshJob: Job? = null
    private var cachedFavoriteIds = listOf<Int>()

    /**
     * True when the stored images either match the server total or already cover the requested
     * page, and the total is positive. Example: with total 200 and offset 60, 120 cached images
     * pass (120 >= 60 + 60), but 100 do not. A total of 0 always fails, so an empty or
     * never-counted query always goes to the network.
     */
    private fun isCacheSufficient(q: ImageQuery, offset: Int): Boolean {
        val cacheImagesCount = ImageQueryDAO.getImagesCount(q)
        val total = ImageQueryDAO.getTotalCount(q)
        return (cacheImagesCount == total.toLong() ||
                cacheImagesCount >= offset + PAGINATION_SIZE)
                && total > 0
    }

    /**
     * Favorites, history and the new main feed always bypass the cache and are reloaded from the
     * server. Every other query is judged by isCacheSufficient against the requested offset.
     */
    private fun shouldUseCache(q: ImageQuery, offset: Int): Boolean {
        val forcedCategories = arrayListOf<Int>(
            CATEGORY_FAVORITES,
            CATEGORY_HISTORY,
        )

        val containsInForcedCategories = forcedCategories.contains(q.categoryId)
        val isNewFeed = q.isNewMainFeed()

        if (containsInForcedCategories || isNewFeed) {
            return false
        }

        if (q.categoryId == CATEGORY_FAVORITES) {
            cachedFavoriteIds = this.favoriteIds

            if (cachedFavoriteIds.isEmpty()) {
                return true
            }

            return isCacheSufficient(q, offset)
        }

        return isCacheSufficient(q, offset)
    }

    /**
     * Returns Loading at once when an equal query is already loading. On refresh, it logs the
     * refresh and awaits the clearing of the query's stored rows before loading, so fresh results
     * are not merged into stale ones. It then dispatches on categoryId: negative ids select
     * special feeds, and any other id goes through fetchWithSort.
     */
    suspend fun fetch(
        imageQuery: ImageQuery,
        isRefresh: Boolean,
        offset: Int,
        age: Int? = null,
        fetchPoint: FetchPoint = FetchPoint.FEED,
        personalizationAliases: ArrayList<String>? = null,
    ): Result<List<Image>> {
        if (pendingQueries.contains(imageQuery)) {
            return Result.Loading
        }

        if (isRefresh) {
            FeedAnalytics.feedRefresh(imageQuery)
            cleanAsync(imageQuery).await()
        }

        // A refresh always restarts at the first page, whatever offset the caller passed.
        val fixedOffset = if (isRefresh) 0 else offset

        FeedAnalytics.startFetch()

        when (imageQuery.categoryId) {
            CATEGORY_IMAGE -> return apiService
                .getImageByIdAsync(id = imageQuery.queryId, type = Repository.mapContentTypes(imageQuery.contentTypesFlags))
                .let { fetchWithDeferred(imageQuery, fixedOffset, fetchPoint, it) }

            CATEGORY_NEW -> return apiService
                .getCategoryImagesAsync(
                    category = imageQuery.categoryId,
                    sort = imageQuery.sort,
                    offset = fixedOffset,
                    contentTypes = Repository.mapContentTypes(imageQuery.contentTypesFlags),
                    age = age,
                    personalizationAliases = personalizationAliases,
                )
                .let { fetchWithDeferred(imageQuery, fixedOffset, fetchPoint, it) }

            CATEGORY_SIMILAR -> return apiService
                .getSimilarAsync(
                    id = imageQuery.queryId,
                    contentTypes = Repository.mapContentTypes(imageQuery.contentTypesFlags),
                    offset = fixedOffset,
                )
                .let { fetchWithDeferred(imageQuery, fixedOffset, fetchPoint, it) }

            CATEGORY_SEARCH -> return fetchSearch(imageQuery, fixedOffset, fetchPoint)

            CATEGORY_HISTORY -> {
                // A queryId of -1 loads the whole history list through the history loader; any
                // other id fetches that single image by id.
                if (imageQuery.queryId == -1) {
                    return fetchHistory(imageQuery, fixedOffset, fetchPoint)
                }

                return apiService
                    .getImageByIdAsync(
                        id = imageQuery.queryId,
                        type = Repository.mapContentTypes(imageQuery.contentTypesFlags)
                    )
                    .let { fetchWithDeferred(imageQuery, fixedOffset, fetchPoint, it) }
            }

            CATEGORY_FAVORITES -> return fetchFavorites(imageQuery, fixedOffset, fetchPoint)

            CATEGORY_BEST -> {
                when (imageQuery.sort) {
                    SORT_DATE -> {
                        // For the best category sorted by date, the iOS main feed and content
                        // flags other than 3 use the general sorted path. All other queries use
                        // the new-images callback, which also receives isRefresh.
                        return if (imageQuery.isIOSMainFeed() || imageQuery.contentTypesFlags != 3)
                            fetchWithSort(
                                imageQuery,
                                isRefresh,
                                fixedOffset,
                                age,
                                fetchPoint,
                                personalizationAliases
                            )
                        else
                            fetchNewImages(imageQuery, isRefresh, fixedOffset, fetchPoint)
                    }

                    else -> {
                        return fetchWithSort(
                            imageQuery,
                            isRefresh,
                            fixedOffset,
                            age,
                            fetchPoint,
                            personalizationAliases
                        )
                    }
                }
            }

            else -> {
                return fetchWithSort(
                    imageQuery,
                    isRefresh,
                    fixedOffset,
                    age,
                    fetchPoint,
                    personalizationAliases
                )
            }
        }
    }

    /**
     * Makes sure categories are fetched first; if that fails, it logs the error and returns Error
     * without sending any image request. Main-feed queries also start a counter refresh. The sort
     * then selects bestsellers, random, rating or a plain category request.
     */
    private suspend fun fetchWithSort(
        q: ImageQuery,
        isRefresh: Boolean,
        offset: Int,
        age: Int?,
        fetchPoint: FetchPoint,
        personalizationAliases: ArrayList<String>?,
    ): Result<List<Image>> {

        try {
            categoryFetchProcessor.fetchCategoriesIfNeeded(q, isRefresh)
        } catch (e: Throwable) {
            FeedAnalytics.feedError(q, offset, e, fetchPoint)
            return Result.Error(e)
        }

        // Only launches a background job and returns; the feed load does not wait for the counter.
        if (q.isMainFeed()) refreshNewImagesCounter()

        return when (q.sort) {
            SORT_BESTSELLERS -> fetchCategoryBestsellers(q, offset, fetchPoint)
            SORT_RANDOM -> fetchCategoryRandom(q, offset, fetchPoint)

            "rating" -> {
                apiService
                    .getCategoryImagesAsync(
                        category = q.categoryId,
                        sort = q.sort,
                        offset = offset,
                        contentTypes = Repository.mapContentTypes(q.contentTypesFlags),
                        age = age,
                        personalizationAliases = personalizationAliases,
                        platform = q.platform,
                    )
                    .let { fetchWithDeferred(q, offset, fetchPoint, it) }
            }

            else -> {
                apiService
                    .getCategoryImagesAsync(
                        category = q.categoryId,
                        sort = q.sort,
                        offset = offset,
                        contentTypes = Repository.mapContentTypes(q.contentTypesFlags),
                        platform = q.platform,
                    )
                    .let { fetchWithDeferred(q, offset, fetchPoint, it) }
            }
        }
    }

    /**
     * Wraps an already created API Deferred in DefaultFetchCallback so it shares the cache, save
     * and analytics flow of fetchWithStorage.
     */
    private suspend fun fetchWithDeferred(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
        responseDef: Deferred<ApiPaginatedListResponse<ApiImage>>,
    ): Result<List<Image>> {
        return fetchWithStorage(q, offset, fetchPoint, DefaultFetchCallback(responseDef, q, this))
    }

    /**
     * Plain search: load awaits the search page at the given offset, and saveItems awaits a
     * SaveSearchResultsAction transaction. Awaiting the save ensures that the database read at the
     * end of fetchWithStorage sees the new rows.
     */
    private suspend fun fetchDefaultSearch(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {

        return fetchWithStorage(q, offset, fetchPoint, object : StorageProcessorCallback {
            override suspend fun load(): ApiPaginatedListResponse<ApiImage> {
                return apiService
                    .getSearchAsync(q.query, offset, q.sort, Repository.mapContentTypes(q.contentTypesFlags))
                    .await()
            }

            override suspend fun saveItems(response: ApiPaginatedListResponse<ApiImage>) {
                transactAsync(
                    Unit,
                    SaveSearchResultsAction(
                        q,
                        response,
                        this@ImageFetchProcessor
                    )
                ).await()
            }
        })
    }

    /**
     * Loads bestsellers for the query's category and platform, and stores them through
     * SaveBestsellersAction inside an awaited transaction.
     */
    private suspend fun fetchCategoryBestsellers(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {
        return fetchWithStorage(q, offset, fetchPoint, object : StorageProcessorCallback {
            override suspend fun load(): ApiPaginatedListResponse<ApiImage> {
                return apiService
                    .getBestsellersImagesAsync(
                        q.categoryId,
                        offset,
                        Repository.mapContentTypes(q.contentTypesFlags),
                        q.platform
                    ).await()
            }

            override suspend fun saveItems(response: ApiPaginatedListResponse<ApiImage>) {
                transactAsync(
                    Unit,
                    SaveBestsellersAction(response, q, this@ImageFetchProcessor)
                ).await()
            }
        })
    }

    /**
     * Search sorted by bestsellers is served from the popular-search callback; every other search
     * sort uses the server's search endpoint.
     */
    private suspend fun fetchSearch(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {
        return if (q.sort == SORT_BESTSELLERS) {
            fetchPopularSearch(q, offset, fetchPoint)
        } else {
            fetchDefaultSearch(q, offset, fetchPoint)
        }
    }

    private suspend fun fetchPopularSearch(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {
        return fetchWithStorage(q, offset, fetchPoint, PopularSearchFetchCallback(this, q))
    }

    /**
     * The callback receives isRefresh and offset as well, because this path keeps its own paging
     * state for new images.
     */
    private suspend fun fetchNewImages(
        q: ImageQuery,
        isRefresh: Boolean,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {
        return fetchWithStorage(q, offset, fetchPoint, NewImagesFetchCallback(isRefresh, this, offset, q))
    }

    /**
     * Builds a new LinkedList from the values of popularMap on each access. Its order follows
     * HashMap value iteration, which is not sorted.
     */
    val popularIdList: LinkedList<Int>
        get() = LinkedList(popularMap.values)

    /**
     * Runs DownloadedImagesLoader on the main dispatcher to get a pair of (total count, ids for
     * this offset). HistoryFetchCallback then loads and stores those images.
     */
    private suspend fun fetchHistory(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {
        val historyLoader = DownloadedImagesLoader(offset)

        val ids = withContext(Dispatchers.Main, historyLoader)
        val totalCount = ids.first
        val historyIds = ids.second

        return fetchWithStorage(
            q,
            offset,
            fetchPoint,
            HistoryFetchCallback(this, historyIds, totalCount, q)
        )
    }

    /**
     * Queries the default Realm on every access and returns favorite ids newest first by
     * createdAt, capped at Constants.FAVORITES_LIMIT.
     */
    val favoriteIds: List<Int>
        get() {
            return Realm.getDefaultInstance()
                .where(DbFavoriteImage::class.java)
                .sort("createdAt", Sort.DESCENDING)
                .limit(Constants.FAVORITES_LIMIT)
                .findAll()
                .map { it.id }
        }

    /**
     * The caller's offset is used only by FavoriteIdsLoader to choose the id slice.
     * fetchWithStorage receives 0, so analytics and error reports for favorites always show offset
     * 0.
     */
    private suspend fun fetchFavorites(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {
        val favoriteLoader = FavoriteIdsLoader(offset)

        val ids = withContext(Dispatchers.Main, favoriteLoader)
        val totalCount = ids.first
        val favoriteIds = ids.second

        return fetchWithStorage(
            q,
            0,
            fetchPoint,
            FavoritesFetchCallback(this, favoriteIds, totalCount, q)
        )
    }

    /**
     * Random-sort paging is handled by RandomFetchCallback, which receives the offset directly.
     */
    private suspend fun fetchCategoryRandom(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
    ): Result<List<Image>> {
        return fetchWithStorage(q, offset, fetchPoint, RandomFetchCallback(q, this, offset))
    }

    /**
     * Shared loading path. When the cache is not sufficient, the query is marked pending, then
     * load and saveItems run in that order. Analytics always records whether the server was hit.
     * The result is every image stored for the query, read back from the database, not only the
     * page just loaded. Any throwable from load, save or the read is logged and returned as Error.
     */
    private suspend fun fetchWithStorage(
        q: ImageQuery,
        offset: Int,
        fetchPoint: FetchPoint,
        storageProcessorFunction: StorageProcessorCallback,
    ): Result<List<Image>> {
        try {
            // Passed to analytics as 0 for a cache hit and 1 for a server load.
            var didLoadFromServer = 0

            if (!shouldUseCache(q, offset)) {
                pendingQueries.add(q)
                val response = storageProcessorFunction.load()
                didLoadFromServer = 1
                storageProcessorFunction.saveItems(response)
            }

            FeedAnalytics.feedLoaded(
                q,
                offset,
                didLoadFromServer,
                fetchPoint,
                typeOfUserContent = getTypeOfUserContent(q)
            )

            // Returns the full accumulated list for the query, so later pages come back together
            // with the earlier ones.
            return Result.Success(ImageQueryDAO.imagesFrom(q))
        } catch (t: Throwable) {
            FeedAnalytics.feedError(q, offset, t, fetchPoint, typeOfUserContent = getTypeOfUserContent(q))
            return Result.Error(t)
        } finally {
            // Runs on every exit path, including cache hits, where nothing was added and the
            // remove has no effect.
            pendingQueries.remove(q)
        }
    }

    // Stores the page only while the cache holds fewer images than the expected total.
    internal fun saveResponseIfNeeded(
        realm: Realm,
        response: ApiPaginatedListResponse<ApiImage>,
        q: ImageQuery,
        count: Int? = null,
    ) {
        // count, when given, replaces the server's reported total. Example: with count null,
        // response.count 100 and 100 images already stored, nothing is written and lastRequestTime
        // keeps its old value.
        if (ImageQueryDAO.getImagesCount(q) < (count ?: response.count)) {
            dataPrefs.lastRequestTime = response.response_time

            realm.insertOrUpdate(response.items.map { DbImage(it) })
            realm.insertOrUpdate(DbImageIndex.makeList(realm, response.items, q))
        }
    }

    /**
     * Unlike saveResponseIfNeeded, this always writes the page and updates lastRequestTime,
     * whatever the stored count is.
     */
    internal fun saveResponse(
        realm: Realm,
        response: ApiPaginatedListResponse<ApiImage>,
        q: ImageQuery,
    ) {
        dataPrefs.lastRequestTime = response.response_time

        realm.insertOrUpdate(response.items.map { DbImage(it) })
        realm.insertOrUpdate(DbImageIndex.makeList(realm, response.items, q))
    }

    fun clearLastPublishedId() {
        lastPublishedId = null
    }

    /**
     * Does nothing until firstPublishedId is known. It then asks the server how many images were
     * published after that id and stores the number in preferences.
     */
    suspend fun fetchNewImagesCounter() {
        if (dataPrefs.firstPublishedId == null) {
            return
        }

        try {
            val counter = apiService
                .getNewUploadedImagesCounter(dataPrefs.firstPublishedId!!).await()

            dataPrefs.newImagesCounter = counter.published_images_count
        } catch (t: Throwable) {
            // The counter is optional, failures are ignored.
        }
    }

    /**
     * Works as a 500 ms debounce. A call arriving while the previous job is still waiting cancels
     * it, so only the last call in a burst actually queries the server. A job that is neither
     * active nor completed, such as one still being cancelled, makes the call return without
     * launching anything. Each launch uses a new IO scope that is not tied to any lifecycle.
     */
    suspend fun refreshNewImagesCounter() {
        if (refreshJob != null) {
            if (refreshJob!!.isActive || refreshJob!!.isCompleted) {
                refreshJob?.cancel()
            } else {
                return
            }
        }

        refreshJob = CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            fetchNewImagesCounter()
        }
    }

    /**
     * Fetches one page of categories with content flags fixed to 3, keeping only the id and title
     * of each category.
     */
    suspend fun processChangerCategories(page: Int): List<Category> {
        val categoriesDeferred =
            apiService.categoriesAsync(null, page, Repository.mapContentTypes(3))
        return categoriesDeferred.await().items.map { Category(it.id, it.title) }
    }

    /**
     * Takes the top-rated images of a category, up to limit. getValue throws if an item has no
     * portrait variation, and that exception fails the whole call.
     */
    suspend fun processChangerCategoryFetch(categoryId: Int, limit: Int): List<ChangerImage> {
        val imagesDeferred = apiService.getCategoryImagesAsync(
            category = categoryId,
            sort = "rating",
            offset = 0,
            contentTypes = Repository.mapContentTypes(3),
            limit = limit
        )

        return imagesDeferred.await().items.map { i ->
            val variation =
                i.variations.getValue(ApiImageType.PORTRAIT)

            ChangerImage(
                Image(
                    i.id,
                    variation.url,
                    ImageType.PORTRAIT
                ),
                Resolution(
                    variation.resolution.width,
                    variation.resolution.height
                )
            )
        }
    }

    /**
     * An empty id list returns immediately without a server request.
     */
    suspend fun processChangerFavoritesFetch(limit: Int, ids: List<Int>): List<ChangerImage> {
        if (ids.isEmpty()) {
            return emptyList()
        }

        val images = apiService.getFavoritesAsync(
            ids,
            0,
            Repository.mapContentTypes(3),
            limit
        ).await().items

        // As in the category changer fetch, a missing portrait variation throws and fails the
        // whole list.
        return images.map { i ->
            val variation =
                i.variations.getValue(ApiImageType.PORTRAIT)

            ChangerImage(
                Image(
                    i.id,
                    variation.url,
                    ImageType.PORTRAIT
                ),
                Resolution(
                    variation.resolution.width,
                    variation.resolution.height
                )
            )
        }
    }

    /**
     * Direct, unstored request used for previews. An item without a preview variation is kept with
     * an empty URL instead of failing.
     */
    suspend fun simplePreviewFetch(
        imageQuery: ImageQuery,
        offset: Int,
        limit: Int,
        age: Int? = null,
    ): List<Image> {
        val imagesDeferred = apiService.getCategoryImagesAsync(
            category = imageQuery.categoryId,
            sort = imageQuery.sort,
            offset = offset,
            contentTypes = Repository.mapContentTypes(imageQuery.contentTypesFlags),
            age = age,
            limit = limit,
            platform = imageQuery.platform,
        )

        return imagesDeferred.await().items.map { i ->
            val variation =
                i.variations[ApiImageType.PREVIEW]?.url ?: ""

            Image(
                i.id,
                variation,
                ImageType.PREVIEW,
                i.alias
            )
        }
    }

    fun getTypeOfUserContent(imageQuery: ImageQuery): String? = null

    /**
     * fetchWithStorage calls load and then saveItems, and only when the cache is not sufficient.
     * saveItems must finish writing before it returns, because the result is read from the
     * database right afterwards.
     */
    interface StorageProcessorCallback {
        suspend fun load(): ApiPaginatedListResponse<ApiImage>
        suspend fun saveItems(response: ApiPaginatedListResponse<ApiImage>)
    }

    companion object {
        /**
         * Page size the server is expected to return; isCacheSufficient uses it to judge whether a
         * requested page is already cached.
         */
        private const val PAGINATION_SIZE = 60

        /**
         * Negative ids mark special feeds handled in fetch; any other categoryId is treated as a
         * real category and goes through fetchWithSort.
         */
        private const val CATEGORY_IMAGE = -17
        private const val CATEGORY_NEW = -15
        private const val CATEGORY_SIMILAR = -5
        private const val CATEGORY_SEARCH = -4
        private const val CATEGORY_HISTORY = -3
        private const val CATEGORY_FAVORITES = -2
        private const val CATEGORY_BEST = -1

        private const val SORT_RANDOM = "random"
        private const val SORT_BESTSELLERS = "bestsellers"
        private const val SORT_DATE = "date"

        /**
         * Runs ClearImageQueryAction in a transaction; fetch awaits it before a refresh load.
         */
        fun cleanAsync(imageQuery: ImageQuery): Deferred<Unit> =
            transactAsync(Unit, ClearImageQueryAction(imageQuery))

        fun saveImageCounter(realm: Realm, count: Int, imageQuery: ImageQuery) {
            // Reuses the id of an already stored counter for this query.
            val counter = ImageQueryDAO.processCounterQuery(realm, imageQuery).findFirst()
            // Reusing the stored counter's id makes insertOrUpdate overwrite it, which keeps one
            // counter row per query. Without a stored counter, the realm-taking constructor builds
            // a new one.
            realm.insertOrUpdate(
                if (counter != null) {
                    DbImageCounter(
                        counter.id,
                        count,
                        imageQuery
                    )
                } else {
                    DbImageCounter(
                        realm,
                        count,
                        imageQuery
                    )
                }
            )
        }
    }

    /**
     * Returns PopularQueries.enMap on each access; popularIdList is built from its values.
     */
    val popularMap: HashMap<String, Int> get() = PopularQueries.enMap
}
