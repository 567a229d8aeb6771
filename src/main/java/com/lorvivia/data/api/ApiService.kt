/*
 * Wraps a Retrofit service, built on the caller's OkHttp client, that fetches wallpaper lists,
 * single images, prices and statistics, and reports popularity events. Read calls return what the
 * service interface returns, mostly Deferred results for coroutine callers to await; popularity
 * calls are enqueued fire-and-forget with callbacks that ignore both success and failure. Most
 * requests read the mutable width, height and lang fields at call time, so callers set them before
 * requesting. Most requests also carry the fixed costVariant, and special category ids are dropped
 * before sending.
 */
package com.lorvivia.data.api

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiService(client: OkHttpClient) {
    companion object {
        /**
         * Default page size for most listing calls; categoriesAsync also multiplies its page index
         * by it, so page 2 becomes offset 120.
         */
        const val DAILY_PAGE = 60

        /**
         * Default limit for double and video wallpaper requests.
         */
        const val SNAP_PAGE = 10
        const val DOUBLE_PAGE = 10
        /**
         * Default limit for parallax requests.
         */
        const val PARALLAX_PAGE = 60


        /**
         * Fixed page size for categories and popular searches, larger than DAILY_PAGE, so category
         * pages of 200 are stepped by offsets of 60.
         */
        private const val LIMIT = 200
        /**
         * Content type sent with every video wallpaper request.
         */
        private const val VIDEO_CONTENT_TYPE = "android_video"
    }

    /**
     * Formats outgoing Date values for the categories and stats queries with the same pattern Gson
     * uses for responses; Z writes a numeric zone offset such as +0000.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    // The system property wallcraft.api.url (ending in '/') replaces the address, e.g. with the
    // stand-in server in stubs/server.
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("wallcraft.api.url") ?: "https://api.lorvivia.com.cn/")
        .client(client)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
            )
        )
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(WallCraftService::class.java)

    /**
     * These four fields are read on every request, so changing them affects only later calls;
     * until set, the defaults are sent.
     */
    var lang: String = "en"
    var categoriesLang: String = "cn"
    var width: Int = 1080
    var height: Int = 1920

    /**
     * The alias list is converted to an array, or stays null; the call runs on OkHttp's dispatcher
     * and neither outcome is reported, so failed counts are lost silently.
     */
    fun addDoubleImagePopularity(imageId: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        api.addDoubleImagePopularity(imageId, age, personalizationAliases?.toTypedArray())
           .enqueue(object : Callback<Void> {
               override fun onResponse(call: Call<Void>, response: Response<Void>) {}
               override fun onFailure(call: Call<Void>, t: Throwable) {}
           })
    }

    fun addDynamicImagePopularity(imageId: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        api.addDynamicImagePopularity(imageId, age, personalizationAliases?.toTypedArray())
           .enqueue(object : Callback<Void> {
               override fun onResponse(call: Call<Void>, response: Response<Void>) {}
               override fun onFailure(call: Call<Void>, t: Throwable) {}
           })
    }

    /**
     * Unlike the other popularity calls, this one takes an Int id and sends the type inside an
     * ApiImagePopularityRequest body together with the parent screen.
     */
    fun addImagePopularity(imageId: Int, type: String, age: Int?, parentScreen: String, personalizationAliases: ArrayList<String>?) {
        api.addImagePopularity(imageId, age, personalizationAliases?.toTypedArray(), parentScreen, ApiImagePopularityRequest(type))
           .enqueue(object : Callback<Void> {
               override fun onResponse(call: Call<Void>, response: Response<Void>) {}
               override fun onFailure(call: Call<Void>, t: Throwable) {}
           })
    }

    fun addParallaxImagePopularity(imageId: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        api.addParallaxImagePopularity(imageId, age, personalizationAliases?.toTypedArray())
           .enqueue(object : Callback<Void> {
               override fun onResponse(call: Call<Void>, response: Response<Void>) {}
               override fun onFailure(call: Call<Void>, t: Throwable) {}
           })
    }

    fun addVideoWallpaperPopularity(imageId: Long, age: Int?, personalizationAliases: ArrayList<String>?) {
        api.addVideoWallpaperPopularity(imageId, age, personalizationAliases?.toTypedArray())
        .enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })
    }

    /**
     * Offset comes from the page index, not the caller: page 3 gives 180 while LIMIT asks for 200
     * rows; a null newTimeFrom is passed on as null instead of a formatted date.
     */
    fun categoriesAsync(newTimeFrom: Date?, page: Int, types: Array<String>): Deferred<ApiPaginatedListResponse<ApiCategory>> {
        return api.categories(width, height, categoriesLang, LIMIT, types, page * DAILY_PAGE, newTimeFrom?.let { dateFormat.format(it) })
    }

    /**
     * The offset is passed through unchanged and the page size is fixed at DAILY_PAGE.
     */
    fun getBestsellersImagesAsync(categoryId: Int, offset: Int, types: Array<String>, platform: String? = null) =
        api.imagesBestsellers(width, height, lang, DAILY_PAGE, types, offset, costVariant, getCheckableCategoryId(categoryId), platform)

    /**
     * Every filter is passed straight to the service in positional order; the special category ids
     * are replaced by null first.
     */
    fun getCategoryImagesAsync(
        category: Int,
        sort: String?,
        offset: Int,
        contentTypes: Array<String>,
        age: Int? = null,
        personalizationAliases: ArrayList<String>? = null,
        limit: Int = DAILY_PAGE,
        forAdultOnly: Boolean? = null,
        uploaderType: String? = null,
        userPseudoId: String? = null,
        platform: String? = null
    ) = api.images(
        width, height, lang, limit, contentTypes, offset, getCheckableCategoryId(category), sort,
        costVariant, age, personalizationAliases?.toTypedArray(), forAdultOnly, uploaderType, userPseudoId, platform
    )

    fun getDoubleImagesAsync(
        sort: String,
        offset: Int,
        age: Int? = null,
        ids: Array<Int>? = null,
        personalizationAliases: ArrayList<String>? = null,
        limit: Int = SNAP_PAGE
    ): Deferred<ApiDoubleImagesPaginatedListResponse> = api.doubleImages(
        width, height, lang, sort, offset, limit, costVariant, age, ids, personalizationAliases?.toTypedArray()
    )

    fun getDynamicWallpapersAsync(
        sort: String,
        offset: Int,
        age: Int? = null,
        personalizationAliases: ArrayList<String>? = null,
        types: Array<String>,
        limit: Int = DAILY_PAGE
    ): Deferred<ApiDynamicWallpapersPaginatedListResponse> = api.dynamicWallpapers(
        width, height, lang, sort, offset, limit, age, personalizationAliases?.toTypedArray(), types, costVariant
    )

    /**
     * Requests the given ids ordered by "position"; the limit can be overridden.
     */
    fun getFavoritesAsync(ids: List<Int>, offset: Int, types: Array<String>, limit: Int = DAILY_PAGE) =
        api.imagesByIds(width, height, lang, limit, types, offset, ids.toTypedArray(), costVariant, "position", null)

    /**
     * Same request as getFavoritesAsync but with the limit fixed at DAILY_PAGE.
     */
    fun getImagesByIdAsync(ids: List<Int>, offset: Int, types: Array<String>) =
        api.imagesByIds(width, height, lang, DAILY_PAGE, types, offset, ids.toTypedArray(), costVariant, "position", null)

    fun getParallaxImagesAsync(
        sort: String,
        offset: Int,
        age: Int? = null,
        ids: Array<Int>? = null,
        personalizationAliases: ArrayList<String>? = null,
        limit: Int = PARALLAX_PAGE
    ): Deferred<ApiParallaxWallpapersPaginatedListResponse> {
        // Picks the first bucket whose height covers the current screen height: up to the HD
        // height gives "hd", up to the FHD height "fhd", anything taller "uhd"; parallax requests
        // send this label instead of width, height and language.
        val resolution = when {
            height <= ApiResolutionStandard.HD.resolution.height -> "hd"
            height <= ApiResolutionStandard.FHD.resolution.height -> "fhd"
            else -> "uhd"
        }
        return api.parallaxImages(resolution, sort, offset, limit, age, ids, personalizationAliases?.toTypedArray(), costVariant)
    }

    /**
     * platform is given by name because it follows parameters of the service method left at their
     * defaults.
     */
    fun getRandomImagesAsync(categoryId: Int, shuffleKey: Int?, offset: Int, types: Array<String>, platform: String? = null) =
        api.imagesShuffle(width, height, lang, DAILY_PAGE, types, offset, getCheckableCategoryId(categoryId), costVariant, shuffleKey, platform = platform)

    fun getSearchAsync(query: String?, offset: Int, sort: String, types: Array<String>, personalizationAliases: ArrayList<String>? = null): Deferred<ApiPaginatedListResponse<ApiImage>> {
        // Throws a plain Throwable before any request is built, so callers catching only Exception
        // will not intercept it.
        if (query.isNullOrEmpty()) {
            throw Throwable("Query must be non-null and non-empty")
        }
        return api.imagesSearch(width, height, lang, DAILY_PAGE, types, offset, query, costVariant, sort, personalizationAliases?.toTypedArray())
    }

    /**
     * Uses LIMIT rather than DAILY_PAGE and the caller's sort instead of "position".
     */
    fun getSearchPopularAsync(ids: Array<Int>, offset: Int, sort: String, types: Array<String>) =
        api.imagesByIds(width, height, lang, LIMIT, types, offset, ids, costVariant, sort, null)

    /**
     * similarVariant is always null here, so that argument is always null.
     */
    fun getSimilarAsync(id: Int, offset: Int, contentTypes: Array<String>) =
        api.imagesSimilar(width, height, lang, DAILY_PAGE, contentTypes, offset, costVariant, id, similarVariant)

    /**
     * Unlike the double and parallax calls, ids is sent after the content type and alias array.
     */
    fun getVideoWallpapersAsync(
        sort: String,
        offset: Int,
        age: Int? = null,
        ids: Array<Int>? = null,
        personalizationAliases: ArrayList<String>? = null,
        limit: Int = SNAP_PAGE
    ) = api.videoWallpapers(
        width, height, lang, sort, offset, limit, age, VIDEO_CONTENT_TYPE, personalizationAliases?.toTypedArray(), ids, costVariant
    )

    // Special category ids (-1, -2, -15) are not sent to the server
    private fun getCheckableCategoryId(categoryId: Int?) = if (categoryId == null || categoryId == -1 || categoryId == -2 || categoryId == -15) null else categoryId

    /**
     * A fixed value recomputed by the getter on each access and attached to most requests.
     */
    val costVariant: String
        get() = "android_cost_1"

    /**
     * Always null.
     */
    val similarVariant: String?
        get() = null

    /**
     * The cost lookups send only the id and costVariant, with no size or language.
     */
    fun getDailyImageCostAsync(imageId: Long) = api.dailyImageCost(imageId, costVariant)
    fun getDoubleImageCostAsync(imageId: Long) = api.doubleImageCost(imageId, costVariant)
    fun getImageByIdAsync(id: Int, type: Array<String>, uploaderType: String? = null) = api.imageById(width, height, lang, type, costVariant, id, null, uploaderType)
    /**
     * Requires a non-null date, which is formatted with dateFormat before sending.
     */
    fun getImagesStatsAsync(newTimeFrom: Date) = api.getStats(width, height, dateFormat.format(newTimeFrom))
    /**
     * Paging here is by the last published id instead of an offset; null asks for the first page.
     */
    fun getNewImagesAsync(lastPublishedId: Long? = null) = api.newImages(width, height, lang, DAILY_PAGE, costVariant, lastPublishedId)
    fun getNewUploadedImagesCounter(firstPublishedId: Long) = api.getNewUploadedImagesCounter(firstPublishedId)
    fun getParallaxImageCostAsync(imageId: Long) = api.parallaxImageCost(imageId, costVariant)
    fun getParallaxStatsAsync(newTimeFrom: Date) = api.getParallaxStats(dateFormat.format(newTimeFrom))
    fun getVideoImageCostAsync(imageId: Long) = api.videoImageCost(imageId, costVariant)
    /**
     * Sends only size and language, with no paging or cost variant.
     */
    fun getWelcomeImagesAsync() = api.imagesWelcome(width, height, lang)
}
