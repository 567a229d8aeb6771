/*
 * Shows the wallpaper pair held in DoubleWallpapersStateContainer as a two-page pager (lock
 * variation, then home variation), with a toolbar favorite toggle, a download button and a swipe
 * hint. onViewCreated reads the image, builds the pager, wires tools and LiveData observers, and
 * registers a broadcast receiver that resets the download button when a download finishes.
 * onResume subscribes to the fullscreen manager and applies its current state at once; onPause and
 * onDestroyView unsubscribe. Public methods track load progress (start time, error flag, loaded
 * count), and reloadImages clears it and emits startReload.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.wall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersStateContainer
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.ktx.doOnApplyWindowInsets
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.domian.DoubleImage
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_double_wallpaper_pager.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DoubleWallpaperPagerFragment : BaseFragment(), CoroutineScope {
    @Inject
    internal lateinit var viewModel: DoubleWallpaperPagerViewModel
    @Inject
    internal lateinit var fullscreenManager: FullscreenManager
    private lateinit var image: DoubleImage
    private lateinit var pagerAdapter: DoubleWallpaperPagerAdapter
    /**
     * Held in a val so the same lambda instance is passed to addListener and removeListener; the
     * isAdded check drops callbacks arriving while the fragment is detached.
     */
    private val fullscreenListener = { fullscreen: Boolean ->
        if (isAdded) {
            applyFullscreen(fullscreen)
        }
    }
    /**
     * Set by the first page selection; once true, toggleSwipeHint returns early, so the hint never
     * comes back for this fragment.
     */
    private var userSwiped: Boolean = false
    @Inject
    lateinit var exHandler: CoroutineExceptionHandler

    /**
     * Built anew on each access from the main dispatcher and the injected handler, so exHandler
     * must be injected before the first coroutine starts.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_double_wallpaper_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        initStatusBar()
        toolbar.inflateMenu(R.menu.menu_double)
        toolbar.setNavigationOnClickListener { onNavigationClick(this@DoubleWallpaperPagerFragment) }
        toolbar.setOnMenuItemClickListener { onMenuItemClick(this@DoubleWallpaperPagerFragment, it) }
        // image!! throws when the container holds no image; the early return leaves image
        // uninitialized and skips pager, tools, observers and receiver registration, which is why
        // later code checks ::image.isInitialized.
        try {
            image = DoubleWallpapersStateContainer.image!!
        } catch (ex: Throwable) {
            // Without a selected image there is nothing to show
            return
        }
        // The Long id is narrowed to Int for every favorites and task-manager lookup in this
        // class.
        updateFavoriteIcon(viewModel.isFavorite(image.imageId.toInt()))
        setupPager()
        setupToolsContainer()
        observeLiveData()
        // The flag keeps a recreated view from registering the receiver twice; registration
        // belongs to the fragment instance, so it is undone in onDestroy rather than
        // onDestroyView.
        if (!receiverRegistered) {
            receiverRegistered = true
            requireActivity().registerReceiver(
                downloadStatusReceiver,
                IntentFilter("com.galvotro.wallpaper.SUCCESS_OR_ERROR")
            )
        }
    }

    override fun onDestroy() {
        if (receiverRegistered)
            requireActivity().unregisterReceiver(downloadStatusReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        fullscreenManager.removeListener(fullscreenListener)
        viewModel.favoriteState.removeObservers(viewLifecycleOwner)
        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        (activity as? MainActivity)?.accountDataSynced?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        fullscreenManager.removeListener(fullscreenListener)
    }

    override fun onResume() {
        super.onResume()
        fullscreenManager.run {
            addListener(fullscreenListener)
            // Invoking the listener right after subscribing syncs the chrome with the current
            // fullscreen state on return from pause.
            fullscreenListener(fullscreen)
        }
    }

    private fun initStatusBar() {
        var statusBarHeight = 0
        // Only the top padding changes, to the status bar inset; start, end and bottom padding are
        // kept.
        container_top.doOnApplyWindowInsets { _, insets, _ ->
            statusBarHeight = insets.systemWindowInsetTop
            container_top.setPaddingRelative(
                container_top.paddingStart,
                statusBarHeight,
                container_top.paddingEnd,
                container_top.paddingBottom
            )
        }
        val color = ContextCompat.getColor(requireContext(), R.color.main_back_alpha_54)
        requireActivity().window.statusBarColor = color
    }

    private fun goBack() {
        navigator.back()
    }

    private fun toggleSwipeHint(start: Boolean) {
        if (userSwiped) return
        if (start) {
            swipe_hint.setVisible(true)
            (swipe_arrows.drawable as? Animatable)?.start()
        } else {
            swipe_hint.setVisible(false)
            (swipe_arrows.drawable as? Animatable)?.stop()
        }
    }

    /**
     * The message is ignored; only the first error flips hasError, and reloadImages clears it.
     */
    fun imageError(message: String?) {
        if (!hasError) {
            hasError = true
        }
    }

    private fun updateDownloadButton() {
        // The button shows the downloading state while the task manager still has a pending task
        // for this image.
        if (viewModel.doubleWallpapersTaskManager.hasPendingTaskByImageId(image.imageId.toInt()))
            button_download.setDownload(true)
        else
            button_download.setDownload(false)
    }

    private fun updateFavoriteIcon(enabled: Boolean) {
        // With no toolbar view there is no menu item, and the icon update becomes a no-op.
        val item = if (toolbar == null) {
            null
        } else {
            toolbar.menu.findItem(R.id.menu_item_favorite_toggle)
        }
        item?.apply {
            setIcon(
                if (enabled) {
                    R.drawable.ic_favorites_fill
                } else {
                    R.drawable.ic_favorites_border
                }
            )
            setTitle(
                if (enabled) {
                    R.string.action_remove_from_favorites
                } else {
                    R.string.action_add_to_favorites
                }
            )
        }
    }

    /**
     * loadStartTime is not reset here, so startLoad keeps the time of the first load across
     * reloads.
     */
    fun reloadImages() {
        loadedImageCount = 0
        hasError = false
        startReloadEvent.value = Unit
    }

    private fun downloadImage() {
        // The button switches to downloading before the request so feedback is immediate; the safe
        // call skips it when the view is gone.
        button_download?.setDownload(true)
        viewModel.download(image)
    }

    private val downloadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                // -1 marks a missing extra; for a real id with no task still pending, checkFiles
                // runs for that id and the button returns to idle.
                getLongExtra("imageId", -1).also {
                    if (it != -1L) {
                        if (!viewModel.doubleWallpapersTaskManager.hasPendingTaskByImageId(it.toInt())) {
                            DoubleWallpapersTaskManager.checkFiles(requireContext(), it)
                            button_download?.setDownload(false)
                        }
                    }
                }
            }
        }
    }

    private var loadStartTime: Long = 0
    private var hasError: Boolean = false
    private var loadedImageCount: Int = 0

    /**
     * Only the first call records a time; later calls leave it unchanged.
     */
    fun startLoad() {
        if (loadStartTime == 0L) {
            loadStartTime = System.currentTimeMillis()
        }
    }

    private fun applyFullscreen(fullscreen: Boolean) {
        // Before an image is set the views below were never configured, so fullscreen changes are
        // ignored.
        if (!::image.isInitialized) return
        // Fullscreen hides the top bar and tools and starts the swipe hint; leaving it restores
        // them and stops the hint, unless the user has already swiped.
        if (fullscreen) {
            container_top.setVisible(false)
            tools_container.setVisible(false)
            toggleSwipeHint(true)
        } else {
            container_top.setVisible(true)
            tools_container.setVisible(true)
            toggleSwipeHint(false)
        }
    }

    private fun observeLiveData() {
        viewModel.favoriteState.observe(viewLifecycleOwner) { onFavoriteStateChanged(this, it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { onErrorMessage(this, it) }
        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner) { onAccountDataSynced(this, it) }
    }

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var receiverRegistered = false

    private fun setupPager() {
        val pagerItems = arrayListOf<String>()
        // One URL per enum entry in declaration order: LOCK gives position 0 the lock URL, HOME
        // gives position 1 the home URL.
        PagerItems.values().forEach {
            pagerItems += if (it == PagerItems.LOCK) {
                image.lockVariation.url
            } else {
                image.homeVariation.url
            }
        }
        pagerAdapter = DoubleWallpaperPagerAdapter(childFragmentManager, pagerItems, image.imageId)
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Any page selection counts as a swipe and hides the hint immediately.
            override fun onPageSelected(position: Int) {
                userSwiped = true
                swipe_hint.setVisible(false)
            }
        })
    }

    internal companion object {
        /**
         * Equals the number of PagerItems entries, 2 with LOCK and HOME.
         */
        private val pagerItemsCount = PagerItems.values().size
        val imagesCount: Int
            get() = pagerItemsCount

        internal enum class PagerItems {
            LOCK,   //0
            HOME    //1
        }
    }

    private fun setupToolsContainer() {
        tools_container.doOnApplyWindowInsets { _, insets, _ ->
            val params = tools_container.layoutParams as ViewGroup.MarginLayoutParams
            // Tools sit below the status bar and toolbar, e.g. inset 24 plus toolbar height 56
            // gives a top margin of 80 px; measuredHeight is 0 if the toolbar has not been
            // measured yet.
            params.topMargin = insets.systemWindowInsetTop + toolbar!!.measuredHeight
            params.bottomMargin = insets.systemWindowInsetBottom
            tools_container.layoutParams = params
        }
        updateDownloadButton()
        // The click goes through the host activity's storage permission request, and the cast to
        // BaseActivity throws if the host is another type.
        button_download.setOnClickListener {
            (activity as BaseActivity).requestStoragePermission { onDownloadButtonClick(this) }
        }
    }

    /**
     * Returns false until an image has been read in onViewCreated.
     */
    fun hasImageId(imageId: Long): Boolean {
        return if (!::image.isInitialized)
            false
        else image.imageId == imageId
    }

    fun imageLoaded() {
        loadedImageCount += 1
    }

    /**
     * Kept private and mutable, exposed only as read-only LiveData through startReload.
     */
    private val startReloadEvent = LiveEvent<Unit>()
    val startReload: LiveData<Unit> = startReloadEvent

    /**
     * The message resource id, possibly null, is passed through with a fixed 0.6f argument.
     */
    private fun onErrorMessage(fragment: DoubleWallpaperPagerFragment, message: Int?) {
        fragment.showTopMessage(message, .6f)
    }

    /**
     * The event carries no data, so favorite state is re-read from the view model after each
     * account sync.
     */
    private fun onAccountDataSynced(fragment: DoubleWallpaperPagerFragment, @Suppress("UNUSED_PARAMETER") data: Unit) {
        fragment.updateFavoriteIcon(fragment.viewModel.isFavorite(fragment.image.imageId.toInt()))
    }

    private fun onFavoriteStateChanged(fragment: DoubleWallpaperPagerFragment, state: Boolean) {
        fragment.updateFavoriteIcon(state)
    }

    /**
     * Both branches return false, so the click is not reported as consumed; the favorite toggle is
     * skipped when no image is set.
     */
    private fun onMenuItemClick(fragment: DoubleWallpaperPagerFragment, item: MenuItem) = when (item.itemId) {
        R.id.menu_item_favorite_toggle -> {
            if (::image.isInitialized)
                fragment.viewModel.onFavoritesClick(fragment.image.imageId.toInt())
            false
        }
        else -> false
    }

    private fun onNavigationClick(fragment: DoubleWallpaperPagerFragment) {
        fragment.goBack()
    }

    private fun onDownloadButtonClick(fragment: DoubleWallpaperPagerFragment) {
        fragment.downloadImage()
    }
}
