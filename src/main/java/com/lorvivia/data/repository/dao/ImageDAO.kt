/*
 * Reads and writes the image records kept in the local Realm database: image metadata, size
 * variations, download tasks, favourites of four kinds and unlock records. Read methods start from
 * `defaultQuery` and return plain values, domain objects or id pages. Paged lists sort their
 * table, then pass the results through `slicePage` and keep only the ids. Writes run inside
 * `transactAsync` or `transact` blocks, using the Realm those blocks supply.
 */
package com.lorvivia.data.repository.dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.query
import com.lorvivia.data.transact
import com.lorvivia.data.transactAsync
import com.lorvivia.data.db.model.DbFavoriteDoubleImage
import com.lorvivia.data.db.model.DbFavoriteImage
import com.lorvivia.data.db.model.DbFavoriteParallaxImage
import com.lorvivia.data.db.model.DbFavoriteVideoImage
import com.lorvivia.data.db.model.DbImage
import com.lorvivia.data.db.model.DbImageVariation
import com.lorvivia.data.db.model.DbTask
import com.lorvivia.data.db.model.DbUnlockedDoubleImage
import com.lorvivia.data.db.model.DbUnlockedImage
import com.lorvivia.data.db.model.DbUnlockedParallaxImage
import com.lorvivia.domian.DoubleImage
import com.lorvivia.domian.DownloadType
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageCost
import com.lorvivia.domian.ImageInfo
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Resolution
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

@Suppress("MoveLambdaOutsideParentheses", "MemberVisibilityCanBePrivate", "FunctionName")
object ImageDAO {

    /**
     * Shared Gson instance that `getImageColors` uses to parse each stored colour string.
     */
    val gson = Gson()

    // Returns the total count together with one page of results starting at offset.
    fun <T> slicePage(objects: RealmResults<T>, offset: Int, page: Int = 60): Pair<Int, List<T>> {
        // Covers an offset at or past the end, including an empty result set, by returning the
        // total with an empty page.
        if (offset >= objects.size) {
            return objects.size to listOf()
        }

        val maxOffset = page + offset
        return objects.size to objects.slice(offset until if (maxOffset > objects.size) objects.size else maxOffset)
    }

