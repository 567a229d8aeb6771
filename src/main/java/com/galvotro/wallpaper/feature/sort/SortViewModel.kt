/*
 * Publishes sort choices as one-shot LiveEvent values, so each set reaches current observers
 * without being replayed to later subscribers.
 */
package com.galvotro.wallpaper.feature.sort

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.model.SortItem

class SortViewModel : ViewModel(), LifecycleObserver {

    private val liveEvent = LiveEvent<SortItem>()
    val state: LiveData<SortItem> = liveEvent

    fun selectSort(value: SortItem) {
        liveEvent.value = value
    }
}
