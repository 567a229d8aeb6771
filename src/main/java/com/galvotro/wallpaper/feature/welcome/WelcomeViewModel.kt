/*
 * Chooses the welcome state and keeps launch counters in Preference. init must run before
 * onStartClick, because it sets the state that onStartClick reads. init also resets the sort map
 * and, for a returning user, records the app open and returns PROCESS_STATE. load clears the
 * repository on the main dispatcher, then clears isFirstRunning and asks the weakly held
 * DataListener to open the main screen. All coroutines share one SupervisorJob, which onDestroy
 * cancels.
 */
package com.galvotro.wallpaper.feature.welcome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.feature.categoryall.CategoryAllViewModel
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.Tab
import com.galvotro.wallpaper.model.TabMain
import com.lorvivia.data.repository.Repository

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@PerActivity
class WelcomeViewModel @Inject constructor(
    internal val pref: Preference,
    private val repository: Repository,
    private val exHandler: CoroutineExceptionHandler,
    val navigator: Navigator
) : ViewModel(), CoroutineScope {

    /**
     * init only ever assigns FIRST_START_STATE or PROCESS_STATE.
     */
    companion object {
        const val FIRST_START_STATE = 0
        const val NEED_AGE_STATE = 1
        const val PROCESS_STATE = 2
    }

    /**
     * The reference is weak, so the listener is not kept alive here; if it was collected or never
     * set, openMainScreen is skipped without error.
     */
    private var listenerRef = WeakReference<DataListener>(null)

    private var state = PROCESS_STATE

    fun init(): Int {
        syncSortMap()

        // A first run stops here, leaving the counters and feed tab to onStartClick.
        if (pref.isFirstRunning) {
            state = FIRST_START_STATE
        } else {
            if (pref.notChangedSubscriptionTopics) {
                pref.notChangedSubscriptionTopics = false
            }

            pref.setFeedTab(Tab.NEW)
            recordAppOpen()
            state = PROCESS_STATE
        }

        return state
    }

    private fun recordAppOpen() {
        // This is milliseconds since the first run; on a first run the date is set only in
        // onStartClick.
        val firstDate = Date().time - pref.firstRunningDate
        val startCounter = pref.startCounter
        val openAppCounter = pref.openAppCounter

        // Compares whole epoch days: last open on day 19000 and now on day 19001 gives 1, which
        // resets the daily counter to 1.
        val daysDiff = TimeUnit.MILLISECONDS.toDays(Date().time) -
            TimeUnit.MILLISECONDS.toDays(pref.lastTimeOpen)

        //increase open  app
        pref.openAppCounter = openAppCounter + 1
        // Clear maps of viewed new wallpaper
        pref.viewedSortMap = mutableMapOf()
        pref.viewedNewSortMap = mutableMapOf()
        pref.isWarnShowed = false

        //Clear daily open  app
        if (daysDiff == 0L) {
            val dailyOpenAppCounter = pref.dailyOpenAppCounter
            pref.dailyOpenAppCounter = dailyOpenAppCounter + 1
        } else {
            pref.dailyOpenAppCounter = 1
        }

        // Once a day has passed since the first run, startCounter rises by one per open while
        // below 3, so it stops at 3.
        if (TimeUnit.MILLISECONDS.toDays(firstDate) >= 1 && startCounter < 3) {
            pref.startCounter = startCounter + 1
        }
    }

    private fun syncSortMap() {
        val map = pref.sort
        // Each sortable tab's entry is overwritten with its default sort on every init; other keys
        // already in the map are kept.
        TabMain.sortable.keys.forEach {
            map[it.name] = CategoryAllViewModel.getDefaultSort(it, pref).name
        }

        pref.sort = map
    }

    private val job = SupervisorJob()

    /**
     * A new context is built on each access, but every one shares the same job and handler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job + exHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After the job itself is cancelled, any later launch in this scope starts cancelled, so
        // load does nothing.
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    internal fun load() {
        launchClearData()
    }

    fun onStartClick(age: Int) {
        // Only a first run switches the feed to RATING and stores the first-run date that
        // recordAppOpen's day count uses.
        if (state == FIRST_START_STATE) {
            pref.setFeedTab(Tab.RATING)
            pref.firstRunningDate = Date().time
        }

        pref.userAge = age
        load()
    }

    // Clears the repository, then marks the first run as done and opens the main screen
    private fun launchClearData(): Job = launch(Dispatchers.Main) {
        // This suspends until clearing ends; if it throws, the lines below are skipped and
        // exHandler receives the error.
        repository.clearAsync().await()
        pref.isFirstRunning = false
        listenerRef.get()?.openMainScreen(false)
    }

    fun setDataListener(dataListener: DataListener?) {
        // Setting a listener drops any earlier one, and passing null clears it.
        listenerRef = WeakReference(dataListener)
    }

    interface DataListener {

        fun openMainScreen(navigateToFeature: Boolean)
    }
}