    fun addToFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.insertOrUpdate(DbFavoriteImage(id))
    }

    /**
     * Newest double-image favourites first, ten per page; returns the total count and the ids on
     * the page.
     */
    fun getDoubleFavorites(offset: Int) = defaultQuery(DbFavoriteDoubleImage::class.java)
            .sort("createdAt", Sort.DESCENDING)
            .findAll()
            .let { slicePage(it, offset, 10) }
            .let { it.first to it.second.map { it.id } }

    /**
     * Only tasks whose downloadType is the IMAGE ordinal are kept, newest task id first, in pages
     * of 60. Each task is mapped to its imageId.
     */
    fun getDownloadedImages(offset: Int) = defaultQuery(DbTask::class.java)
            .sort("id", Sort.DESCENDING)
            .`in`("downloadType", arrayOf(DownloadType.IMAGE.ordinal))
            .findAll()
            .let { slicePage(it, offset) }
            .let { it.first to it.second.map { it.imageId } }

    /**
     * Same paging as the other favourite lists, but the caller sets the page size, which defaults
     * to 60.
     */
    fun getFavorites(offset: Int, limit: Int = 60) = defaultQuery(DbFavoriteImage::class.java)
            .sort("createdAt", Sort.DESCENDING)
            .findAll()
            .let { slicePage(it, offset, limit) }
            .let { it.first to it.second.map { it.id } }


    /**
     * Returns null when no image has this id. Otherwise each stored colour string is parsed as a
     * JSON array of ints.
     */
    fun getImageColors(id: Int) = defaultQuery(DbImage::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.colors
            ?.map {
                // The anonymous TypeToken carries the `List<Int>` element type, so Gson can build
                // the list of ints.
                gson.fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type)
            }


    /**
     * Bundles the stored cost and the time the minimum cost ends into an `ImageCost`; null when
     * the image is unknown.
     */
    fun getImageCost(id: Int) = defaultQuery(DbImage::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { ImageCost(id, it.cost, it.minCostEndsAt) }

    /**
     * Copies metadata from the stored image into an `ImageInfo`. Null nft_links stay null, while
     * null tags become an empty list.
     */
    fun getImageInfo(id: Int) = defaultQuery(DbImage::class.java).equalTo("id", id)
            .findFirst()
            ?.let {
                ImageInfo(
                    id,
                    it.description,
                    it.author,
                    it.license,
                    it.source,
                    it.downloads,
                    it.user_id,
                    it.nft_links?.toList(),
                    it.favorites,
                    it.tags.orEmpty().toList()
                )
            }

    /**
     * Copies the stored theme colours into a plain list, or returns null if the image or its
     * colours are missing.
     */
    fun getImageThemeColor(id: Int) = defaultQuery(DbImage::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.theme_color
            ?.toList()

    /**
     * Parallax favourites are paged 60 at a time, unlike the double and video lists, which use 10.
     */
    fun getParallaxFavorites(offset: Int) = defaultQuery(DbFavoriteParallaxImage::class.java)
            .sort("createdAt", Sort.DESCENDING)
            .findAll()
            .let { slicePage(it, offset, 60) }
            .let { it.first to it.second.map { it.id } }

    /**
     * Builds a task from the first DbTask whose imageId matches.
     */
    fun getTask(id: Int) = defaultQuery(DbTask::class.java)
            .equalTo("imageId", id)
            .findFirst()
            ?.let { TaskDAO.makeTask(it) }

    /**
     * Newest video favourites first, ten per page.
     */
    fun getVideoFavorites(offset: Int) = defaultQuery(DbFavoriteVideoImage::class.java)
            .sort("createdAt", Sort.DESCENDING)
            .findAll()
            .let { slicePage(it, offset, 10) }
            .let { it.first to it.second.map { it.id } }

    /**
     * Picks an analytics label from the stored image.
     */
    fun getWallpaperAnalyticsType(imageId: Int): String {
        val image = defaultQuery(DbImage::class.java).equalTo("id", imageId)
            .findFirst()
        // Branch order matters: a text-generated image reports "nn_vanilla_sky" even when its type
        // is 2. An image id that is not found reports "open".
        return when {
            image?.uploader_type == "gen_image_from_text" -> "nn_vanilla_sky"
            image != null && image.type == 2 -> "exclusive"
            else -> "open"
        }
    }

    /**
     * Counts every task for the image, whatever its status, action or download type.
     */
    fun imageDownloaded(id: Int) = defaultQuery(DbTask::class.java).equalTo("imageId", id).findAll().size

    /**
     * Returns null when no variation exists for this id and type. The download count, favourite
     * count and nft_links are copied from `getImageInfo` only when both lookups succeed.
     */
    fun imageFrom(id: Int, imageType: ImageType): Image? {
        val image = variation(id, imageType)?.let { Image(id, it.url, imageType) }
        val imageInfo = getImageInfo(id)
        imageInfo?.let {
            image?.downloadsCount = it.downloads
            image?.favoritesCount = it.favorites
            image?.nft_links = it.nft_links
        }
        return image
    }

    /**
     * Looks at pending (status 0) tasks of the DOUBLE_IMAGE download type for this image. It is
     * true only when there are exactly two such tasks.
     */
    fun isDoubleLoading(doubleImage: DoubleImage) = defaultQuery(DbTask::class.java)
            .equalTo("imageId", doubleImage.imageId)
            .equalTo("downloadType", DownloadType.DOUBLE_IMAGE.ordinal)
            .equalTo("status", 0)
            .findAll()
            .let { it.toList().isNotEmpty() && it.toList().size == 2 }

    /**
     * Unlock and favourite checks succeed when a row with the id exists. Double and parallax
     * unlocks use Long ids.
     */
    fun isDoubleUnlocked(id: Long) = defaultQuery(DbUnlockedDoubleImage::class.java).equalTo("id", id).findFirst() != null

    fun isFavorite(id: Int) = defaultQuery(DbFavoriteImage::class.java).equalTo("id", id).findFirst() != null

    fun isFavoriteDouble(id: Int) = defaultQuery(DbFavoriteDoubleImage::class.java).equalTo("id", id).findFirst() != null

    fun isFavoriteParallax(id: Int) = defaultQuery(DbFavoriteParallaxImage::class.java).equalTo("id", id).findFirst() != null

    fun isFavoriteVideo(id: Int) = defaultQuery(DbFavoriteVideoImage::class.java).equalTo("id", id).findFirst() != null

    /**
     * A missing image counts as not adult-only, because of the `== true` comparison.
     */
    fun isForAdult(id: Int) = defaultQuery(DbImage::class.java).equalTo("id", id).findFirst()?.let { it.for_adult_only } == true

    /**
     * Matches pending tasks with action 1. `apply` returns the query itself, so the type filter,
     * added only when imageType is given, still applies to `findFirst`.
     */
    fun isLoading(id: Int, imageType: ImageType? = null) = defaultQuery(DbTask::class.java).equalTo("imageId", id)
            .equalTo("action", 1).equalTo("status", 0).apply {
            if (imageType != null) equalTo("type", imageType.ordinal)
    }.findFirst() != null

    /**
     * Same as `isLoading`, but it matches pending tasks whose action is 0.
     */
    fun isLoadingActionDownload(id: Int, imageType: ImageType? = null) = defaultQuery(DbTask::class.java).equalTo("imageId", id)
        .equalTo("action", 0).equalTo("status", 0).apply {
            if (imageType != null) equalTo("type", imageType.ordinal)
    }.findFirst() != null

    fun isParallaxUnlocked(id: Long) = defaultQuery(DbUnlockedParallaxImage::class.java).equalTo("id", id).findFirst() != null

    /**
     * A missing image gives a null type, which does not equal 2, so the result is false.
     */
    fun isPrivate(id: Int) = defaultQuery(DbImage::class.java).equalTo("id", id).findFirst()?.type == 2

    fun isUnlocked(id: Int) = defaultQuery(DbUnlockedImage::class.java).equalTo("id", id).findFirst() != null

    /**
     * True only for an image that exists and has the text-generation uploader type.
     */
    fun isVanillaSky(id: Int) = defaultQuery(DbImage::class.java).equalTo("id", id).findFirst()?.let {
        it.uploader_type == "gen_image_from_text"
    } == true

    /**
     * Variation rows are keyed by "<id>_<stringName>". For example, id 42 becomes "42_" followed
     * by that image type's stringName.
     */
    internal fun variation(id: Int, imageType: ImageType) = defaultQuery(DbImageVariation::class.java)
            .equalTo("id", "${id}_${imageType.stringName}")
            .findFirst()

    /**
     * Null when the variation or its resolution is absent.
     */
    fun variationResolution(id: Int, imageType: ImageType) = variation(id, imageType)?.resolution?.let {
        Resolution(it.width, it.height)
    }

    /**
     * Returns 0 when the variation is missing, so a missing size cannot be told apart from zero.
     */
    fun variationSize(id: Int, imageType: ImageType) = variation(id, imageType)?.size ?: 0L

    /**
     * Same write as the id-based overload, taking the id from the Image.
     */
    fun addToFavoritesAsync(image: Image) = transactAsync(Unit) {
        it.insertOrUpdate(DbFavoriteImage(image.id))
    }

    fun addDoubleToFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.insertOrUpdate(DbFavoriteDoubleImage(id))
    }

    fun addParallaxToFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.insertOrUpdate(DbFavoriteParallaxImage(id))
    }

    fun addVideoToFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.insertOrUpdate(DbFavoriteVideoImage(id))
    }

    /**
     * First sets the history counter's totalCount to 0 and saves it back. Then it deletes every
     * index row matched by the history query.
     */
    fun clearHistoryCacheAsync() = transactAsync(Unit) {
        ImageQueryDAO.processCounterQuery(it, ImageQuery.history()).findFirst()?.let { counter ->
            counter.totalCount = 0
            it.insertOrUpdate(counter)
        }

        ImageQueryDAO.processImageIndexQuery(Realm.getDefaultInstance(), ImageQuery.history())
            .findAll()
            .deleteAllFromRealm()
    }

    /**
     * Only the first matching row is deleted. The remove methods for plain, parallax and video
     * favourites below follow the same pattern.
     */
    fun removeDoubleFromFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.query(DbFavoriteDoubleImage::class.java)
                .equalTo("id", id)
                .findAll()
                .deleteFirstFromRealm()
    }

    fun removeFromFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.query(DbFavoriteImage::class.java)
                .equalTo("id", id)
                .findAll()
                .deleteFirstFromRealm()
    }

    fun removeParallaxFromFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.query(DbFavoriteParallaxImage::class.java)
                .equalTo("id", id)
                .findAll()
                .deleteFirstFromRealm()
    }

    fun removeVideoFromFavoritesAsync(id: Int) = transactAsync(Unit) {
        it.query(DbFavoriteVideoImage::class.java)
                .equalTo("id", id)
                .findAll()
                .deleteFirstFromRealm()
    }

    /**
     * Does nothing when the image is missing. The cost is set on the object fetched inside this
     * transaction.
     */
    fun saveCostAsync(id: Int, cost: Int) = transactAsync(Unit) { realm ->
        realm.where(DbImage::class.java).equalTo("id", id).findFirst()?.let {
            it.cost = cost
        }
    }

    /**
     * Records the unlock and the transaction id through `transact`. `unlockAsync` writes the same
     * row through `transactAsync`.
     */
    fun unlock(id: Int, transactionId: String) {
        transact { it.insertOrUpdate(DbUnlockedImage(id, transactionId)) }
    }

    fun unlockAsync(id: Int, transactionId: String) = transactAsync(Unit) {
        it.insertOrUpdate(DbUnlockedImage(id, transactionId))
    }

    /**
     * Same unlock record as `unlock`, written for a double image with a Long id.
     */
    fun unlockDouble(id: Long, transactionId: String) {
        transact {
            it.insertOrUpdate(DbUnlockedDoubleImage(id, transactionId))
        }
    }

    /**
     * Same unlock record as `unlockDouble`, written for a parallax image.
     */
    fun unlockParallax(id: Long, transactionId: String) {
        transact {
            it.insertOrUpdate(DbUnlockedParallaxImage(id, transactionId))
        }
    }

}
