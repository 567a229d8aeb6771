/*
 * Switches one activity's view between immersive fullscreen and visible system bars, and tells
 * registered listeners which state is now in effect. Flag changes are posted to the view's message
 * queue. The fullscreen field and the listener callbacks change immediately on the calling thread.
 * Assigning fullscreenView resets the state to visible UI.
 */
package com.galvotro.wallpaper.lib

import android.view.View
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.model.ImageHolder
import javax.inject.Inject

@PerActivity
class FullscreenManager
@Inject
constructor(
        private val imageHolder: ImageHolder
) {
    companion object {
        /**
         * Keeps the layout flags, so content still lays out behind the bars while they are
         * visible.
         */
        private fun FullscreenManager.clearFullscreenFlags() {
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            fullscreenView?.systemUiVisibility = flags
        }

        private fun FullscreenManager.applyFullscreenFlags() {
            // IMMERSIVE_STICKY lets a swipe reveal the bars briefly without leaving this state.
            val flags =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            fullscreenView?.systemUiVisibility = flags
        }

    }

    private val listeners = ArrayList<(Boolean) -> Unit>()

    var fullscreenView: View? = null
        set(value) {
            // Showing the UI on assignment leaves a newly attached view with its bars visible and
            // tells listeners that fullscreen is off.
            field = value
            showUI()
        }

    var fullscreen: Boolean = false
        private set

    @Synchronized
    fun addListener(fullscreenListener: (Boolean) -> Unit) {
        synchronized(listeners)
        {
            // Duplicates are ignored. removeListener needs an equal function, in practice the same
            // lambda instance that was added.
            if (!listeners.contains(fullscreenListener))
                listeners.add(fullscreenListener)
        }
    }

    private fun notifyListeners(fs: Boolean) {
        synchronized(listeners) {
            listeners.forEach { it(fs) }
        }
    }

    fun enterFullscreen() {
        fullscreen = true
        fullscreenView?.post { applyFullscreenFlags() }
        notifyListeners(true)
    }

    @Synchronized
    fun removeListener(fullscreenListener: (Boolean) -> Unit) {
        synchronized(listeners) {
            if (listeners.isNotEmpty())
                listeners.remove(fullscreenListener)
        }
    }

    fun showUI() {
        fullscreen = false
        fullscreenView?.post { clearFullscreenFlags() }
        notifyListeners(false)
    }

    // Chooses the opposite of the current fullscreen field.
    fun toggle(sendAnalytics: Boolean = true) {
        if (fullscreen)
            showUI()
        else
            enterFullscreen()
    }
}
