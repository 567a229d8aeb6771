/*
 * Gives the app one entry point to wallpaper data. It builds an ApiService on the shared
 * OkHttpClient and hands it to the fetch processor and the per-kind fetchers. Feed, preview and
 * changer requests are delegated to ImageFetchProcessor, and popularity reports go straight to
 * ApiService. Favorites, search queries, tasks and image-index lookups are read from the default
 * Realm. The companion's init must run before any of those Realm reads, because it installs the
 * default configuration they open. update copies language and screen size into ApiService and the
 * processor.
 */
package com.lorvivia.data.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.lorvivia.data.DataPrefs
import com.lorvivia.data.Result
import com.lorvivia.data.WallCraftDataModule
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.transactAsync
import com.lorvivia.data.api.ApiContentType
import com.lorvivia.data.api.ApiService
import com.lorvivia.data.db.model.DbCategory
import com.lorvivia.data.db.model.DbFavoriteImage
import com.lorvivia.data.db.model.DbImageCounter
import com.lorvivia.data.db.model.DbImageIndex
import com.lorvivia.data.db.model.DbSearchQuery
import com.lorvivia.data.db.model.DbShuffleKey
import com.lorvivia.data.db.model.DbTask
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.data.repository.fetchprocessor.DailyWallpapersFetcher
import com.lorvivia.data.repository.fetchprocessor.DoubleWallpapersFetcher
import com.lorvivia.data.repository.fetchprocessor.ImageFetchProcessor
import com.lorvivia.data.repository.fetchprocessor.ParallaxWallpapersFetcher
import com.lorvivia.data.repository.fetchprocessor.VideoWallpapersFetcher
import com.lorvivia.data.repository.fetchprocessor.WallpapersStatsFetcher
import com.lorvivia.domian.Category
import com.lorvivia.domian.ChangerImage
import com.lorvivia.domian.DownloadType
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.Resolution
import com.lorvivia.domian.Task

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.realm.RealmObject
import io.realm.Sort

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Deferred

import okhttp3.OkHttpClient

class Repository(context: Context, val okHttpClient: OkHttpClient) {
    /**
     * The same DataPrefs instance is passed to ImageFetchProcessor, so values the processor writes
     * are visible through the getters below.
     */
    private val prefs = DataPrefs(context)
    private val apiService = ApiService(okHttpClient)
    private val imageFetchProcessor = ImageFetchProcessor(prefs, apiService)
    private val doubleImagesFetcher = DoubleWallpapersFetcher(apiService)
    private val parallaxImagesFetcher = ParallaxWallpapersFetcher(apiService)
    private val videoImagesFetcher = VideoWallpapersFetcher(apiService)
    private val dailyImagesFetcher = DailyWallpapersFetcher(apiService)
    private val stats = WallpapersStatsFetcher(apiService)
    /**
     * This is the very LiveData object held by prefs, not a copy, so observers see whatever prefs
     * posts to it.
     */
    val newImagesCounterLiveData: MutableLiveData<Int> = prefs.liveData
    /**
     * Kept in step with ApiService and the fetch processor only through update.
     */
    var lang = "en"

    private val viewedImageRepository = ViewedImageRepository(context)
    private val tasksRepository = TasksRepository()

    val popularMap: HashMap<String, Int>
        get() = imageFetchProcessor.popularMap

    val viewedImage: ViewedImageRepository
        get() = viewedImageRepository

    val tasks: TasksRepository
        get() = tasksRepository

    val firstPublishedId: Long?
        get() = prefs.firstPublishedId

    val lastPublishedId: Long?
        get() = imageFetchProcessor.lastPublishedId

    val userTotalDownloadsWatched: Long
        get() = prefs.userTotalDownloadsWatched

    val userTotalFavoritesWatched: Long
        get() = prefs.userTotalFavoritesWatched

    /**
     * Each read runs a new query and returns the most recently created favorite first.
     */
    val allFavoriteIds: List<Int>
        get() = defaultQuery(DbFavoriteImage::class.java)
                .sort("createdAt", Sort.DESCENDING)
                .findAll()
                .map { it.id }

