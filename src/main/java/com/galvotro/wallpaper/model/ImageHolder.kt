/*
 * Holds the currently selected image id and calls every registered callback each time it is
 * assigned. It also keeps a flag that checkDownloadedImage recomputes from ImageDAO for that id
 * and copies onto BaseActivityCore.
 */
package com.galvotro.wallpaper.model

import com.galvotro.wallpaper.ui.BaseActivityCore
import com.lorvivia.data.repository.dao.ImageDAO
import javax.inject.Inject

class ImageHolder @Inject constructor() {
    private val listeners = arrayListOf<(Int) -> Unit>()

    /**
     * Starts at -1 until set. Any assignment, even of the same id, runs each listener with the new
     * value.
     */
    var imageId = -1
        set(value) {
            field = value
            notifyListeners(value)
        }

    var unlockInterstitial = true

    private fun notifyListeners(imageId: Int) =
        synchronized(listeners) {
            listeners.forEach { it(imageId) }
        }

    @Synchronized
    fun addListener(imageHolderListener: (imageId: Int) -> Unit) {
        synchronized(listeners) {
            listeners.add(imageHolderListener)
        }
    }

    @Synchronized
    fun removeListener(imageHolderListener: (imageId: Int) -> Unit) {
        synchronized(listeners) {
            if (listeners.isEmpty()) return
            listeners.remove(imageHolderListener)
        }
    }

    fun checkDownloadedImage() {
        // The flag becomes true only when ImageDAO.imageDownloaded returns 0, so set imageId
        // before calling this.
        unlockInterstitial = ImageDAO.imageDownloaded(imageId) == 0
        BaseActivityCore.unlockInterstitial = unlockInterstitial
    }
}
