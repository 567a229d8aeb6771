/*
 * Accumulates pages of double images from paginated API responses. Assigning data records the
 * server total and keeps the raw items for later lookup. It converts only items whose id is not
 * yet held into domain images for the constructor's type, appends them, and posts just that new
 * batch, not the whole list. needLoadMore compares held images to the total, and clear resets
 * everything before a new query.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.data.api.ApiDoubleImage
import com.lorvivia.data.api.ApiDoubleImagesPaginatedListResponse
import com.lorvivia.data.api.ApiImageType
import com.lorvivia.data.api.ApiImageVariation
import com.lorvivia.domian.DoubleImage
import com.lorvivia.domian.DoubleImageVariation
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Resolution

class DoubleImageListLiveData(private val imageType: ImageType) : LiveData<List<DoubleImage?>>() {
    var count: Int = 0
    internal var list = ArrayList<DoubleImage?>()
    private var apiImages = ArrayList<ApiDoubleImage>()
    internal var data: ApiDoubleImagesPaginatedListResponse =
            ApiDoubleImagesPaginatedListResponse()
        set(value) {
            field = value
            count = value.count
            // Every non-null item is kept, including ids already held, so getImage can rebuild any
            // image seen so far.
            value.items.filterNotNullTo(apiImages)
            // Ids already held are skipped, so a repeated page adds nothing to list.
            val images = value.items.filter {
                !containsImage(it)
            }
            addImages(fromApi(images, imageType))
        }

    fun addImages(data: List<DoubleImage?>) {
        list.addAll(data)
        // An empty batch still posts, so observers learn that a page arrived with nothing new.
        if (data.isEmpty()) postValue(emptyList())
        else postValue(data)
    }

    fun clear() {
        count = 0
        list.clear()
        list.trimToSize()
        apiImages.clear()
        apiImages.trimToSize()
    }

    private fun containsImage(apiImage: ApiDoubleImage): Boolean {
        if (!list.isEmpty()) {
            // Linear scan per item, so each page costs held size times page size comparisons. Null
            // entries never match.
            list.forEach { image ->
                if (image?.imageId == apiImage.id) return true
            }
        }
        return false
    }

    /**
     * The imageType parameter shadows the constructor's. first() throws if no stored item has this
     * id, and getValue throws if a variation map lacks the requested type or PORTRAIT.
     */
    fun getImage(imageId: Long, imageType: ImageType): DoubleImage? {
        return apiImages.toList().filterNotNull().filter {
            it.id == imageId
        }.map { image ->
            DoubleImage(
                image.id,
                toVariation(image.home_variations.getValue(toApiImageType(imageType))),
                toVariation(image.lock_variations.getValue(toApiImageType(imageType))),
                image.lock_variations.getValue(ApiImageType.PORTRAIT).url,
                imageType,
                image.cost,
                image.min_cost_ends_at
            )
        }.first()
    }

    companion object {

        /**
         * One-to-one mapping. Because the when is exhaustive, a new domain type must be added
         * here.
         */
        private fun toApiImageType(imageType: ImageType) = when (imageType) {
            ImageType.PREVIEW -> ApiImageType.PREVIEW
            ImageType.ORIGINAL -> ApiImageType.ORIGINAL
            ImageType.LANDSCAPE -> ApiImageType.LANDSCAPE
            ImageType.PORTRAIT -> ApiImageType.PORTRAIT
        }

        private fun toVariation(apiVariation: ApiImageVariation) = DoubleImageVariation(
                apiVariation.url,
                Resolution(apiVariation.resolution.width, apiVariation.resolution.height),
                apiVariation.size
        )

        // Images without any variations map to null entries
        fun fromApi(apiList: List<ApiDoubleImage>, imageType: ImageType) = apiList
                .map { image ->
                    if (image.lock_variations.isEmpty() && image.home_variations.isEmpty()) null
                    else DoubleImage(
                            image.id,
                            toVariation(image.home_variations.getValue(toApiImageType(imageType))),
                            toVariation(image.lock_variations.getValue(toApiImageType(imageType))),
                            image.lock_variations.getValue(ApiImageType.PORTRAIT).url,
                            imageType,
                            image.cost,
                            image.min_cost_ends_at
                    )
                }
    }

    val currentSize get() = list.size
    /**
     * For example, a total of 50 with 20 held means more pages are needed. Null entries count
     * toward currentSize.
     */
    val needLoadMore: Boolean
        get() = currentSize < count
}
