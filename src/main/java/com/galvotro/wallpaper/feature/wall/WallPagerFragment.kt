/*
 * Shows a pager of full-screen wallpapers with a toolbar, download and set buttons, a sliding info
 * panel and a bottom sheet that holds a paginated grid of similar images. The injected ImageHolder
 * reports the current image id to imageChangeListenerFunction. That listener caches the image's
 * flags from ImageDAO, binds the similar-images grid, fills the pager from the state stack and
 * refreshes the menu, buttons and sheet. The view model drives the screen through messageLiveData,
 * which handleState turns into loading, message, download and sheet changes, and through
 * positionLiveData, which moves the pager. Fullscreen changes come through fullscreenListener,
 * which clears or rebuilds the toolbar menu and hides or collapses the sheet. onViewCreated must
 * create bottomSheetBehavior and the pager before onStart attaches the listeners that use them.
 */
package com.galvotro.wallpaper.feature.wall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isNotEmpty
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.glide.ImagePreloaderModelProvider
import com.galvotro.wallpaper.lib.ktx.doOnApplyWindowInsets
import com.galvotro.wallpaper.lib.ktx.isVisible
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.lib.ktx.slideOffsetToAlpha
import com.galvotro.wallpaper.lib.ktx.toPx
import com.galvotro.wallpaper.model.ImageHolder
import com.galvotro.wallpaper.model.StateHistoryStack
import com.galvotro.wallpaper.ui.BaseActivity
import com.galvotro.wallpaper.ui.dragpanel.DistributeFrameLayout
import com.galvotro.wallpaper.ui.dragpanel.InterceptLinearLayout
import com.galvotro.wallpaper.ui.dragpanel.InterceptorViewPager
import com.galvotro.wallpaper.ui.views.CircularRevelLayout
import com.galvotro.wallpaper.ui.views.FlashBar
import com.galvotro.wallpaper.ui.views.ImageInfoView
import com.galvotro.wallpaper.ui.views.RoundView
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageInfo
import com.lorvivia.gpuimage.GLImage
import com.lorvivia.paginate.Paginate
import com.lorvivia.paginate.PaginateAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Also acts as the coroutine scope for its own work and as the listener for swipes, links and tags
 * in the info panel.
 */
