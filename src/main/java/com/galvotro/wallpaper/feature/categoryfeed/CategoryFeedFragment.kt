/*
 * Shows a paginated, pull-to-refresh grid of images for one ImageQuery, either as a standalone
 * screen with a toolbar and sort button or as a page inside a parent feed. newInstance puts the
 * query and flags into arguments, and onCreate reads them to pick the sort and initialise
 * CategoryFeedViewModel. onViewCreated then wires the RecyclerView, the view model's adapter, a
 * Glide preloader and Paginate. It also observes lceState and the activity-wide SortViewModel.
 * Every load, error, empty or content state goes through onLCEState, which switches the progress,
 * empty and error views and the paginate footer.
 */
package com.galvotro.wallpaper.feature.categoryfeed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.category.CategoryViewModel
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.feature.sort.Sortable
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.RefreshableFeed
import com.galvotro.wallpaper.lib.WallGridLayoutManager
import com.galvotro.wallpaper.lib.glide.ImagePreloaderModelProvider
import com.galvotro.wallpaper.lib.ktx.fitTopAndBottomInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.isAddedWork
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.ui.BaseActivity
import com.galvotro.wallpaper.ui.views.SortButton
import com.lorvivia.data.isMainFeed
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.ContentInfo
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.paginate.Paginate
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_category_feed.view.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryFeedFragment : BaseFragment(), CoroutineScope, Sortable {

    @Inject
    internal lateinit var categoryViewModel: CategoryViewModel

    /**
     * Every activity result is passed on to onSortActivityResult after the base handling, so
     * results from a sort picker reach this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onSortActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent that implements RefreshableFeed is kept; with any other parent, refresh
        // progress is shown only by this fragment's own content_refresh.
        if (parentFragment is RefreshableFeed) {
            refreshableFeed = parentFragment as RefreshableFeed
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity rather than the fragment, so every fragment in the same activity
        // shares one sort state.
        sortViewModel = ViewModelProviders.of(requireActivity()).get(SortViewModel::class.java)
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(sortViewModel)

        arguments?.let {
            // The !! throws if the arguments lack a query; newInstance always puts one.
            imageQuery = it.getParcelable<ImageQuery>(KEY_IMAGE_QUERY)!!

            // Example: with KEY_INITIAL_SORT false and a query sort that matches no SortItem, the
            // sort falls back to the default option of SortableContent.STATIC.
            currentSort = if (it.getBoolean(KEY_INITIAL_SORT)) {
                initialSort
            } else {
                SortItem.findBySort(imageQuery.sort) ?: sortableContent.defaultOption
            }
            // Writes the chosen sort back so the query and currentSort agree before viewModel.init
            // receives the query.
            imageQuery.sort = currentSort.sort
            isSingle = it.getBoolean(KEY_IS_SINGLE, isSingle)
            isHiddenBanner = it.getBoolean(KEY_IS_HIDDEN_BANNER, isHiddenBanner)
            viewModel.init(imageQuery)

            isNew = false
        }
    }

    override fun onDestroy() {
        // Reads the sort map, sets the HOME tab entry to the default sort of a parent
        // CategoryAllFragment (null when there is no such parent), and assigns the map back
        // through the property.
        with(prefs) {
            val sort = this.sort
            val tabName = TabMain.HOME.name
            val defaultSort = (parentFragment as? CategoryAllFragment)?.viewModel?.getDefaultSort(TabMain.HOME)
            sort[tabName] = defaultSort?.name
            this.sort = sort
        }
        super.onDestroy()
    }

    /**
     * The adapter belongs to the view model and outlives this view, so the list drops both its
     * adapter and its layout manager here before the view is destroyed.
     */
    override fun onDestroyView() {
        viewModel.setIsLoad(false)
        noPaginate?.unbind()
        noPaginate = null
        adapter = null
        requireView().content_list.layoutManager = null
        requireView().content_list.adapter = null
        super.onDestroyView()
    }

    private fun onLCEState(it: Int) {
        // Changes that arrive while the fragment is hidden or detached are dropped; onResume
        // re-applies the current state.
        if (!isAdded || !isVisible) return
        // Every state ends a pull-to-refresh, both in the parent and in this fragment.
        refreshableFeed?.isRefreshing(false)
        requireView().content_refresh?.isRefreshing = false
        when (it) {
            LCEStateListener.LOAD -> {
                // The full-screen progress appears only for the first page; once items exist,
                // loading shows no full-screen indicator.
                requireView().progress.visibility = if (viewModel.feedCount == 0) View.VISIBLE else View.GONE
                requireView().content_empty.visibility = View.GONE
                // Error(false, ...) keeps the paginate footer's error row hidden; only the ERROR
                // branch can pass true.
                noPaginate?.setState(Paginate.PaginateState.Error(false, resources.getString(viewModel.errorMessage)))
                requireView().error_view.visibility = View.GONE
            }
            LCEStateListener.ERROR -> {
                requireView().progress.visibility = View.GONE
                requireView().content_empty.visibility = View.GONE
                requireView().error_view.setErrorMessageText(viewModel.errorMessage)
                // Example: a failure with 40 items loaded shows the footer error under the list
                // and keeps error_view hidden; with 0 items error_view fills the screen and the
                // footer error stays off.
                noPaginate?.setState(Paginate.PaginateState.Error(viewModel.feedCount > 0, resources.getString(viewModel.errorMessage)))
                requireView().error_view.visibility = if (viewModel.feedCount == 0) View.VISIBLE else View.GONE
            }
            LCEStateListener.EMPTY -> {
                requireView().progress.visibility = View.GONE
                requireView().content_empty.visibility = View.VISIBLE
                noPaginate?.setState(Paginate.PaginateState.Error(false, resources.getString(viewModel.errorMessage)))
                requireView().error_view.visibility = View.GONE
            }
            LCEStateListener.CONTENT -> {
                requireView().content_empty.visibility = View.GONE
                noPaginate?.setState(Paginate.PaginateState.Error(false, resources.getString(viewModel.errorMessage)))
                requireView().error_view.visibility = View.GONE
                requireView().progress.visibility = View.GONE
            }
        }
        // The list stays visible in CONTENT or whenever items exist, so a failing later page keeps
        // the loaded items on screen.
        requireView().content_list.visibility = if (it == LCEStateListener.CONTENT || viewModel.feedCount > 0) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category_feed, container, false)
    }

    /**
     * Marks the feed invisible and stops listening for retries before saving the scroll position.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setFeedIsVisible(false)
        categoryViewModel.retryLiveData.removeObserver(retryObserver)
        // Saves the first visible item and its top offset in pixels. For example, item 12 scrolled
        // 30px above the top gives 12 and -30, which restoreScrollPosition passes back to
        // scrollToPositionWithOffset.
        lastFirstVisiblePosition = (requireView().content_list.layoutManager as? WallGridLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        lastTopOffset = requireView().content_list.findViewHolderForAdapterPosition(lastFirstVisiblePosition)?.itemView?.top ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the last state on return, since onLCEState ignores changes while the fragment
        // is hidden; a null value is treated as CONTENT.
        onLCEState(viewModel.lceState.value ?: LCEStateListener.CONTENT)
        // The observer is removed in onPause, so only a resumed feed retries on a retry event.
        categoryViewModel.retryLiveData.observe(viewLifecycleOwner, retryObserver)
        viewModel.setFeedIsVisible(userVisibleHint)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current query, including later sort changes, into arguments, so a
        // recreated fragment's onCreate reads the latest query instead of the one it was first
        // given.
        arguments?.putParcelable(KEY_IMAGE_QUERY, viewModel.imageQuery)
    }

    override fun onStart() {
        super.onStart()
        if (parentFragment is RefreshableFeed) {
            refreshableFeed = parentFragment as RefreshableFeed
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared here and set again in onStart, so a fragment that is stopped and then restarted
        // still reports refresh progress to its parent.
        refreshableFeed = null
        (activity as? BaseActivity)?.closeMessageIfNeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        sortButton = requireView().findViewById(R.id.sort_button)

        // In standalone mode the fragment shows its own toolbar, back navigation and sort button;
        // as a page it hides them and only pads for the bottom inset.
        if (isSingle) {
            requireView().app_toolbar.setVisible(true)
            view.fitTopAndBottomInDrawerLayout()
            toolbar.setNavigationOnClickListener(::onNavigationBack)
            updateSortButton()
            setSortButtonClickListener()
        } else {
            requireView().app_toolbar.setVisible(false)
            setBottomInsetPadding()
        }
        requireActivity().window.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.main_back))
        requireView().error_view.setErrorRetryButtonClick { viewModel.errorRetry() }
        requireView().content_refresh.setColorSchemeResources(R.color.main_white)
        requireView().content_refresh.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
        requireView().content_refresh.setOnRefreshListener { onRefresh() }

        requireView().content_list.addItemDecoration(GridSpacingItemDecoration())
        // A categoryId of -2 swaps the empty view to the favorites icon and text.
        if (imageQuery.categoryId == -2) {
            requireView().content_empty.setIcon(R.drawable.ic_favorites_fill_feed)
            requireView().content_empty.text = getString(R.string.favorites_empty)
        }

        // The adapter must be set first, because getLayoutManager receives the list's current
        // adapter.
        setupAdapter()
        viewModel.restore()

        requireView().content_list.layoutManager = getLayoutManager(requireView().content_list.adapter)
        // Posted so the restore runs after the list has its layout manager and has been laid out.
        requireView().content_list.post { restoreScrollPosition() }

        preloadModelProvider = ImagePreloaderModelProvider(this)
        // Preloads previews for 3 items ahead of the scroll, at the fixed preview size.
        glidePreloader = RecyclerViewPreloader(this, preloadModelProvider,
            FixedPreloadSizeProvider(DynamicParams.previewSize.width, DynamicParams.previewSize.height), 3)
        requireView().content_list.addOnScrollListener(glidePreloader)

        // Keeps the preloader's item list in step with the items the view model loads.
        viewModel.onFeedItems = { preloadModelProvider.updateItems(it) }

        sortViewModel.state.observe(viewLifecycleOwner, ::onSortStateChanged)
        viewModel.lceState.observe(viewLifecycleOwner, ::onLceStateChanged)
        (activity as? MainActivity)?.let {
            // An account data sync rebinds every visible item.
            it.accountDataSynced?.observe(viewLifecycleOwner, Observer { notifyAdapterChanged() })
        }

        setupPaginate()
        // Starts in LOAD, so the full-screen progress shows until the first state arrives from
        // lceState.
        onLCEState(LCEStateListener.LOAD)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // isMenuVisible decides whether this page applies changes from the shared sort state.
        isMenuVisible = menuVisible
        // The isInitialized check is needed because setMenuVisibility can run before onCreate sets
        // imageQuery.
        if (menuVisible && ::imageQuery.isInitialized && imageQuery.isMainFeed()) {
            launch { viewModel.repository.refreshNewImagesCounter() }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the fragment is added, the hint is not passed on; onResume sends userVisibleHint
        // instead.
        if (isAdded) viewModel.isVisibleToUser = isVisibleToUser
    }

    /**
     * Coroutines launched here run on the main thread, and uncaught exceptions go to the injected
     * handler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exHandler

    private fun setupAdapter() {
        // The plain simpleFeedAdapter is used when banners are hidden or for categoryId -1; every
        // other query gets getFeedAdapter().
        adapter = when {
            isHiddenBanner -> viewModel.simpleFeedAdapter
            imageQuery.categoryId == -1 -> viewModel.simpleFeedAdapter
            else -> viewModel.getFeedAdapter()
        }

        requireView().content_list.setHasFixedSize(true)
        requireView().content_list.adapter = adapter
        // With no item animator, item changes are not animated.
        requireView().content_list.itemAnimator = null
    }

    private fun setupPaginate() {
        // Unbinding first keeps a single Paginate attached to the list. The three callbacks load
        // the next page, retry after an error, and report when there are no more items.
        noPaginate?.unbind()
        noPaginate = null
        createPaginate(
            requireView().content_list,
            { viewModel.load(true) },
            { viewModel.errorRetry() },
            { viewModel.isNoMoreItems() })
    }

    override fun onSort(value: SortItem) {
        sortBy(value)
    }

    private fun sortBy(value: SortItem) {
        viewModel.sort(value)
    }

    /*** Other ***/
    override var isPersistent = false

    private var refreshableFeed: RefreshableFeed? = null
    override val fragment = this
    override var sortableContent = SortableContent.STATIC
    override lateinit var currentSort: SortItem

    lateinit var toolbar: Toolbar
    private lateinit var imageQuery: ImageQuery
    private var contentInfo: ContentInfo = ContentInfo()

    private var isNew = true
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private lateinit var preloadModelProvider: ImagePreloaderModelProvider
    private lateinit var glidePreloader: RecyclerViewPreloader<Image>
    private var isMenuVisible = false
    private var lastFirstVisiblePosition = 0
    private var lastTopOffset = 0
    private var isSingle = false
    private var isHiddenBanner = false

    override lateinit var sortButton: SortButton
    @Inject
    override lateinit var repository: Repository
    @Inject
    internal lateinit var viewModel: CategoryFeedViewModel
    @Inject
    lateinit var exHandler: CoroutineExceptionHandler
    private lateinit var sortViewModel: SortViewModel

    /*** Listeners ***/
    @get:JvmName("getValue")
    val retryObserver = Observer<Unit> { onRetryEvent(it) }

    private fun onSortStateChanged(it: SortItem?) {
        // Only the page whose menu is visible applies the shared sort, so background pages do not
        // reload; a null sort is ignored.
        if (isMenuVisible) sortBy(it ?: return)
    }

    private fun onRetryEvent(it: Unit?) {
        viewModel.errorRetry()
    }

    private fun onRefresh() {
        refreshableFeed?.isRefreshing(true)
        // Paginate is rebuilt before refresh so the footer's earlier error or end state does not
        // carry into the reloaded feed.
        setupPaginate()
        viewModel.refresh()
    }

    private fun restoreScrollPosition() {
        isAddedWork {
            // A position held by the view model takes precedence over the offsets saved in
            // onPause, and it is cleared after one use, so the next restore falls back to those
            // offsets.
            if (viewModel.lastPosition > -1) {
                requireView().content_list?.scrollToPosition(viewModel.getScrollPosition())
                viewModel.clearLastPosition()
            } else {
                ((requireView().content_list?.layoutManager) as? WallGridLayoutManager)
                    ?.scrollToPositionWithOffset(
                        lastFirstVisiblePosition,
                        lastTopOffset
                    )
            }
        }
    }

    private fun onLceStateChanged(it: Int?) {
        // A null state is ignored rather than passed to onLCEState.
        onLCEState(it ?: return)
    }

    private fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun onNavigationBack(it: View) {
        viewModel.navigator.back()
    }

    companion object {
        private const val KEY_IMAGE_QUERY = "image_query"
        private const val KEY_IS_SINGLE = "is_single"
        private const val KEY_INITIAL_SORT = "is_initial_sort"
        private const val KEY_IS_HIDDEN_BANNER = "is_hidden_banner"

        /**
         * The flags default to false, which gives a page inside a parent feed, with the query's
         * own sort (or the default option) and banners shown.
         */
        fun newInstance(imageQuery: ImageQuery, isSingle: Boolean = false, isInitialSort: Boolean = false, isHiddenBanner: Boolean = false): CategoryFeedFragment =
            CategoryFeedFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_IMAGE_QUERY, imageQuery)
                    putBoolean(KEY_IS_SINGLE, isSingle)
                    putBoolean(KEY_INITIAL_SORT, isInitialSort)
                    putBoolean(KEY_IS_HIDDEN_BANNER, isHiddenBanner)
                }
            }
    }
}
