/*
 * Collects pages of parallax wallpapers from paginated API responses. Assigning data stores the
 * server total in count and drops wallpapers whose id is already in items. It converts the rest
 * with fromApi and appends them. Observers are posted only the newly added batch, while items
 * holds everything for get, getById and needLoadMore. clear resets count and items before a fresh
 * load.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.data.api.ApiParallaxWallpaper
import com.lorvivia.data.api.ApiParallaxWallpapersPaginatedListResponse
import com.lorvivia.domian.Layer
import com.lorvivia.domian.ParallaxImage
import com.lorvivia.domian.ParallaxWallpaper
import com.lorvivia.domian.ParallaxWallpaperVariations

class ParallaxWallpapersLiveData : LiveData<List<ParallaxWallpaper?>>() {
    var count = 0
    var items: ArrayList<ParallaxWallpaper?> = arrayListOf()

    private fun addImages(data: List<ParallaxWallpaper?>) {
        items.addAll(data)
        // An empty batch still produces a post, so observers are notified even when a page added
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
        // trimToSize releases the backing array's spare capacity after the list is emptied.
        items.trimToSize()
    }

    private fun containsWallpaper(apiImage: ApiParallaxWallpaper): Boolean {
        return if (items.isNotEmpty()) {
            items.any {
                it?.id == apiImage.id
            }
        } else {
            false
        }
    }

    /**
     * Plain ArrayList indexing, so an index outside 0 until currentSize throws
     * IndexOutOfBoundsException.
     */
    operator fun get(index: Int): ParallaxWallpaper? {
        return items[index]
    }

    fun getById(id: Long): ParallaxWallpaper? {
        return items.find { wallpaper ->
            wallpaper?.id == id
        }
    }

    val currentSize
        get() = items.size

    /**
     * Example: with count 120 and 40 items held, this is true, and it stays true until items
     * reaches 120.
     */
    val needLoadMore
        get() = currentSize < count

    internal var data = ApiParallaxWallpapersPaginatedListResponse()
        set(value) {
            field = value
            // Each page overwrites count, so the most recent response's total wins.
            count = value.count
            val newImages = arrayListOf<ApiParallaxWallpaper>()
            value.items.forEach {
                // Only ids already in items are filtered, so two entries with the same id in one
                // response both get through.
                if (!containsWallpaper(it)) {
                    newImages.add(it)
                }
            }

            addImages(fromApi(newImages))
        }

    private companion object {
        /**
         * Copies each full layer's non-null mask onto the preview layer at the same index,
         * changing those preview Layer objects in place. fullLayers needs at least as many entries
         * as previewLayers. For example, 3 preview layers and 2 full layers throw at index 2.
         */
        private fun applyLayerMasks(
            previewLayers: List<Layer>, fullLayers: List<Layer>
        ): List<Layer> {
            val layersWithMasks = mutableListOf<Layer>()
            previewLayers.forEachIndexed { index, layer ->
                fullLayers[index].mask?.let { layer.mask = it }
                layersWithMasks.add(layer)
            }

            return layersWithMasks
        }

        /**
         * The output keeps each input's position. Both variations get the wallpaper's id as
         * imageId, and the preview layers carry masks taken from the full variation.
         */
        fun fromApi(apiList: List<ApiParallaxWallpaper>) = apiList.map { wallpaper ->
            //если variations отсутствуют, вместо воллпейпера в список попадёт null
            wallpaper.variations?.let { variations ->
                ParallaxWallpaper(
                    id = wallpaper.id,
                    craftId = wallpaper.craftId,
                    downloads = wallpaper.downloads,
                    license = wallpaper.license,
                    tags = wallpaper.tags,
                    cost = wallpaper.cost,
                    minCostEndsAt = wallpaper.minCostEndsAt,
                    variations = ParallaxWallpaperVariations(
                        preview = variations.preview.copy(
                            imageId = wallpaper.id,
                            layers = applyLayerMasks(
                                variations.preview.layers,
                                variations.full.layers
                            )
                        ),
                        full = variations.full.copy(imageId = wallpaper.id)
                    )
                )
            }
        }
    }
}
