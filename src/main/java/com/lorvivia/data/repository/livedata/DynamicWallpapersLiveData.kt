/*
 * Accumulates dynamic wallpapers from paginated API responses. Setting data stores the server
 * total, drops wallpapers whose id is already held, converts the rest to domain objects, appends
 * them and posts only that new batch. The held list then serves index and id lookups, needLoadMore
 * reports whether the total exceeds what is held, and clear resets it for a new query.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.data.api.ApiDynamicImage
import com.lorvivia.data.api.ApiDynamicType
import com.lorvivia.data.api.ApiDynamicWallpaper
import com.lorvivia.data.api.ApiDynamicWallpapersPaginatedListResponse
import com.lorvivia.domian.DynamicImage
import com.lorvivia.domian.DynamicType
import com.lorvivia.domian.DynamicWallpaper
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.ImageVariation
import com.lorvivia.domian.Resolution

class DynamicWallpapersLiveData : LiveData<List<DynamicWallpaper>>() {
    var count: Int = 0
    private var list = ArrayList<DynamicWallpaper>()
    internal var data: ApiDynamicWallpapersPaginatedListResponse = ApiDynamicWallpapersPaginatedListResponse()
        set(value) {
            field = value
            count = value.count
            val wallpapers = value.items.filter {
                !containsWallpaper(it)
            }
            // Only wallpapers not seen before are posted, so a repeated page posts an empty list.
            addImages(fromApi(wallpapers))
        }

    fun addImages(data: List<DynamicWallpaper>) {
        list.addAll(data)
        if (data.isEmpty()) postValue(emptyList())
        else postValue(data)
    }

    fun clear() {
        count = 0
        list.clear()
        list.trimToSize()
    }

    private fun containsWallpaper(apiImage: ApiDynamicWallpaper): Boolean {
        if (!list.isEmpty()) {
            list.forEach { wallpaper ->
                if (wallpaper.id == apiImage.id) return true
            }
        }
        return false
    }

    /**
     * Indexes the accumulated list and throws outside 0 until currentSize.
     */
    operator fun get(index: Int) = list[index]

    fun getById(id: Long): DynamicWallpaper? {
        // Returns the first held wallpaper with this id, or null.
        return list.firstOrNull { it.id == id }
    }

    val currentSize: Int
        get() = list.size
    val needLoadMore: Boolean
        get() = currentSize < count

    companion object {

        /**
         * The exhaustive when means a new API type will not compile until it is mapped here.
         */
        private fun toDynamicType(apiDynamicType: ApiDynamicType) = when (apiDynamicType) {
            ApiDynamicType.CHANGE_PER_HOUR -> DynamicType.CHANGE_PER_HOUR
        }

        /**
         * previewSmall becomes the PREVIEW variation and adapted becomes PORTRAIT. Images are
         * ordered by hour, so hours 13, 2, 7 become 2, 7, 13.
         */
        private fun convert(apiList: List<ApiDynamicImage>) = apiList
                .map {
                    DynamicImage(it.id, it.hour, mapOf(
                            ImageType.PREVIEW to ImageVariation(it.previewSmall.url,
                                    Resolution(it.previewSmall.resolution.width, it.previewSmall.resolution.height), it.previewSmall.size),
                            ImageType.PORTRAIT to ImageVariation(it.adapted.url, Resolution(it.adapted.resolution.width, it.adapted.resolution.height),
                                    it.adapted.size)))
                }
                .sortedBy { it.hour }


        fun fromApi(apiList: List<ApiDynamicWallpaper>) = apiList.map {
            DynamicWallpaper(it.id, toDynamicType(it.type), convert(it.images), it.cost, it.min_cost_ends_at)
        }
    }
}