    /**
     * Each read returns titles ordered by highest id first.
     */
    val allSearchQueries: List<String>
        get() = defaultQuery(DbSearchQuery::class.java)
                .sort("id", Sort.DESCENDING)
                .findAll()
                .map(DbSearchQuery::title)

    /**
     * Only tasks whose stored downloadType ordinal belongs to IMAGE or PALETTE are returned. The
     * match is on the stored ordinal, so reordering DownloadType would change which rows qualify.
     */
    val allTasks: List<Task>
        get() = defaultQuery(DbTask::class.java)
                .sort("id", Sort.DESCENDING)
                .`in`("downloadType", arrayOf(DownloadType.IMAGE.ordinal, DownloadType.PALETTE.ordinal))
                .findAll()
                .map { TaskDAO.makeTask(it) }

    fun getDailyImages(): DailyWallpapersFetcher = dailyImagesFetcher

    fun getDoubleImages(): DoubleWallpapersFetcher = doubleImagesFetcher

    fun getParallaxImages(): ParallaxWallpapersFetcher = parallaxImagesFetcher

    fun getVideoImages(): VideoWallpapersFetcher = videoImagesFetcher

    suspend fun deleteImage(imageId: Int): () -> Unit {
        // doNothing
        return {}
    }

    fun getStats(): WallpapersStatsFetcher = stats

    fun clearUserTotalsWatched() {
        prefs.userTotalFavoritesWatched = -1L
        prefs.userTotalDownloadsWatched = -1L
    }

    suspend fun refreshNewImagesCounter() {
        imageFetchProcessor.refreshNewImagesCounter()
    }

    /**
     * Thin pass-through to ImageFetchProcessor. When no fetch point is given, the request is
     * tagged as FetchPoint.FEED.
     */
    suspend fun fetch(imageQuery: ImageQuery,
                      isRefresh: Boolean,
                      offset: Int,
                      age: Int? = null,
                      fetchPoint: FetchPoint = FetchPoint.FEED,
                      personalizationAliases: ArrayList<String>? = null): Result<List<Image>> {
        return imageFetchProcessor.fetch(imageQuery, isRefresh, offset, age, fetchPoint, personalizationAliases)
    }

    /**
     * Category ids -2 and -3 are resolved through ImageQueryDAO.imagesFrom, which returns image
     * objects whose ids are mapped out. Any other category, for example 5, reads DbImageIndex rows
     * through processImageIndexQuery, sorts them ascending by the row's own id column and returns
     * each row's imageId.
     */
    fun imageIdsFrom(query: ImageQuery): List<Int> {
        return when (query.categoryId) {
            -2, -3 -> {
                ImageQueryDAO.imagesFrom(query).map { it.id }
            }
            else -> {
                val realm = Realm.getDefaultInstance()
                return ImageQueryDAO.processImageIndexQuery(realm, query)
                        .sort(COLUMN_NAME_ID, Sort.ASCENDING)
                        .findAll()
                        .map { it.imageId }
            }
        }
    }

    suspend fun simplePreviewFetch(imageQuery: ImageQuery, offset: Int, limit: Int, age: Int? = null): List<Image> {
        return imageFetchProcessor.simplePreviewFetch(imageQuery, offset, limit, age)
    }

    suspend fun fetchChangerCategories(page: Int): List<Category> {
        return imageFetchProcessor.processChangerCategories(page)
    }

    suspend fun fetchChangerFavoritesImages(limit: Int, ids: List<Int>): List<ChangerImage> {
        return imageFetchProcessor.processChangerFavoritesFetch(limit, ids)
    }

    suspend fun fetchChangerCategoryImages(categoryId: Int, limit: Int): List<ChangerImage> {
        return imageFetchProcessor.processChangerCategoryFetch(categoryId, limit)
    }

    suspend fun fetchCategoriesIfEmpty() {
        imageFetchProcessor.categoryFetchProcessor.fetchCategoriesIfEmpty()
    }

