/*
 * Declares the Retrofit endpoint contract the app uses to fetch wallpaper listings, read item
 * costs, report popularity and manage a signed-in user's favorites and history. Each method maps
 * one HTTP verb and relative path to a typed result, and Retrofit builds the implementation at
 * runtime. Most methods return Deferred, which Retrofit can only produce when a call adapter
 * factory supporting Deferred is registered; popularity reports instead return a plain Call that
 * stays idle until it is executed or enqueued. Relative paths without a leading slash resolve
 * against the base URL, so that base URL must end with a slash. Across every method, a null query
 * argument omits the parameter, and an array argument repeats its key once per element.
 */
package com.lorvivia.data.api

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Screen width, height and lang travel as plain query values on most catalog calls; parallax calls
 * send a resolution string instead, and the cost and stats calls carry neither.
 */
interface WallCraftService {

    /**
     * offset defaults to null and is then omitted, while sort is non-null and is always sent; ids
     * [3, 7] become "ids[]=3&ids[]=7".
     */
    @GET("images")
    fun imagesByIds(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("types[]") types: Array<String>?,
        @Query("offset") offset: Int? = null,
        @Query("ids[]") ids: Array<Int>?,
        @Query("cost_variant") costVariant: String? = null,
        @Query("sort") sort: String,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * This is the broadest listing call on the same path as imagesByIds. Its default-null filters
     * (cost_variant, age, for_adult_only, platform) are dropped from the URL unless the caller
     * sets them, while offset is required and always sent.
     */
    @GET("images")
    fun images(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("types[]") types: Array<String>?,
        @Query("offset") offset: Int,
        @Query("category_id") categoryId: Int?,
        @Query("sort") sort: String?,
        @Query("cost_variant") costVariant: String? = null,
        @Query("age") age: Int? = null,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?,
        @Query("for_adult_only") forAdultOnly: Boolean? = null,
        @Query("uploader_type") uploaderType: String?,
        @Query("user_pseudo_id") userPseudoId: String?,
        @Query("platform") platform: String? = null
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * encoded = true makes Retrofit insert query verbatim, so the caller must percent-encode it
     * first; "a b" passed raw would reach the URL unescaped.
     */
    @GET("images")
    fun imagesSearch(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("types[]") types: Array<String>?,
        @Query("offset") offset: Int,
        @Query(value = "query", encoded = true) query: String,
        @Query("cost_variant") costVariant: String? = null,
        @Query("sort") sort: String,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Sends one id under the array key "ids[]", so id 42 yields "ids[]=42"; the result is still a
     * paginated list that the caller must unwrap.
     */
    @GET("images")
    fun imageById(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("types[]") types: Array<String>?,
        @Query("cost_variant") costVariant: String? = null,
        @Query("ids[]") id: Int,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?,
        @Query("uploader_type") uploaderType: String?
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Listing served from the bestsellers sub-path, taking offset plus an optional category filter
     * and an optional platform.
     */
    @GET("images/bestsellers")
    fun imagesBestsellers(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("types[]") types: Array<String>?,
        @Query("offset") offset: Int,
        @Query("cost_variant") costVariant: String? = null,
        @Query("category_id") categoryId: Int?,
        @Query("platform") platform: String? = null
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Takes no offset or types; when lastPublishedId is null, last_published_id is left out of the
     * request.
     */
    @GET("images/new")
    fun newImages(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("cost_variant") costVariant: String? = null,
        @Query("last_published_id") lastPublishedId: Long? = null
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * first_published_id is a required Long and is always sent; the response is a count object
     * rather than a list.
     */
    @GET("images/new/published-count")
    fun getNewUploadedImagesCounter(
        @Query("first_published_id") firstPublishedId: Long
    ): Deferred<ApiNewPublishedCount>

    /**
     * image_id is required, and similar_variant is omitted whenever it is left at its null
     * default.
     */
    @GET("images/similar")
    fun imagesSimilar(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("types[]") types: Array<String>?,
        @Query("offset") offset: Int,
        @Query("cost_variant") costVariant: String? = null,
        @Query("image_id") imageId: Int,
        @Query("similar_variant") similarVariant: String? = null
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Takes only screen size and lang, with no paging or filters, so repeated calls send identical
     * URLs.
     */
    @GET("images/welcome-screen")
    fun imagesWelcome(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * for_adult_only defaults to false rather than null, so "for_adult_only=false" is always sent
     * here, whereas images omits the parameter unless it is set. shuffle_key is dropped when it is
     * null.
     */
    @GET("images/shuffle")
    fun imagesShuffle(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("types[]") types: Array<String>?,
        @Query("offset") offset: Int,
        @Query("category_id") categoryId: Int?,
        @Query("cost_variant") costVariant: String? = null,
        @Query("shuffle_key") shuffleKey: Int?,
        @Query("for_adult_only") forAdultOnly: Boolean = false,
        @Query("platform") platform: String? = null
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Popularity reports return a plain Call rather than Deferred. Nothing is sent until the
     * caller executes or enqueues it.
     */
    @POST("images/{id}/popularity")
    fun addImagePopularity(
        @Path("id") imageId: Int,
        @Query("age") age: Int?,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?,
        @Query("parent_screen") parentScreen: String,
        @Body body: ApiImagePopularityRequest
    ): Call<Void>

    /**
     * Takes a Long id and no body; the returned Call does nothing until it is executed or
     * enqueued.
     */
    @POST("parallax/{id}/popularity")
    fun addParallaxImagePopularity(
        @Path("id") imageId: Long,
        @Query("age") age: Int?,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?
    ): Call<Void>

    /**
     * Builds the same request shape as the parallax report, but against the live-images path.
     */
    @POST("live-images/{id}/popularity")
    fun addVideoWallpaperPopularity(
        @Path("id") imageId: Long,
        @Query("age") age: Int?,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?
    ): Call<Void>

    /**
     * Same Long-id, no-body report shape, sent to dynamic-images.
     */
    @POST("dynamic-images/{id}/popularity")
    fun addDynamicImagePopularity(
        @Path("id") imageId: Long,
        @Query("age") age: Int?,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?
    ): Call<Void>

    /**
     * Same Long-id, no-body report shape, sent to double-images.
     */
    @POST("double-images/{id}/popularity")
    fun addDoubleImagePopularity(
        @Path("id") imageId: Long,
        @Query("age") age: Int?,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?
    ): Call<Void>

    /**
     * new_time_from is passed through as a caller-formatted string and is omitted when it is null.
     */
    @GET("categories")
    fun categories(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("types[]") types: Array<String>?,
        @Query("offset") offset: Int,
        @Query("new_time_from") newTimeFrom: String?
    ): Deferred<ApiPaginatedListResponse<ApiCategory>>

    /**
     * The Authorization header value is sent exactly as given, so any scheme prefix must already
     * be part of token.
     */
    @GET("user/images")
    fun userImages(
        @Header("Authorization") token: String,
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Returns the raw ResponseBody; OkHttp bodies hold a connection resource until they are read
     * or closed.
     */
    @POST("user/favorites/images/{image_id}")
    fun addToFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Same raw-body add call as addToFavorites, aimed at the live-images favorites path.
     */
    @POST("user/favorites/live-images/{image_id}")
    fun addToVideoFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Same raw-body add call, aimed at the parallax-images favorites path.
     */
    @POST("user/favorites/parallax-images/{image_id}")
    fun addToParallaxFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Same raw-body add call, aimed at the double-images favorites path.
     */
    @POST("user/favorites/double-images/{image_id}")
    fun addToDoubleFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Records a single image id under the history path and returns the raw body.
     */
    @POST("user/history/images/{image_id}")
    fun addToHistory(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Here limit may be null and is then omitted, unlike doubleFavorites, where limit is a
     * required Int.
     */
    @GET("user/favorites/images")
    fun favorites(
        @Header("Authorization") token: String,
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Decodes into a dedicated double-image page type instead of the generic paginated list.
     */
    @GET("user/favorites/double-images")
    fun doubleFavorites(
        @Header("Authorization") token: String,
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiDoubleImagesPaginatedListResponse>

    /**
     * content_type is required, and the limit parameter comes before offset in this signature, so
     * positional callers must keep that order.
     */
    @GET("user/favorites/live-images")
    fun videoFavorites(
        @Header("Authorization") token: String,
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("content_type") contentType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiVideoWallpapersPaginatedListResponse>

    /**
     * Sizes results by a resolution string rather than by screen width and height.
     */
    @GET("user/favorites/parallax-images")
    fun parallaxFavorites(
        @Header("Authorization") token: String,
        @Query("resolution") size: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiParallaxWallpapersPaginatedListResponse>

    /**
     * Pages through the user's history, using the same parameter shape as favorites.
     */
    @GET("user/history/images")
    fun history(
        @Header("Authorization") token: String,
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiPaginatedListResponse<ApiImage>>

    /**
     * Sends DELETE on the whole history path with no id, so nothing selects individual entries.
     */
    @DELETE("user/history")
    fun clearHistory(
        @Header("Authorization") token: String
    ): Deferred<ResponseBody>

    /**
     * Reads the favorite ids into the same ApiImagesIds type that the import calls send back.
     */
    @GET("user/favorites-ids")
    fun favoritesIds(
        @Header("Authorization") token: String
    ): Deferred<ApiImagesIds>

    /**
     * POSTs an ApiImagesIds body to the same path that favoritesIds reads from.
     */
    @POST("user/favorites-ids")
    fun importFavoritesIds(
        @Header("Authorization") token: String,
        @Body ids: ApiImagesIds
    ): Deferred<ResponseBody>

    /**
     * Sends an ApiImagesIds body to history-ids; no matching read call exists in this interface.
     */
    @POST("user/history-ids")
    fun importHistoryIds(
        @Header("Authorization") token: String,
        @Body ids: ApiImagesIds
    ): Deferred<ResponseBody>

    /**
     * Each delete mirrors the add call for the same content kind: same path, but DELETE instead of
     * POST.
     */
    @DELETE("user/favorites/images/{image_id}")
    fun deleteFromFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Removes a double image from favorites using an Int path id.
     */
    @DELETE("user/favorites/double-images/{image_id}")
    fun deleteFromDoubleFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Removes a live image from favorites using an Int path id.
     */
    @DELETE("user/favorites/live-images/{image_id}")
    fun deleteFromVideoFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * Removes a parallax image from favorites using an Int path id.
     */
    @DELETE("user/favorites/parallax-images/{image_id}")
    fun deleteFromParallaxFavorites(
        @Header("Authorization") token: String,
        @Path("image_id") imageId: Int
    ): Deferred<ResponseBody>

    /**
     * content_type is required, while ids defaults to null, so the id filter is only applied when
     * ids are passed.
     */
    @GET("live-images")
    fun videoWallpapers(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("sort") sort: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("age") age: Int? = null,
        @Query("content_type") contentType: String,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?,
        @Query("ids[]") ids: Array<Int>? = null,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiVideoWallpapersPaginatedListResponse>

    /**
     * The id is a Long path segment; cost_variant is omitted when it is null.
     */
    @GET("live-images/{id}/cost")
    fun videoImageCost(
        @Path("id") videoImageId: Long,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiLiveImageCost>

    /**
     * types is a non-null array, yet an empty array still adds no types[] parameter at all.
     */
    @GET("dynamic-images")
    fun dynamicWallpapers(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("sort") sort: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("age") age: Int? = null,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?,
        @Query("types[]") types: Array<String>,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiDynamicWallpapersPaginatedListResponse>

    /**
     * Fetches the cost of the dynamic image at this id, under the dynamic-images path.
     */
    @GET("dynamic-images/{id}/cost")
    fun dailyImageCost(
        @Path("id") dailyImageId: Long,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiDailyImageCost>

    /**
     * Same optional ids and age filters as videoWallpapers, minus content_type.
     */
    @GET("double-images")
    fun doubleImages(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("lang") lang: String,
        @Query("sort") sort: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("cost_variant") costVariant: String? = null,
        @Query("age") age: Int? = null,
        @Query("ids[]") ids: Array<Int>? = null,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?
    ): Deferred<ApiDoubleImagesPaginatedListResponse>

    /**
     * Fetches the cost of the double image at this id.
     */
    @GET("double-images/{id}/cost")
    fun doubleImageCost(
        @Path("id") doubleImageId: Long,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiDoubleImageCost>

    /**
     * sort is required here, unlike the other typed listings where it may be null.
     */
    @GET("parallax-images")
    fun parallaxImages(
        @Query("resolution") size: String,
        @Query("sort") sort: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("age") age: Int? = null,
        @Query("ids[]") ids: Array<Int>? = null,
        @Query("welcome_aliases[]") welcomeAliases: Array<String>?,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiParallaxWallpapersPaginatedListResponse>

    /**
     * The path begins with the singular "parallax-image", unlike the plural prefix used by the
     * parallax listing.
     */
    @GET("parallax-image/{id}/cost")
    fun parallaxImageCost(
        @Path("id") costId: Long,
        @Query("cost_variant") costVariant: String? = null
    ): Deferred<ApiParallaxImageCost>

    /**
     * new_time_from is required here, so the caller always supplies the string.
     */
    @GET("wallpapers/stats/new")
    fun getStats(
        @Query("screen[width]") screenWidth: Int,
        @Query("screen[height]") screenHeight: Int,
        @Query("new_time_from") newTimeFrom: String
    ): Deferred<ApiStats>

    /**
     * Takes only new_time_from, with no screen size, and decodes into a parallax-specific stats
     * type.
     */
    @GET("parallax-images/stats/new")
    fun getParallaxStats(
        @Query("new_time_from") newTimeFrom: String
    ): Deferred<ApiParallaxStats>
}
