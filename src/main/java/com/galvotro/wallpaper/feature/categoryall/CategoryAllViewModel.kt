/*
 * Backs the tabbed feed screen. Per-tab sort choices are stored in Preference and read back with a
 * fallback to a default sort. "Viewed" flags live in in-memory maps that are loaded at
 * construction and partly merged back on pause. Lifecycle callbacks drive the rest: on resume it
 * may seed a sort for the EXCLUSIVE tab and checks for a stored push notification, opening its
 * wallpaper through Navigator after a successful repository fetch. On destroy it clears the stored
 * notification and cancels its coroutines, which run on the main dispatcher under one
 * SupervisorJob.
 */
package com.galvotro.wallpaper.feature.categoryall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.Notification
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.lorvivia.data.Result
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.ImageQuery

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@PerFragment
class CategoryAllViewModel @Inject constructor(
    private val context: Context,
    private val preference: Preference,
    private val drawerInteractor: DrawerInteractor,
    private val repository: Repository,
    private val navigator: Navigator
) : AnalyticsPresenter(),
    LifecycleObserver,
    CoroutineScope {

    /**
     * Set only by init() and checked by onDestroy before unregistering notificationReceiver; any
     * exception from that unregister is swallowed.
     */
    private var receiverRegistered = false
    /**
     * Posts Unit to notificationLiveData when a broadcast carries a "notification" parcelable;
     * null intents and intents without that extra are ignored.
     */
    private val notificationReceiver: BroadcastReceiver
    /**
     * Starts at -1, so the first onTabChanged call with any non-negative position goes on to clear
     * the navigator's last position.
     */
    private var lastTabPosition = -1

    /**
     * Keyed by TabMain.position; loaded from Preference at construction and merged back into the
     * stored map by pause.
     */
    private var viewedSortMap: MutableMap<Int, Boolean>
    /**
     * Keyed by tab position and filled when a tab's sort is set to NEW; pause does not write this
     * map back.
     */
    private var viewedNewSortMap: MutableMap<Int, Boolean>

    val newCounterLiveData
        get() = repository.newImagesCounterLiveData

    override val screen
        get() = "feed"

    val notificationLiveData: MutableLiveData<Unit>

    val firstPublishedId: Long?
        get() = repository.firstPublishedId

    /**
     * True only when the navigator allows feedback and Preference says feedback is not yet
     * completed.
     */
    val needShowFeedback: Boolean
        get() = navigator.needShowFeedback() && !preference.isFeedbackCompleted

    val imageQuery: ImageQuery = ImageQuery.category(-1, "rating", 3)

    val needShowWarn: Boolean
        get() = !preference.isWarnViewed && !preference.isWarnShowed

    /**
     * Read from Preference under the "notification" key on every access, so it reflects the last
     * putObject or removal; null when nothing is stored.
     */
    val fetchNotification: Notification?
        get() = preference.getObject("notification", Notification::class.java)

    private val job = SupervisorJob()

    /**
     * Because the job is a SupervisorJob, one failing launched block does not cancel the others,
     * and all of them run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    init {
        viewedSortMap = preference.viewedSortMap
        viewedNewSortMap = preference.viewedNewSortMap
        this.notificationLiveData = MutableLiveData()
        this.notificationReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent?) {
                if (intent == null) return

                val notification = intent.getParcelableExtra<Notification>("notification")

                if (notification != null) {
                    notificationLiveData.postValue(Unit)
                }
            }
        }
    }

    /**
     * Posts one Unit to notificationLiveData right away, the same signal the receiver sends.
     */
    fun init() {
        receiverRegistered = true
        notificationLiveData.postValue(Unit)
    }

    fun saveViewedSort(tab: TabMain, viewed: Boolean) {
        viewedSortMap[tab.position] = viewed
    }

    fun getViewedSort(tab: TabMain): Boolean {
        // Tabs with no entry read as false.
        return viewedSortMap[tab.position] ?: false
    }

    fun isTabWasSortedByNew(tab: TabMain): Boolean {
        // Checks key presence, not the stored value, so an entry holding false still counts as
        // sorted by NEW.
        return viewedNewSortMap[tab.position] != null
    }

    /**
     * Reads the whole stored sort map, changes the entry for tab.name and writes the map back
     * through the setter. For NEW, the tab's position is also marked in viewedNewSortMap.
     */
    fun setSortForTab(tab: TabMain, sort: SortItem) {
        val map = preference.sort
        map[tab.name] = sort.name
        preference.sort = map
        if (sort.ordinal == SortItem.NEW.ordinal) {
            viewedNewSortMap[tab.position] = true
        }
    }

    /**
     * Falls back to the default both when no name is stored and when valueOf throws because the
     * stored name matches no SortItem constant.
     */
    fun getSort(tab: TabMain): SortItem {
        val sort = preference.sort[tab.name]
        return try {
            if (sort == null) getDefaultSort(tab) else SortItem.valueOf(sort)
        } catch (ignore: Throwable) {
            getDefaultSort(tab)
        }
    }

    fun getDefaultSort(tab: TabMain): SortItem {
        return Companion.getDefaultSort(tab, preference)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Only on the first app open (counter 0) and only when EXCLUSIVE has no stored sort does
        // this seed RATING for it, so an existing choice is never overwritten.
        if (preference.openAppCounter == 0 && preference.sort["EXCLUSIVE"] == null) {
            val map = preference.sort
            map["EXCLUSIVE"] = SortItem.RATING.name
            preference.sort = map
        }
        handlePushNotification()
    }

    /**
     * Runs on every resume. With nothing stored or an id of 0 it stops. On the first sighting it
     * marks and saves the notification. On a later resume it fetches the history query for the id
     * and navigates only on Success. Loading and Error do nothing. The stored notification is
     * cleared by notificationClosed or onDestroy.
     */
    fun handlePushNotification() = launch {
        val notification = fetchNotification ?: return@launch

        if (notification.id == 0L) return@launch

        // The first time a notification is seen it is only marked; it is opened on a later resume
        if (!notification.needHandle) {
            notification.needHandle = true
            preference.putObject("notification", notification)
            return@launch
        }

        val dataSource = ImageQuery.history(notification.id.toInt())

        // The result only decides whether to navigate; its data is not used here.
        val result = repository.fetch(dataSource, false, 0)

        when (result) {
            is Result.Success -> {
                navigator.toWallFromPush(notification.id.toInt(), label = notification.label)
            }
            is Result.Loading -> {
            }
            is Result.Error -> {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // Merges in-memory flags over the stored map, so stored entries for positions absent from
        // memory are kept.
        val savedMap = preference.viewedSortMap
        savedMap.putAll(viewedSortMap)
        preference.viewedSortMap = savedMap
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(notificationReceiver)
            } catch (ignore: Exception) {
            }
        }
        // Removes the stored notification so a later screen's handlePushNotification finds nothing
        // to handle.
        preference.removeNotification()
        // Cancels the scope's job, which stops the launched coroutines.
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    fun navigationClick() {
        drawerInteractor.interact(true)
    }

    fun searchClick() {
        navigator.toSearchScreen()
    }

    /**
     * A repeated position returns early, so only an actual tab change clears the navigator's last
     * position.
     */
    fun onTabChanged(position: Int) = launch {
        if (lastTabPosition == position) return@launch
        lastTabPosition = position
        navigator.clearLastPosition()
    }

    fun notificationClosed() {
        preference.removeNotification()
    }

    /**
     * For NEW both maps get marked: setSortForTab sets viewedNewSortMap and saveViewedSort sets
     * viewedSortMap.
     */
    fun onSortChange(tab: TabMain, sort: SortItem) {
        setSortForTab(tab, sort)

        if (sort.ordinal == SortItem.NEW.ordinal) {
            saveViewedSort(tab, true)
        }
    }

    fun toGooglePlay() {
        navigator.toGooglePlay()
    }

    companion object {

        /**
         * Ignores both arguments and always returns RATING.
         */
        fun getDefaultSort(tab: TabMain, pref: Preference): SortItem {
            return SortItem.RATING
        }
    }
}
