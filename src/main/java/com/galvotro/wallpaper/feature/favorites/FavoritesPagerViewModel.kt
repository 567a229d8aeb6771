/*
 * Presenter for the favorites pager screen: it passes toolbar navigation clicks to
 * DrawerInteractor.interact(true) and gives AnalyticsPresenter the screen name "favorites". It is
 * a LifecycleObserver that the fragment registers, so destroy runs on that fragment's ON_DESTROY.
 * It is also a CoroutineScope on the main dispatcher, and the injected exception handler is part
 * of its context.
 */
package com.galvotro.wallpaper.feature.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.presenter.DrawerInteractor
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

@PerFragment
class FavoritesPagerViewModel @Inject constructor(
    private val drawerInteractor: DrawerInteractor,
    private val exceptionHandler: CoroutineExceptionHandler
) : AnalyticsPresenter(), LifecycleObserver, CoroutineScope {

    fun init() {

    }

    fun navigationClick() {
        drawerInteractor.interact(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Cancels any children first and then the context itself, so coroutines started in this
        // scope do not outlive the fragment.
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    /**
     * The getter builds Main plus the injected exception handler each time the context is read.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exceptionHandler

    override val screen = "favorites"
}