class WallPagerFragment : BaseFragment(),
        CoroutineScope,
        ImageInfoView.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var viewModel: WallPagerViewModel

    /**
     * Injected, but setupPager replaces it with a new adapter bound to the view model's repository
     * before the pager uses it.
     */
    @Inject
    lateinit var pagerAdapter: WallPagerAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var imageSubject: ImageHolder

    @Inject
    internal lateinit var fullscreenManager: FullscreenManager

    @Inject
    lateinit var exHandler: CoroutineExceptionHandler

    /**
     * Assigned in onViewCreated from the bottom_sheet view. Anything that runs earlier has to
     * check isInitialized, as isSheetExpanded does.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var preloadModelProvider: ImagePreloaderModelProvider
    private lateinit var glidePreloader: RecyclerViewPreloader<Image>

    private var programmaticSheetMove = false

    private var currentImageInfo: ImageInfo? = null

    /**
     * Holds -1 until the ImageHolder reports a real id. The fullscreen listener and the sheet
     * updates do nothing while it is -1.
     */
    private var imageId = -1

    /**
     * The system window top inset, taken from the last inset pass. It positions the info panel and
     * the message bar below the status bar.
     */
    private var topInset: Int = 0
    /**
     * The tallest measured height of the info panel seen so far. The show and hide animations run
     * between 0 and this value.
     */
    private var infoHeight = 0
    /**
     * The toolbar toggle reads this to choose between show and hide. The animation sets it only
     * when it ends.
     */
    internal var infoVisible: Boolean = false

    /**
     * Ensures the receiver is registered once in onResume and unregistered only once, in
     * onDestroy.
     */
    private var receiverRegistered: Boolean = false
    private var isPrivate: Boolean = false
    private var isVanillaSky: Boolean = false
    /**
     * When set for the current image, hideMenuItemFavoriteToggle hides the favorite action.
     */
    private var isForAdult: Boolean = false

    // Refreshes the download buttons when a download of the current image ends
    private val failedCanceledBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // The extra is read as a long with -1 meaning absent, then narrowed to Int to
                // compare with the holder's current id. Broadcasts about other images are ignored.
                val imageId = it.getLongExtra("imageId", -1L)
                it.getIntExtra("double_status", -1)
                if (imageId != -1L && imageSubject.imageId == imageId.toInt()) {
                    checkDownloadState(imageId.toInt())
                }
            }
        }
    }

    private var firstCreate = false
    private var filterEnabled = false

    /**
     * Returns the first visible grid position plus 18, so the paginator asks for more before the
     * user reaches the end. For example, with position 30 first visible it returns 48, and
     * setupPaginate loads when 48 is at least the view model's offset.
     */
    fun getLoadThresholdPosition(): Int {
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.recycler_info)?.layoutManager
        return getFirstVisibleItemPositionByLayoutManager(layoutManager) + 18
    }

    /**
     * The title starts fully transparent. onSlide raises its alpha as the similar-images sheet is
     * dragged open, so the title shows only with the sheet.
     */
    fun setSimilarTitle() {
        val color = ContextCompat.getColor(requireContext(), R.color.main_white)
        requireView().findViewById<Toolbar>(R.id.pager_toolbar).apply {
            setTitle(R.string.feed_similar_title)
            setTitleTextColor(ColorUtils.setAlphaComponent(color, 0))
        }
    }

    fun hideInfo() {
        animateInfoLayout(false)
    }

    fun showInfo() {
        animateInfoLayout(true)
    }

    /**
     * Does nothing when the layout has no recycler_info. Otherwise Glide preloads 3 items ahead of
     * scrolling at the fixed preview size. The view model pushes each new feed list into the
     * preload provider through onFeedItems, so the preloader knows which models to fetch.
     */
    private fun setupRecyclerPreloader() {
        requireView().findViewById<RecyclerView>(R.id.recycler_info) ?: return
        preloadModelProvider = ImagePreloaderModelProvider(this)
        glidePreloader = RecyclerViewPreloader<Image>(
                this,
                preloadModelProvider,
                FixedPreloadSizeProvider(DynamicParams.previewSize.width, DynamicParams.previewSize.height),
                3)
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_info)
        recycler.addOnScrollListener(glidePreloader)
        viewModel.onFeedItems = {
            preloadModelProvider.updateItems(it)
        }
    }

    /**
     * Skipped when detached, because requireView would throw. The jump is not animated.
     */
    private fun handlePositionChange(position: Int) {
        if (!isAdded) return
        requireView().findViewById<InterceptorViewPager>(R.id.content_pager).setCurrentItem(position, false)
    }

    /**
     * An offscreen limit of 1 keeps one page on each side of the current one alive. The adapter's
     * updateListener lets the view model restore its position after the adapter data changes. Each
     * page selection reports the index to the view model and reapplies the button visibility for
     * the current fullscreen state.
     */
    private fun setupPager() {
        requireView().findViewById<InterceptorViewPager>(R.id.content_pager).setOffscreenPageLimit(1)
        pagerAdapter = WallPagerAdapter(this, viewModel.repository).also { adapter ->
            requireView().findViewById<InterceptorViewPager>(R.id.content_pager).adapter = adapter
            adapter.updateListener = {
                viewModel.setCurrentPosition()
            }
        }
        requireView().findViewById<InterceptorViewPager>(R.id.content_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.itemChange(position)
               updateButtonsVisibility(fullscreenManager.fullscreen)
            }
        })
    }

    /**
     * The spacing decoration is added only when none exists, so repeated calls do not stack the
     * spacing. The feed adapter must be bound before setupPaginate, which returns early when the
     * recycler has no adapter.
     */
    private fun setupRecyclerInfo() {
        requireView().findViewById<RecyclerView>(R.id.recycler_info) ?: return
        if (requireView().findViewById<RecyclerView>(R.id.recycler_info).itemDecorationCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.recycler_info).addItemDecoration(GridSpacingItemDecoration())
        }
        bindFeedAdapter()
        setupPaginate()
    }

    /**
     * Swaps both the icon and the accessibility title. The alpha is reset to 255 because
     * updateAlphaForSlide may have faded the menu icons out.
     */
    private fun updateFavoriteIcon(enabled: Boolean) {
        val menuItem = requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.menu?.findItem(R.id.menu_item_favorite_toggle)
        menuItem?.apply {
            setIcon(if (enabled) R.drawable.ic_favorites_fill else R.drawable.ic_favorites_border)
            setTitle(if (enabled) R.string.action_remove_from_favorites else R.string.action_add_to_favorites)
            icon.alpha = 255
            isVisible = true
        }
    }

    /**
     * The info toggle is shown only when ImageDAO returned an ImageInfo for the image. Without
     * one, the panel is hidden as well as the toggle. The final requestLayout makes the panel
     * remeasure, and animateInfoLayout reads that measured height.
     */
    private fun refreshInfoMenuAndView() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.pager_toolbar)
        if (toolbar != null) {
            val info = currentImageInfo
            if (info != null) {
                toolbar.menu.findItem(R.id.menu_item_info_toggle)?.isVisible = true
                requireView().findViewById<ImageInfoView>(R.id.image_info_view).bindItem(info)
            } else {
                requireView().findViewById<ImageInfoView>(R.id.image_info_view).setVisible(false)
                toolbar.menu.findItem(R.id.menu_item_info_toggle)?.isVisible = false
            }
        }
        requireView().findViewById<ImageInfoView>(R.id.image_info_view)?.requestLayout()
    }

    /**
     * Runs from onResume when the menu is empty and from fullscreenListener after it clears the
     * menu on leaving fullscreen. Each run inflates the menu again, reapplies the hiding rules and
     * resets every icon to full opacity.
     */
    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.pager_toolbar).apply {
            inflateMenu(R.menu.menu_item_pager)
            updateFavoriteIcon(viewModel.isFavorite(imageId))
            hideUnsupportedMenuItems()
            hideMenuItemBalance()
            hideMenuItemFavoriteToggle()
            for (i in 0 until menu.size()) {
                menu.getItem(i).icon?.alpha = 255
            }
            if (infoVisible) {
                showInfo()
            }
            // Back on the toolbar first collapses an expanded sheet. Only from the collapsed state
            // does it leave, and the fullscreen listener is removed first so no fullscreen
            // callback reaches the fragment on its way out.
            setNavigationOnClickListener {
                (activity as BaseActivity?)?.closeMessageIfNeed()
                viewModel.setScreen(false)
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    programmaticSheetMove = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    fullscreenManager.removeListener(fullscreenListener)
                    navigateBack()
                }
            }
            // Every branch returns false, so the click is reported as not consumed.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_favorite_toggle -> {
                        viewModel.onFavoritesClick()
                        false
                    }
                    R.id.menu_item_filter -> {
                        item.setIcon(R.drawable.ic_filter_white)
                        filterEnabled = false
                        false
                    }
                    R.id.menu_item_info_toggle -> {
                        if (infoVisible) {
                            hideInfo()
                        } else {
                            showInfo()
                        }
                        false
                    }
                    else -> false
                }
            }
        }
        // If the fragment has no activity, this returns from the whole method. The filter item is
        // removed when GLImage.checkGlV2 reports no support.
        if (!(GLImage.checkGlV2(activity ?: return))) {
            requireView().findViewById<Toolbar>(R.id.pager_toolbar).menu.removeItem(R.id.menu_item_filter)
        }
    }

    /**
     * Hides the report, filter and delete items. updateAlphaForSlide applies the same rule each
     * time it fades the menu.
     */
    fun hideUnsupportedMenuItems() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.pager_toolbar) ?: return
        for (i in 0 until toolbar.menu.size()) {
            val item = toolbar.menu.getItem(i)
            when (item.itemId) {
                R.id.menu_item_report_publication -> item.isVisible = false
                R.id.menu_item_filter -> item.isVisible = false
                R.id.menu_item_delete_publication -> item.isVisible = false
            }
        }
    }

    fun hideMenuItemBalance() {
    }

    fun hideMenuItemFavoriteToggle() {
        if (isForAdult) {
            val menuItem = requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.menu?.findItem(R.id.menu_item_favorite_toggle)
            menuItem?.isVisible = false
        }
    }

    /**
     * Lets callers check whether this pager currently shows a given image id.
     */
    fun hasImageId(imageId: Int): Boolean {
        return this.imageId == imageId
    }

    /**
     * First clears any error shown by the paginator, then marks the list empty if needed. Similar
     * images are requested only while the sheet is not expanded.
     */
    private fun updateEmptyState(empty: Boolean) {
        noPaginate?.setState(Paginate.PaginateState.Error(false, ""))
        if (empty) {
            noPaginate?.setState(Paginate.PaginateState.Empty(true))
        }
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            viewModel.showSimilarsIfNeeded()
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view. Account syncs are observed
     * only when the host is a MainActivity.
     */
    private fun observeLiveData() {
        viewModel.messageLiveData.observe(viewLifecycleOwner, { handleState(it) })
        viewModel.positionLiveData.observe(viewLifecycleOwner, { handlePositionChange(it) })
        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner, { handleAccountSynced(it) })

    }

    /**
     * Rebinds the grid rows and the favorite icon, since both depend on account data, then
     * reapplies the menu and sheet rules.
     */
    private fun handleAccountSynced(unit: Unit) {
        requireView().findViewById<RecyclerView>(R.id.recycler_info)?.adapter?.notifyDataSetChanged()
        updateFavoriteIcon(viewModel.isFavorite(imageId))
        refreshUi()
    }

    /**
     * Maps each view-model state to a view change. QueryChange, Loading and ShowCase change
     * nothing here.
     */
    private fun handleState(state: WallImageState) {
        when (state) {
            is WallImageState.ProcessingStart -> (activity as? BaseActivity)?.setLoading(true)
            is WallImageState.ProcessingFinished -> (activity as? BaseActivity)?.setLoading(false)
            is WallImageState.Message -> showMessage(state.resId, state.alpha)
            is WallImageState.CloseMessage -> (activity as BaseActivity).closeMessageIfNeed()
            is WallImageState.Error ->
                if (isAdded) {
                    // Requires the fragment to be attached, because resources is unavailable
                    // otherwise. The paginator then shows the error text.
                    noPaginate?.setState(Paginate.PaginateState.Error(true, resources.getString(state.errorResId)))
                }
            is WallImageState.OpenSimilars -> showSimilars(state)
            is WallImageState.QueryChange -> {
            }
            is WallImageState.Content -> updateEmptyState(state.isEmpty)
            is WallImageState.FavoriteEnableChanged -> updateFavoriteIcon(state.enabled)
            is WallImageState.DownloadStart -> {
                // The download button shows progress. The reveal overlay is closed unless ImageDAO
                // already reports a download action running for this image.
                requireView().findViewById<RoundView>(R.id.button_download).setDownload(true)
                if (!ImageDAO.isLoadingActionDownload(imageId)) {
                    hideRevealView()
                }
            }
            is WallImageState.DownloadFinished -> {
                requireView().findViewById<RoundView>(R.id.button_download).setDownload(false)
            }
            is WallImageState.Downloading -> {
                requireView().findViewById<RoundView>(R.id.button_download).setDownload(true)
            }
            is WallImageState.SetFinished -> {
                requireView().findViewById<RoundView>(R.id.button_set).setDownload(false)
            }
            is WallImageState.SetStart -> {
                requireView().findViewById<RoundView>(R.id.button_set).setDownload(true)
                // The set button follows the same pattern, checked against ImageDAO.isLoading.
                if (!ImageDAO.isLoading(imageId)) {
                    hideRevealView()
                }
            }
            is WallImageState.SetDownloading -> {
                requireView().findViewById<RoundView>(R.id.button_set).setDownload(true)
            }
            is WallImageState.Loading, is WallImageState.ShowCase -> {}
        }
    }

    /**
     * Skipped when detached, so a late state cannot reach a view that is gone.
     */
    private fun hideRevealView() {
        if (isAdded) {
            requireView().findViewById<CircularRevelLayout>(R.id.reveal_view).unReveal()
        }
    }

    /**
     * Expands the sheet, gives the grid a fresh layout manager from getLayoutManager and scrolls
     * it to the requested position. An open info panel is hidden so it does not cover the sheet.
     */
    private fun showSimilars(state: WallImageState.OpenSimilars) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        requireView().findViewById<RecyclerView>(R.id.recycler_info)?.let {
            it.layoutManager = getLayoutManager(it.adapter)
            it.scrollToPosition(state.position)
        }
        val infoView = requireView().findViewById<ImageInfoView>(R.id.image_info_view)
        if (infoView.isVisible) hideInfo()
    }

    /**
     * Returns when the recycler has no adapter or its adapter is already a PaginateAdapter, so
     * pagination is not set up twice. The four arguments are the load-more, retry and
     * no-more-items callbacks plus the layout for the loading row.
     */
    private fun setupPaginate() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_info)

        if (recyclerView.adapter == null || recyclerView.adapter is PaginateAdapter) {
            return
        }
        createPaginate(
                recyclerView,
                {
                    with(viewModel) {
                        val currentPosition = getLoadThresholdPosition()
                        // Loads when nothing has been loaded yet (offset 0) or when the threshold
                        // position has reached the offset. For example, offset 40 and threshold 48
                        // load, while offset 60 and threshold 48 do not.
                        if (getOffset() == 0L || currentPosition >= getOffset().toInt()) {
                            load(true)
                        }
                    }
                },
                { viewModel.errorRetry() },
                { viewModel.isNoMoreItems() },
                R.layout.item_feed_loading_wide
        )
    }

    /**
     * Callers pass 0 for download and 1 for set. The action is stored on the view model first, and
     * the task chosen in the dialog is queued through addTask.
     */
    fun action(action: Int, baseActivity: BaseActivity) {
        viewModel.currentAction = action

        ImageTypeBottomSheetDialog(
                baseActivity,
                imageId,
                action,
                {}
        ) {
            viewModel.addTask(it)
        }.show()
    }

    /**
     * Offsets of 0 or less, or above 1, use the translucent back color. Offsets inside (0, 1] use
     * blue with a scrim alpha. The toolbar and the status bar always receive the same color.
     */
    private fun updateToolbarColor(slideOffset: Float) {
        val color = if (slideOffset <= 0f || slideOffset > 1f) {
            ContextCompat.getColor(requireContext(), R.color.main_back_alpha_54)
        } else {
            val alpha = computeScrimAlpha(slideOffset)
            ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.main_blue), alpha)
        }
        (requireView().findViewById<Toolbar>(R.id.pager_toolbar))?.setBackgroundColor(color)
        requireActivity().window.statusBarColor = color
    }

    // Maps the slide offset (rounded to two decimals) onto an alpha between 54% and 100%
    private fun computeScrimAlpha(slideOffset: Float): Int {
        // Worked values: offset 0.5 gives (0.5*46+54)/100*255 = 196.35, truncated to 196. Offset 1
        // gives 255, and offset 0.01 gives 138.
        return ((BigDecimal.valueOf(slideOffset.toDouble()).setScale(2, RoundingMode.HALF_UP)
                .toFloat() * 46 + 54) / 100 * 255).toInt()
    }

    private fun setupNavigationBar() {
        requireActivity().window.apply {
            addFlags(0)
            // Gives the navigation bar the blue shade with 87% alpha.
            navigationBarColor = ContextCompat.getColor(requireContext(), R.color.main_blue_alpha_87)
        }
    }

    /**
     * Returns when detached. The message bar sits below the status bar inset plus the toolbar's
     * measured height, and it closes by itself after 3000 ms.
     */
    fun showMessage(resId: Int, alpha: Float) {
        val activity = (activity ?: return)
        (activity as BaseActivity).showMessage(
                FlashBar.Builder(activity)
                        .message(resId)
                        .backgroundColorRes(R.color.main_back)
                        .icon(R.drawable.ic_error_white)
                        .autoClose(true)
                        .autoCloseDelay(3000)
                        .alpha(alpha)
                        .marginTop(topInset + requireView().findViewById<Toolbar>(R.id.pager_toolbar).measuredHeight)
                        .build()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads through KEY_STATE_STACK, so the stack survives
        // recreation.
        outState.putParcelable("key_state_stack", viewModel.stateStack)
    }

    private fun bindFeedAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recycler_info).adapter = viewModel.feedAdapter
        // The layout manager comes from getLayoutManager and depends on the adapter just bound, so
        // the adapter has to be set first.
        requireView().findViewById<RecyclerView>(R.id.recycler_info).layoutManager = getLayoutManager(requireView().findViewById<RecyclerView>(R.id.recycler_info).adapter)
    }

    /**
     * Puts each button's progress state in line with ImageDAO. The set button follows isLoading
     * and the download button follows isLoadingActionDownload. The receiver and the image listener
     * both call this.
     */
    fun checkDownloadState(imageId: Int) {
        if (ImageDAO.isLoading(imageId)) {
            requireView().findViewById<RoundView>(R.id.button_set)?.setDownload(true)
        } else {
            requireView().findViewById<RoundView>(R.id.button_set)?.setDownload(false)
        }

        if (ImageDAO.isLoadingActionDownload(imageId)) {
            requireView().findViewById<RoundView>(R.id.button_download)?.setDownload(true)
        } else {
            requireView().findViewById<RoundView>(R.id.button_download)?.setDownload(false)
        }

    }

    /**
     * Coroutines started by this fragment run on the main thread, and uncaught errors go to the
     * injected handler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exHandler

    /**
     * Ignores -1. The flags are read from ImageDAO before the refresh calls below, because
     * updateSheetPeek and hideMenuItemFavoriteToggle depend on them. The grid is bound lazily the
     * first time it has no adapter.
     */
    private val imageChangeListenerFunction: (imageId: Int) -> Unit = { id ->
        id.takeIf { it != -1 }?.let {
            imageId = it
            isPrivate = ImageDAO.isPrivate(imageId)
            isVanillaSky = ImageDAO.isVanillaSky(imageId)
            isForAdult = ImageDAO.isForAdult(imageId)
            currentImageInfo = ImageDAO.getImageInfo(imageId)
            requireView().findViewById<RecyclerView>(R.id.recycler_info)?.let {
                if (it.adapter == null) {
                    setupRecyclerInfo()
                }
            }
            viewModel.showSimilarsIfNeeded()
            // The pager is filled from the top query of the state stack only while it is empty. It
            // then jumps, without animation, to the last saved position.
            viewModel.stateStack.peekImageQuery()?.let {
                if (pagerAdapter.count == 0) {
                    pagerAdapter.update(it)
                    requireView().findViewById<InterceptorViewPager>(R.id.content_pager).setCurrentItem(viewModel.stateStack.peekLastPosition(), false)
                }
            }

            // Installs a new sheet callback on every image change. setBottomSheetCallback replaces
            // the previous callback rather than adding another.
            setupBottomSheetCallback()
            checkDownloadState(imageId)
            refreshInfoMenuAndView()
            updateFavoriteIcon(viewModel.isFavorite(imageId))
            updateButtonsVisibility(fullscreenManager.fullscreen)
            updateSheetPeek()
            hideUnsupportedMenuItems()
            hideMenuItemBalance()
            hideMenuItemFavoriteToggle()
        }
    }

    /**
     * Runs only while attached and once an image is known. Entering fullscreen clears the menu and
     * hides the top bar. Leaving rebuilds the menu through setupToolbar and shows the bar again.
     * The sheet, info panel and buttons are then aligned with the new mode.
     */
    val fullscreenListener: (fullscreen: Boolean) -> Unit = { fullscreen ->
        if (isAdded) {

            if (imageId != -1) {
                onFullscreenChanged(fullscreen)
                if (fullscreen) {
                    requireView().findViewById<Toolbar>(R.id.pager_toolbar).getMenu().clear()
                    requireView().findViewById<LinearLayout>(R.id.container_top).visibility = View.GONE
                } else {
                    requireView().findViewById<Toolbar>(R.id.pager_toolbar).getMenu().clear()
                    setupToolbar()
                    refreshInfoMenuAndView()
                    hideUnsupportedMenuItems()
                    requireView().findViewById<LinearLayout>(R.id.container_top).visibility = View.VISIBLE
                }
                updateSheetPeek()
                syncSheetStateForFullscreen(fullscreen)
                updateInfoVisibility(fullscreen)
                updateButtonsVisibility(fullscreen)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved stack is restored only when the view model's stack is empty, so a stack the
        // view model already holds is not appended twice. An empty saved stack is skipped.
        if (viewModel.stateStack.isEmpty()) {
            savedInstanceState?.getParcelable<StateHistoryStack>(KEY_STATE_STACK)?.also {
                if (!it.isEmpty()) {
                    viewModel.stateStack.addAll(it)
                }
            }
        }
        firstCreate = savedInstanceState == null
    }

    private fun refreshIfAdded() {
        if (isAdded) {
            refreshUi()
        }
    }

    /**
     * Reapplies the menu hiding rules and the sheet peek for the current image.
     */
    private fun refreshUi() {
        hideUnsupportedMenuItems()
        updateSheetPeek()
    }

    /**
     * Listeners are removed here as well as in onStop and on back navigation, so no callback
     * outlives the fragment. The receiver is unregistered only if onResume registered it.
     */
    override fun onDestroy() {
        fullscreenManager.removeListener(fullscreenListener)
        imageSubject.removeListener(imageChangeListenerFunction)
        if (receiverRegistered) {
            receiverRegistered = false
            requireActivity().unregisterReceiver(failedCanceledBroadcastReceiver)
        }
        super.onDestroy()
    }

    /**
     * Detaches the preloader, the view-model lifecycle observer and all LiveData observers tied to
     * the view, and clears the host's loading indicator.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.recycler_info).removeOnScrollListener(glidePreloader)
        lifecycle.removeObserver(this.viewModel)
        viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
        viewModel.positionLiveData.removeObservers(viewLifecycleOwner)
        (activity as? MainActivity)?.accountDataSynced?.removeObservers(viewLifecycleOwner)
        (activity as? BaseActivity)?.setLoading(false)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wall_pager, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Applies the current fullscreen state right away, so the view matches it when the
        // fragment resumes.
        fullscreenListener(fullscreenManager.fullscreen)
        if (!receiverRegistered) {
            receiverRegistered = true
            // Listens for the app's success-or-error broadcast, which the receiver uses to refresh
            // the download buttons.
            val intentFilter = IntentFilter("com.galvotro.wallpaper.SUCCESS_OR_ERROR")
            requireActivity().registerReceiver(failedCanceledBroadcastReceiver, intentFilter)
        }
        // A menu with zero items means the toolbar has not been built yet or was cleared in
        // fullscreen, so it is built here.
        if (requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.menu?.size() == 0) {
            setupToolbar()
        }
    }

    override fun onStart() {
        super.onStart()
        // The image listener is attached here and removed in onStop. The fullscreen listener stays
        // attached until onDestroy or back navigation.
        imageSubject.addListener(imageChangeListenerFunction)
        fullscreenManager.addListener(fullscreenListener)
        // Tells the pager to rebind its pages when the fragment becomes visible again.
        pagerAdapter.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
        imageSubject.removeListener(imageChangeListenerFunction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(this.viewModel)
        val tb_h = resources.getDimensionPixelSize(R.dimen.toolbar_height)

        // The callback is tied to this fragment's lifecycle. Back collapses an expanded sheet
        // first and leaves only from the collapsed state, matching the toolbar's navigation
        // button.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            if (isSheetExpanded()) {
                programmaticSheetMove = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                fullscreenManager.removeListener(fullscreenListener)
                navigateBack()
            }
        }
        doOnApplyWindowInsets(requireView().findViewById<LinearLayout>(R.id.container_top)) { _, insets, _ ->
            requireView().findViewById<LinearLayout>(R.id.container_top).apply {
                // The top inset is stored for later use by showMessage. The info panel's top
                // margin is set to that inset plus the toolbar height, so the panel starts below
                // the toolbar.
                topInset = insets.systemWindowInsetTop
                updatePaddingRelative(top = topInset)
            }
            requireView().findViewById<ImageInfoView>(R.id.image_info_view).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = topInset + tb_h
            }
        }
        doOnApplyWindowInsets(requireView().findViewById<RelativeLayout>(R.id.bottom_sheet)) { _, insets, _ ->
            requireView().findViewById<RelativeLayout>(R.id.bottom_sheet).setPadding(0, 0, 0, insets.systemWindowInsetBottom)
        }
        doOnApplyWindowInsets(requireView().findViewById<DistributeFrameLayout>(R.id.layout_buttons)) { _, insets, _ ->
            val padding = 3.toPx
            // The buttons sit 3dp higher than the top inset alone would place them.
            requireView().findViewById<DistributeFrameLayout>(R.id.layout_buttons).setPadding(0, insets.systemWindowInsetTop - padding, 0, 0)
        }
        requireView().findViewById<InterceptLinearLayout>(R.id.glass_view).updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = requireView().findViewById<DistributeFrameLayout>(R.id.layout_buttons).height
        }
        setSimilarTitle()

        requireView().findViewById<RoundView>(R.id.button_download).setOnClickListener(this::onDownloadClick)
        requireView().findViewById<RoundView>(R.id.button_set).setOnClickListener(this::onSetClick)
        // Must be assigned before setupPager and before onStart attaches listeners that read the
        // sheet state.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<RelativeLayout>(R.id.bottom_sheet))
        requireView().findViewById<AppCompatImageView>(R.id.button_drug_list).setOnClickListener(this::onDrugListClick)
        val color = ContextCompat.getColor(requireContext(), R.color.main_back_alpha_54)
        requireActivity().window.statusBarColor = color
        setupRecyclerPreloader()
        setupPager()

        requireView().findViewById<ImageInfoView>(R.id.image_info_view).setListener(this)

        setupNavigationBar()
        hideUnsupportedMenuItems()
        refreshIfAdded()
        observeLiveData()
    }

    /**
     * A swipe on the info panel closes it the same way the toolbar toggle does.
     */
    override fun onInfoSwipe() {
        hideInfo()
    }

    override fun onLinkClick(link: String) {
        viewModel.toSite(link)
    }

    override fun onTagClick(tag: String) {
        viewModel.searchByTag(tag)
    }

    /**
     * Does nothing without the sheet view or before an image is known. In fullscreen the sheet is
     * hidden with a peek height of 0. Otherwise it collapses to its peek height.
     */
    private fun updateSheetPeek() {
        val sheet = this.view?.findViewById<RelativeLayout>(R.id.bottom_sheet) ?: return
        if (imageSubject.imageId == -1) return

        if (isVanillaSky) {
            if (fullscreenManager.fullscreen) {
                hideSheet(bottomSheetBehavior)
            } else {
                peekSheet(bottomSheetBehavior)
            }
        } else {
            if (fullscreenManager.fullscreen) {
                hideSheet(bottomSheetBehavior)
            } else {
                peekSheet(bottomSheetBehavior)
            }
        }
    }

    /**
     * Changes the panel only when it was open. Fullscreen hides it and leaving fullscreen shows it
     * again, while infoVisible keeps its value.
     */
    private fun updateInfoVisibility(fullscreen: Boolean) {
        if (requireView().findViewById<ImageInfoView>(R.id.image_info_view) != null &&
                infoVisible) {
            requireView().findViewById<ImageInfoView>(R.id.image_info_view).setVisible(!fullscreen)
        }
    }

    /**
     * The action buttons are visible only outside fullscreen.
     */
    private fun updateButtonsVisibility(fullscreen: Boolean) {
        requireView().findViewById<DistributeFrameLayout>(R.id.layout_buttons)?.setVisible(!fullscreen)
    }

    /**
     * Uses the same guards as updateSheetPeek. Fullscreen hides the sheet, and any other mode
     * collapses it.
     */
    private fun syncSheetStateForFullscreen(isFullscreen: Boolean) {
        if (this.view?.findViewById<RelativeLayout>(R.id.bottom_sheet) == null ||
                imageSubject.imageId == -1) {
            return
        }

        if (isVanillaSky) {
            if (isFullscreen) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            return
        }

        if (isFullscreen) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun isSheetExpanded(): Boolean {
        // The back callback is registered in onViewCreated before the behavior is assigned, so
        // this check avoids touching an uninitialized lateinit.
        return this::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    private fun navigateBack() {
        viewModel.backClick()
    }

    private fun onFullscreenChanged(fullscreen: Boolean) {
    }

    private fun onDownloadClick(v: View) {
        (activity as BaseActivity).requestStoragePermission {
            try {
                // Runs only after storage permission is granted. requireActivity throws
                // IllegalStateException when the fragment is already detached.
                action(0, requireActivity() as BaseActivity)
            } catch (ex: IllegalStateException) {
                // the fragment may already be detached when the permission result arrives
            }
        }
    }

    private fun onSetClick(v: View) {
        (activity as BaseActivity).requestStoragePermission {
            try {
                // Same flow as the download click, with action 1.
                action(1, requireActivity() as BaseActivity)
            } catch (ex: IllegalStateException) {
                // the fragment may already be detached when the permission result arrives
            }
        }
    }

    private fun hideSheet(sheetBehavior: BottomSheetBehavior<*>) {
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // A peek height of 0 keeps the sheet fully off screen. updateAlphaForSlide reads this
        // value to keep the controls at full opacity.
        sheetBehavior.peekHeight = 0
    }

    private fun peekSheet(sheetBehavior: BottomSheetBehavior<*>) {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The peek is 30% of the real screen height. For example, a 2400 px tall screen gives a
        // peek of 720 px.
        sheetBehavior.peekHeight = (DynamicParams.realScreenSize.height * 0.3).toInt()
    }

    /**
     * Closes the info panel and opens the sheet to full height.
     */
    private fun onDrugListClick(v: View) {
        if (requireView().findViewById<RelativeLayout>(R.id.bottom_sheet) == null) return
        val infoView = requireView().findViewById<ImageInfoView>(R.id.image_info_view)
        if (infoView.isVisible) hideInfo()
        programmaticSheetMove = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupBottomSheetCallback() {
        // Tells the view model whether the screen counts as showing similar images, before any
        // sheet event arrives.
        viewModel.setScreen(viewModel.isSimilarOpen)

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Set while the sheet is dragged below its peek (negative offset) and cleared by any
            // positive offset. The hidden state reads it to decide whether to bounce back.
            private var swipeDown = false
            private var offset = 0f

            private var lastState = -1

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // An expanded sheet hides the glass overlay, marks the similar-images
                        // screen as active, fades the controls to 0 and makes the buttons
                        // invisible.
                        lastState = bottomSheetBehavior.state

                        programmaticSheetMove = false

                        requireView().findViewById<InterceptLinearLayout>(R.id.glass_view)?.setVisible(false)

                        viewModel.setScreen(true)
                        updateAlphaForSlide(0f)
                        requireView().findViewById<DistributeFrameLayout>(R.id.layout_buttons)?.apply {
                            visibility = View.INVISIBLE

                        }
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // A collapsed sheet undoes the expanded state: the overlay and the buttons
                        // come back at full opacity.
                        lastState = bottomSheetBehavior.state

                        programmaticSheetMove = false
                        requireView().findViewById<InterceptLinearLayout>(R.id.glass_view)?.setVisible(true)
                        viewModel.setScreen(false)
                        updateAlphaForSlide(1f)
                        requireView().findViewById<DistributeFrameLayout>(R.id.layout_buttons)?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        programmaticSheetMove = false
                        // a swipe down past the peek brings the sheet back unless in fullscreen
                        if (swipeDown) {
                            if (!fullscreenManager.fullscreen) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            } else {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }
                        updateAlphaForSlide(1f)
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        lastState = bottomSheetBehavior.state

                        // Any drag closes an open info panel so it does not overlap the moving
                        // sheet.
                        val infoView = requireView().findViewById<ImageInfoView>(R.id.image_info_view)
                        if (infoView.isVisible) hideInfo()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Slide events can arrive after the fragment is detached. Without a context,
                // requireContext below would throw.
                context ?: return

                // Offsets in (0, 1] mean the sheet is moving between peek and expanded. The
                // controls and the title get alphas from slideOffsetToAlpha with opposite ranges,
                // so one fades out as the other fades in.
                if (slideOffset in 0.0f..1.0f && slideOffset != 0.0f) {
                    swipeDown = false

                    val alphaFloat = slideOffsetToAlpha(slideOffset, 1f, 0f)

                    // Only alphas in [0.002, 1] are applied to the controls.
                    if (alphaFloat in 0.002..1.0) {
                        updateAlphaForSlide(alphaFloat)
                    }

                    val alphaFloatForTitleView = slideOffsetToAlpha(slideOffset, 0f, 1f)

                    val color =
                            ContextCompat.getColor(requireContext(), R.color.main_white)
                    requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.setTitleTextColor(
                            ColorUtils.setAlphaComponent(color, (alphaFloatForTitleView * 255).toInt())
                    )
                    updateToolbarColor(slideOffset)
                } else if (slideOffset < 0.0f) {
                    swipeDown = true
                    offset = slideOffset
                    lastState = BottomSheetBehavior.STATE_COLLAPSED
                    val alphaFloat = slideOffsetToAlpha(abs(slideOffset), 1f, 0f)
                    if (alphaFloat in 0.002..1.0) {
                        updateAlphaForSlide(alphaFloat)
                    }

                    updateToolbarColor(abs(1.0f - slideOffset))
                }
            }

            // Fades the drag handle, menu icons and action buttons together with the sheet
            private fun updateAlphaForSlide(rawAlpha: Float) {
                val rawOffsetContainerAdsAlpha = if (fullscreenManager.fullscreen) {
                    0f
                } else if (bottomSheetBehavior.peekHeight == 0 ||
                        bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
                        bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    1f
                } else {
                    rawAlpha
                }

                requireView().findViewById<AppCompatImageView>(R.id.button_drug_list)?.let {
                    it.alpha = rawOffsetContainerAdsAlpha
                    it.setVisible(rawOffsetContainerAdsAlpha > .1f)
                }
                requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.let {
                    for (i in 0 until it.menu.size()) {
                        val item = it.menu.getItem(i)
                        item.icon?.alpha = (rawOffsetContainerAdsAlpha * 255).toInt()
                        when (item.itemId) {
                            R.id.menu_item_delete_publication -> item.isVisible = false
                            R.id.menu_item_filter -> item.isVisible = false
                            R.id.menu_item_report_publication -> item.isVisible = false

                            else -> item.isVisible = rawOffsetContainerAdsAlpha > .0f

                        }
                    }
                }
                (requireView().findViewById<DistributeFrameLayout>(R.id.layout_buttons))?.let {
                    it.alpha = rawOffsetContainerAdsAlpha
                }
            }
        })
    }

    /**
     * Swaps the toolbar info icon. If the panel has never been measured (height 0 or 1) and no
     * height is stored yet, it just toggles visibility. Otherwise it animates the panel's height
     * over 250 ms.
     */
    private fun animateInfoLayout(show: Boolean) {
        val infoView = requireView().findViewById<ImageInfoView>(R.id.image_info_view)
        infoView.shouldReactToTouch()
        val viewHeight = infoView.measuredHeight

        val iconId = if (show) {
            R.drawable.ic_info
        } else {
            R.drawable.ic_info_white
        }
        if (requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.menu?.isNotEmpty() == true) {
            requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.menu?.findItem(R.id.menu_item_info_toggle)?.setIcon(iconId)
        }
        if (viewHeight in 0..1 && infoHeight == 0) {
            infoView.setVisible(show)
            infoVisible = show
        } else {
            // Keeps the largest height seen. For example, a stored 0 and a measured 400 give 400,
            // and a later measure of 380 keeps 400.
            if (infoHeight == 0 && infoView.measuredHeight > 1 || infoHeight < infoView.measuredHeight) {
                infoHeight = infoView.measuredHeight
            }

            val animator = if (show) {
                ValueAnimator.ofInt(0, infoHeight)
            } else {
                ValueAnimator.ofInt(infoHeight, 0)
            }
            animator.addUpdateListener(this::onInfoAnimationUpdate)
            animator.addListener(object : AnimatorListenerAdapter() {
                // When showing, the panel becomes visible before it grows. When hiding, it is made
                // invisible only after it shrinks to 0.
                override fun onAnimationStart(animation: Animator) {
                    if (show) {
                        view?.findViewById<ImageInfoView>(R.id.image_info_view)?.setVisible(true)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        view?.findViewById<ImageInfoView>(R.id.image_info_view)?.setVisible(false)
                    }
                    // Updated only at the end, so a toggle during the animation still sees the old
                    // value.
                    infoVisible = show
                }
            })
            animator.duration = 250L
            animator.start()
        }

    }

    /**
     * Writes each animated height into the panel's layout params. The null check covers animation
     * frames that arrive after the view is gone.
     */
    private fun onInfoAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int

        val infoView = view?.findViewById<ImageInfoView>(R.id.image_info_view)
        if (infoView != null) {
            val params = infoView.layoutParams
            params.height = value
            infoView.layoutParams = params
        }
    }

    companion object {
        private const val KEY_STATE_STACK = "key_state_stack"
    }
}