    /**
     * Runs as one async transaction. The last published id is cleared first, then all categories
     * and shuffle keys are deleted. Counter and index rows with categoryId -2 are kept, so that
     * category's ids survive a clear.
     */
    fun clearAsync(): Deferred<Unit> = transactAsync(Unit) {
        imageFetchProcessor.clearLastPublishedId()

        it.delete(DbCategory::class.java)
        it.where(DbImageCounter::class.java)
                .notEqualTo("categoryId", -2)
                .findAll()
                .deleteAllFromRealm()
        it.where(DbImageIndex::class.java)
                .notEqualTo("categoryId", -2)
                .findAll()
                .deleteAllFromRealm()
        it.delete(DbShuffleKey::class.java)
    }

    /**
     * Unlike clearAsync, this wipes every stored preference and every Realm object, including the
     * category -2 rows.
     */
    fun resetAsync(): Deferred<Unit> = transactAsync(Unit) {
        prefs.clear()
        it.deleteAll()
    }

    /**
     * Delegates to ImageFetchProcessor's companion, so it does not use this instance's processor
     * or its lang.
     */
    fun cleanAsync(imageQuery: ImageQuery): Deferred<Unit> = ImageFetchProcessor.cleanAsync(imageQuery)

    /**
     * Width and height are copied out of the Resolution. Later changes to that Resolution object
     * do not reach ApiService unless update is called again.
     */
    fun update(lang: String, categoriesLang: String, size: Resolution) {
        this.lang = lang
        apiService.lang = lang
        apiService.categoriesLang = categoriesLang
        apiService.width = size.width
        apiService.height = size.height
        imageFetchProcessor.lang = lang
    }

    /**
     * The popularity methods here keep no local state and only forward their arguments to
     * ApiService.
     */
    fun addImageToPopularity(imageId: Int, type: String, age: Int?, parentScreen: String, personalizationAliases: ArrayList<String>?) {
        apiService.addImagePopularity(imageId, type, age, parentScreen, personalizationAliases)
    }

    fun addDoubleImageToPopularity(imageId: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        apiService.addDoubleImagePopularity(imageId, age, personalizationAliases)
    }

    fun addParallaxImageToPopularity(imageId: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        apiService.addParallaxImagePopularity(imageId, age, personalizationAliases)
    }

    fun addVideoWallpaperToPopularity(id: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        apiService.addVideoWallpaperPopularity(id, age, personalizationAliases)
    }

    fun addDynamicWallpaperToPopularity(id: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        apiService.addDynamicImagePopularity(id, age, personalizationAliases)
    }

    companion object {

        const val COLUMN_NAME_ID = "id"

        /**
         * Sets the default Realm file name, module and schema version 0 with the supplied
         * migration. Every Realm.getDefaultInstance and defaultQuery call depends on this having
         * run first.
         */
        fun init(context: Context, migration: RealmMigration) {
            Realm.init(context)
            val configuration = RealmConfiguration.Builder()
                    .name("my_wallpapers.realm")
                    .modules(WallCraftDataModule())
                    .schemaVersion(0)
                    .migration(migration)
                    .build()
            Realm.setDefaultConfiguration(configuration)
        }

        /**
         * Returns one more than the largest id in the given realm. For an empty table, max returns
         * null, so the result is 1. A maximum of -1 also yields 1, and a maximum of 7 yields 8.
         * The value is only unique against the rows visible in the realm passed in.
         */
        internal fun <E : RealmObject> nextId(clazz: Class<E>, realm: Realm): Int {
            val realmId: Number? = realm.where(clazz).max(COLUMN_NAME_ID)
            return if (realmId == null || realmId.toInt() == -1) 1 else realmId.toInt() + 1
        }

        /**
         * 1 maps to the free type only and 2 to the private type only. Any other value, such as 0,
         * 3 or a negative number, maps to both.
         */
        internal fun mapContentTypes(availableContentTypes: Int): Array<String> =
                when (availableContentTypes) {
                    1 -> arrayOf(ApiContentType.FREE.stringName)
                    2 -> arrayOf(ApiContentType.PRIVATE.stringName)
                    else -> arrayOf(ApiContentType.FREE.stringName, ApiContentType.PRIVATE.stringName)
                }

    }
}
