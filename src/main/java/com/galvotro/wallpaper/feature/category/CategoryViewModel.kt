/*
 * Holds the state of the category screen and sends it to the view through LiveData fields. It
 * remembers the selected feed tab as an index into a tab array that has the same order as
 * CategoryPagerAdapter's. The index is read from preferences at construction and written back on
 * tab change and on destroy. Lifecycle annotations run onResume and destroy. A notification
 * broadcast, a stored notification and clicks are passed on as LiveData events, navigator calls
 * and preference removals.
 */
package com.galvotro.wallpaper.feature.category

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.Notification
import com.galvotro.wallpaper.model.Tab
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.lorvivia.core.utils.NetworkConnectivityLiveData
import com.lorvivia.data.repository.livedata.CategoryListLiveData

import javax.inject.Inject

@PerActivity
class CategoryViewModel @Inject constructor(
        private val context: Context,
        private val preference: Preference,
        private val navigator: Navigator,
        private val drawerInteractor: DrawerInteractor) : AnalyticsPresenter(), LifecycleObserver {
    private val tabs = arrayOf(Tab.NEW, Tab.RATING, Tab.RANDOM)
    var categoryId = 0
    /**
     * This initializer calls getPosition, which reads tabs. It works only because tabs is declared
     * above it; declaring tabs below would leave it null at this point.
     */
    var feedTabPosition: Int = getPosition()
    val networkConnectivityLiveData = NetworkConnectivityLiveData(context)
    val needLoadLiveData = MutableLiveData<Boolean>()
    internal var categoryListLiveData = CategoryListLiveData(context)
    val notificationLiveData = MutableLiveData<Unit>()
    val viewStateLiveData = MutableLiveData<CategoryState>()
    val retryLiveData = MutableLiveData<Unit>()
    private var receiverRegistered = false

    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // An event is posted only when the intent carries a Notification extra under
            // "notification". Intents without one are ignored.
            intent?.getParcelableExtra<Notification>("notification")?.let {
                notificationLiveData.postValue(Unit)
            }
        }
    }

    override val screen: String get() {
        return "categories"
    }

    fun init(categoryId: Int) {
        this.categoryId = categoryId
    }

    fun getPosition(): Int {
        val adapterPosition: Int
        // If the stored tab is in tabs, its index is returned. For example, RATING gives 1. Any
        // other stored tab falls back to the index of NEW, which is 0.
        adapterPosition = if (tabs.contains(preference.getFeedTab())) {
            tabs
                    .filter { preference.getFeedTab().stringName == it.stringName }
                    .map { tabs.indexOf(preference.getFeedTab()) }
                    .firstOrNull() ?: tabs.indexOf(Tab.NEW)
        } else {
            tabs.indexOf(Tab.NEW)
        }
        return adapterPosition
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // The current tab is saved again here, so the last selection persists even if onTabChanged
        // was never called.
        preference.setFeedTab(tabs[feedTabPosition])
        // The unregister step runs only after onResume has set the flag. Any exception it throws
        // is swallowed, so destroy still goes on to clear the stored notification.
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(notificationReceiver)
            } catch (e: Exception) {
                // Ignored: the receiver may not be registered
            }
        }
        removeNotificationFromPrefs()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // This sets the flag that destroy checks before unregistering. It also posts an event on
        // every resume, so notification observers fire each time the screen returns.
        receiverRegistered = true
        notificationLiveData.postValue(Unit)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {

    }

    fun showError(show: Boolean) {
        // An error state is never posted while categoryId is -1.
        if (categoryId != -1) {
            viewStateLiveData.postValue(CategoryState.Error(show))
        }
    }

    fun onTabChanged(position: Int) {
        feedTabPosition = position
        // position must be 0 to 2. A larger value throws on tabs[position].
        preference.setFeedTab(tabs[position])
    }

    fun getFetchNotification(): Notification? {
        return preference.getObject("notification", Notification::class.java)
    }

    fun removeNotificationFromPrefs() {
        preference.removeNotification()
    }

    /**
     * The two view states: a title to display, and an error that is shown or hidden.
     */
    interface CategoryState {
        class Title(val title: String) : CategoryState
        class Error(val show: Boolean) : CategoryState
    }

    fun searchClick() {
        navigator.toSearchScreen()
    }

    fun navigationClick() {
        drawerInteractor.interact(true)
    }

    fun notificationShow(body: String) {}

    fun notificationClosed() {
        // This has the same effect as removeNotificationFromPrefs.
        preference.removeNotification()
    }

    fun notificationClickLink(notificationLink: String) {
        navigator.toSite(notificationLink)
    }
}
