/*
 * Collects pages of video wallpapers from paginated API responses. Assigning data stores the
 * server total in count and skips ids already held. It converts the remaining wallpapers with
 * fromApi and appends them to items. Observers are posted only the new batch, while items keeps
 * the full list for get, getById and needLoadMore. clear resets both before reloading.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.data.api.ApiImageType
import com.lorvivia.data.api.ApiImageVariation
import com.lorvivia.data.api.ApiVideoWallpaper
import com.lorvivia.data.api.ApiVideoWallpapersPaginatedListResponse
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.ImageVariation
import com.lorvivia.domian.Resolution
import com.lorvivia.domian.VideoWallpaper

class VideoWallpapersLiveData: LiveData<List<VideoWallpaper?>>() {
    var count = 0
    var items: ArrayList<VideoWallpaper?> = arrayListOf()

    private fun addImages(data: List<VideoWallpaper?>) {
        items.addAll(data)
        // An empty batch still posts an empty list, so observers learn that the page added
        // nothing.
        if (data.isEmpty()) {
            postValue(listOf())
        } else {
            postValue(data)
        }
    }

    fun clear() {
        count = 0
        items.clear()
        // trimToSize frees the spare capacity left after clearing.
        items.trimToSize()
    }

    private fun containsWallpaper(apiImage: ApiVideoWallpaper): Boolean {
        return if (items.isNotEmpty()) {
            items.any {
                it?.id == apiImage.id
            }
        } else {
            false
        }
    }

    /**
     * Throws IndexOutOfBoundsException for indexes outside 0 until currentSize.
     */
    operator fun get(index: Int): VideoWallpaper? {
        return items[index]
    }

    fun getById(id: Long): VideoWallpaper? {
        return items.find { wallpaper ->
            wallpaper?.id == id
        }
    }

    val currentSize
        get() = items.size

    /**
     * Example: count 50 with 20 items gives true. Once 50 are held it turns false.
     */
    val needLoadMore
        get() = currentSize < count

    internal var data = ApiVideoWallpapersPaginatedListResponse()
        set(value) {
            field = value
            // Every page replaces count with its own total.
            count = value.count
            val newImages = arrayListOf<ApiVideoWallpaper>()
            value.items.forEach {
                // The check is only against items already held, so duplicates inside one response
                // are both added.
                if (!containsWallpaper(it)) {
                    newImages.add(it)
                }
            }

            addImages(fromApi(newImages))
        }

    private companion object {
        private fun toImageType(apiImageType: ApiImageType): ImageType {
            // The when has no else branch, so adding an ApiImageType constant requires a matching
            // branch here before this compiles.
            return when (apiImageType) {
                ApiImageType.PREVIEW -> ImageType.PREVIEW
                ApiImageType.ORIGINAL -> ImageType.ORIGINAL
                ApiImageType.LANDSCAPE -> ImageType.LANDSCAPE
                ApiImageType.PORTRAIT -> ImageType.PORTRAIT
            }
        }

        private fun toImageVariations(apiVariationMap: Map<ApiImageType, ApiImageVariation>): Map<ImageType, ImageVariation> {
            val variations = mutableMapOf<ImageType, ImageVariation>()
            // Each API key maps to a distinct ImageType, so entries never overwrite each other and
            // the result has as many entries as the input.
            for ((apiEntry, value) in apiVariationMap) {
                variations[toImageType(apiEntry)] = ImageVariation(
                    url = value.url,
                    resolution = Resolution(
                        width = value.resolution.width,
                        height = value.resolution.height
                    ),
                    value.size
                )
            }

            return variations
        }

        /**
         * The result has one entry per input, in the same order. A wallpaper with videoVariations
         * is converted with both its video and image maps.
         */
        fun fromApi(apiList: List<ApiVideoWallpaper>) = apiList.map { wallpaper ->
            //если список videoVariations пустой, вместо воллпейпера в список попадёт null
            if (wallpaper.videoVariations.isEmpty()) {
                null
            } else {
                VideoWallpaper(
                    id = wallpaper.id,
                    videoVariations = toImageVariations(wallpaper.videoVariations),
                    imageVariations = toImageVariations(wallpaper.imageVariations),
                    cost = wallpaper.cost,
                    minCostEndsAt = wallpaper.min_cost_ends_at
                )
            }
        }
    }
}
