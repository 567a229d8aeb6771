/*
 * Appends pages of Image to items, skipping any whose id is already present, and posts only the
 * newly added images. count holds the expected total, so needLoadMore is true while fewer images
 * are held; clear resets both.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.domian.Image

internal class WallpapersLiveData : LiveData<List<Image>>() {
    var count = 0
    var items: ArrayList<Image> = arrayListOf()

    fun addImages(data: List<Image>) {
        val newImages = arrayListOf<Image>()
        data.forEach {
            // The check looks only at images already held when it runs, so two images with the
            // same id in one call are both added.
            val contains = items.any { image ->
                image.id == it.id
            }

            if (!contains) {
                newImages.add(it)
            }
        }

        items.addAll(newImages)
        if (newImages.isEmpty()) {
            postValue(listOf())
        } else {
            postValue(newImages)
        }
    }

    fun clear() {
        count = 0
        items.clear()
        items.trimToSize()
    }

    val currentSize
        get() = items.size

    val needLoadMore
        get() = currentSize < count
}
