/*
 * Full-screen preview of a downloaded parallax wallpaper, drawn by a GLEngine on the layout's GL
 * surface. The toolbar toggles favourites through FullPreviewViewModel, and the set button opens
 * the system live wallpaper chooser. The engine is built in onViewCreated, resumed and paused with
 * the fragment, and destroyed with the view. The fullscreen listener is added in onResume and
 * removed in onPause. A RESULT_OK from the chooser makes the view model update the wallpaper and
 * shows a notification.
 */
package com.galvotro.wallpaper.feature.parallax.fullpreview

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.parallax.ParallaxStateContainer
import com.galvotro.wallpaper.feature.parallax.lib.ParallaxLiveWallpaper
import com.galvotro.wallpaper.feature.parallax.lib.engine.GLEngine
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.NotifyManager
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.ktx.fitTopInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.setVisible
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_parallax_full_preview.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the downloaded parallax wallpaper (the preview image the feed stored in the preferences)
 * on a GL surface, and sets it through the system live wallpaper screen.
 */
class FullPreviewFragment : BaseFragment(), CoroutineScope {
    @Inject
    internal lateinit var viewModel: FullPreviewViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var navigator: Navigator
    @Inject
    internal lateinit var fullscreenManager: FullscreenManager
    @Inject
    lateinit var exHandler: CoroutineExceptionHandler

    /**
     * Main dispatcher so that launched callbacks can touch views; exHandler receives uncaught
     * coroutine errors.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exHandler

    /**
     * Created in onViewCreated and destroyed and nulled in onDestroyView, so the lifecycle calls
     * in between use safe calls.
     */
    private var engine: GLEngine? = null

    /**
     * The feed puts the tapped wallpaper here; -1 (no image) makes the favourite toggle a no-op.
     */
    private val imageId: Int
        get() = ParallaxStateContainer.image?.id?.toInt() ?: -1

    /**
     * May run while the fragment is detaching, hence the isAdded check and the nullable view
     * lookups.
     */
    private val fullscreenListener = { fullscreen: Boolean ->
        if (isAdded) {
            container_top?.setVisible(!fullscreen)
            tools_container?.setVisible(!fullscreen)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_parallax_full_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model follows this fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
        container_top.fitTopInDrawerLayout()
        toolbar.inflateMenu(R.menu.menu_double)
        toolbar.setNavigationOnClickListener { navigator.back() }
        toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        // Sets the icon once from the current state; favoriteState keeps it up to date afterwards.
        updateFavoriteIcon(viewModel.isFavorite(imageId))

        parallax_surface.setOnClickListener { fullscreenManager.toggle(false) }
        button_set.setOnClickListener { onSetClick() }

        // start(true) loads the preview image from the preferences, from the downloaded layers.
        engine = GLEngine(parallax_surface, requireContext(), prefs, onLoadCallback = {
            launch { parallax_progress?.setVisible(false) }
        }).apply { start(true) }

        viewModel.favoriteState.observe(viewLifecycleOwner, ::updateFavoriteIcon)
        viewModel.errorMessage.observe(viewLifecycleOwner) { showTopMessage(it, .6f) }
    }

    override fun onResume() {
        super.onResume()
        engine?.resume()
        fullscreenManager.run {
            addListener(fullscreenListener)
            // Applies the current fullscreen state at once instead of waiting for the next change.
            fullscreenListener(fullscreen)
        }
    }

    override fun onPause() {
        super.onPause()
        fullscreenManager.removeListener(fullscreenListener)
        engine?.pause()
    }

    override fun onDestroyView() {
        // The engine is torn down before super.onDestroyView, while the surface view still exists.
        engine?.destroy()
        engine = null
        viewModel.favoriteState.removeObservers(viewLifecycleOwner)
        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The previewed image becomes the one the live wallpaper shows only once it has been set.
        if (requestCode == SET_PARALLAX_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.updateWallpaper()
            NotifyManager.showSetNotificationParallax(requireContext())
        }
    }

    private fun onSetClick() {
        // The view model hears of the click before the chooser opens; the chooser's result returns
        // to onActivityResult under this request code.
        viewModel.onSetClick()
        startActivityForResult(
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(requireContext(), ParallaxLiveWallpaper::class.java)
            ),
            SET_PARALLAX_REQUEST_CODE
        )
    }

    private fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        R.id.menu_item_favorite_toggle -> {
            // Returning false for every item leaves the click unconsumed; the icon changes only
            // through favoriteState.
            viewModel.onFavoritesClick(imageId)
            false
        }
        else -> false
    }

    private fun updateFavoriteIcon(enabled: Boolean) {
        toolbar?.menu?.findItem(R.id.menu_item_favorite_toggle)?.apply {
            setIcon(if (enabled) R.drawable.ic_favorites_fill else R.drawable.ic_favorites_border)
            setTitle(if (enabled) R.string.action_remove_from_favorites else R.string.action_add_to_favorites)
        }
    }

    companion object {
        /**
         * Differs from the video screen's 3323, so each fragment reacts only to its own chooser
         * result.
         */
        const val SET_PARALLAX_REQUEST_CODE = 3322
    }
}
