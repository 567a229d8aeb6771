/*
 * Keeps the latest ContentInfo and posts each newly assigned value to observers.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData

class ImagesStatsLiveData : LiveData<ContentInfo>() {
    internal var data = ContentInfo()
        set(value) {
            field = value
            postValue(value)
        }
}
