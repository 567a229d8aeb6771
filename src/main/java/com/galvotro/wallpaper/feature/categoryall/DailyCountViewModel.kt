/*
 * Loads image statistics for a daily count display. Each resume launches a coroutine on the
 * default dispatcher that asks the repository for stats since Preference.lastTimeOpen and delivers
 * them into statsLiveData. Failures in launched work go to the injected exception handler.
 * onDestroy cancels the whole scope.
 */
package com.galvotro.wallpaper.feature.categoryall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.ImagesStatsLiveData

import java.util.Date

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@PerFragment
class DailyCountViewModel @Inject constructor(
        private val exceptionHandler: CoroutineExceptionHandler,
        private val repository: Repository,
        private val preference: Preference
) : ViewModel(), CoroutineScope, LifecycleObserver {

    private val job = SupervisorJob()

    /**
     * Launched jobs share one parent Job, so the cancel calls in onDestroy reach all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job + exceptionHandler

    /**
     * Passed to the stats fetch, which fills it; observers read results from here.
     */
    val statsLiveData = ImagesStatsLiveData()

    /**
     * Once the job is cancelled, later resume calls launch into a cancelled scope and their blocks
     * do not run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() = launch {
        // When Idler.isMock is set, the fetch is skipped and statsLiveData keeps its current
        // value.
        if (Idler.isMock) return@launch

        // lastTimeOpen is handed to Date as milliseconds since the epoch, marking the start of the
        // stats window.
        repository
                .getStats()
                .fetch(statsLiveData, Date(preference.lastTimeOpen))
    }
}
