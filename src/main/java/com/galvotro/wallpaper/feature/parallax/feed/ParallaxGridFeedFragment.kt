/*
 * Shows a paginated grid of parallax wallpapers for one ImageQuery, either embedded with the
 * toolbar hidden or as a standalone screen with toolbar, back navigation and sort button. onCreate
 * reads the newInstance arguments, settles the query's sort and initializes the view model, so the
 * view model is set up before any view exists. onViewCreated wires the list, pagination and
 * LiveData observers, which then drive progress, error and empty visibility and the adapter
 * contents. Sorting and pull-to-refresh both clear the adapter, rebuild the paginator and then ask
 * the view model to reload. Scroll position is captured in onPause and reapplied when the view is
 * recreated.
 */
package com.galvotro.wallpaper.feature.parallax.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.parallax.ParallaxStateContainer
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.feature.sort.Sortable
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.WallGridLayoutManager
import com.galvotro.wallpaper.lib.ktx.fitTopAndBottomInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.tests.Idler
import com.galvotro.wallpaper.ui.BaseActivity
import com.galvotro.wallpaper.ui.views.EmptyView
import com.galvotro.wallpaper.ui.views.ErrorView
import com.galvotro.wallpaper.ui.views.SortButton
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.ParallaxWallpaper
import com.lorvivia.domian.ImageQuery
import com.lorvivia.paginate.Paginate
import com.lorvivia.progresswheel.ProgressWheel
import javax.inject.Inject

class ParallaxGridFeedFragment : BaseFragment(), Sortable {

    companion object {

        const val SET_PARALLAX_NOTIFICATION_ID = 332299

        /**
         * Stores the query and two flags under the keys onCreate reads back; isSingle selects the
         * standalone toolbar layout, and isInitialSort makes onCreate use initialSort instead of
         * the sort carried by the query.
         */
        fun newInstance(imageQuery: ImageQuery, isSingle: Boolean = false, isInitialSort: Boolean =
            false): ParallaxGridFeedFragment {
            return ParallaxGridFeedFragment().apply {
                val args = Bundle()
                args.putParcelable("image_query", imageQuery)
                args.putBoolean("is_single", isSingle)
                args.putBoolean("is_initial_sort", isInitialSort)
                arguments = args
            }
        }

    }

    @Inject
    internal lateinit var viewModel: ParallaxFeedViewModel

    @Inject
    override lateinit var repository: Repository

    /**
     * Stays false unless the arguments set is_single, and it is read only after onCreate has run.
     */
    private var singleMode = false

    override lateinit var currentSort: SortItem

    override val sortableContent: SortableContent = SortableContent.PARALLAX

    override lateinit var sortButton: SortButton

    override val isPersistent = true
    override val fragment = this

    private lateinit var adapter: ParallaxGridFeedAdapter

    /**
     * Mirrors setMenuVisibility so that only the fragment currently shown reacts to the sort state
     * it shares with other fragments.
     */
    private var menuVisible = false

    /**
     * Obtained from the activity, so every fragment of that activity sees the same sort state.
     */
    lateinit var sortViewModel: SortViewModel

    /**
     * This and firstVisibleOffset are written in onPause and passed to scrollToPositionWithOffset
     * in onViewCreated; both start at 0, so a new view opens at the top.
     */
    private var firstVisiblePosition = 0

    private var firstVisibleOffset = 0

    lateinit var imageQuery: ImageQuery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so the adapter and its items outlive a
        // destroyed view; onDestroyView only detaches it from the list.
        adapter = ParallaxGridFeedAdapter(::onImageClick, { viewModel.checkIsLoading(it) })
        sortViewModel = ViewModelProviders.of(requireActivity()).get(SortViewModel::class.java)

        // Registers both view models as lifecycle observers of the fragment itself, not of the
        // view.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(sortViewModel)
        val args = arguments
        if (args != null) {
            imageQuery = args.getParcelable<ImageQuery>("image_query")!!
            // Sort selection: with is_initial_sort the inherited initialSort wins; otherwise the
            // query's sort is looked up, and a sort matching no SortItem falls back to the
            // PARALLAX default option.
            currentSort = if (args.getBoolean("is_initial_sort")) initialSort
            else SortItem.findBySort(imageQuery.sort) ?: sortableContent.defaultOption
            // Writes the chosen sort back into the query, so the view model's first load and the
            // sort button agree.
            imageQuery.sort = currentSort.sort
            singleMode = args.getBoolean("is_single", singleMode)
            viewModel.init(imageQuery, supportLiveWallpapers)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_parallax_grid_feed, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val args = arguments
        // Replaces the stored query with the view model's current one, so a recreated fragment
        // restores the latest sort instead of the one it was created with.
        args?.putParcelable("image_query", viewModel.imageQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortButton = requireView().findViewById(R.id.sort_button)
        if (singleMode) {
            requireView().findViewById<AppBarLayout>(R.id.app_toolbar).setVisible(true)
            view.fitTopAndBottomInDrawerLayout()
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(::onNavigationClick)
            updateSortButton()
            // Without live wallpaper support the list and progress are hidden and a placeholder
            // child fragment is shown; the lookup keeps a recreated view from adding it twice, and
            // the return skips every observer below.
            if (!supportLiveWallpapers) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.content_refresh).setVisible(false)
                requireView().findViewById<ProgressWheel>(R.id.progress).setVisible(false)
                if (childFragmentManager.findFragmentById(R.id.content_dummy) == null) {
                    childFragmentManager.beginTransaction()
                            .add(R.id.content_dummy,
                                    LiveWallpapersDummyFragment.newInstance(imageQuery))
                            .commitAllowingStateLoss()
                }
                return
            }
            setSortButtonClickListener()
        } else {
            requireView().findViewById<AppBarLayout>(R.id.app_toolbar).setVisible(false)
            // In embedded mode the toolbar is hidden and only bottom inset padding is applied.
            setBottomInsetPadding()
        }

        // Category id -2 is the favorites feed
        if (imageQuery.categoryId == -2) {
            requireView().findViewById<EmptyView>(R.id.content_empty).apply {
                text = resources.getString(R.string.favorites_empty)
                setIcon(R.drawable.ic_favorites_fill_feed)
            }
        }

        requireView().findViewById<ErrorView>(R.id.error_view).setErrorRetryButtonClick { viewModel.errorRetry() }

        requireView().findViewById<SwipeRefreshLayout>(R.id.content_refresh).apply {
            setColorSchemeResources(R.color.main_white)
            setProgressBackgroundColorSchemeResource(R.color.main_yellow)
            setOnRefreshListener(::onRefresh)
        }

        requireView().findViewById<RecyclerView>(R.id.content_list).apply {
            adapter = this@ParallaxGridFeedFragment.adapter
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(GridSpacingItemDecoration())
            layoutManager = getLayoutManager(adapter)
            // Pagination is attached only after the adapter and layout manager are in place on the
            // list.
            setupPaginate()
            (layoutManager as? WallGridLayoutManager)?.apply {
                // Restores the position and pixel offset captured by onPause when the view was
                // last paused.
                scrollToPositionWithOffset(firstVisiblePosition, firstVisibleOffset)
            }
        }

        // Observers are bound to the view lifecycle so they stop with the view; onDestroyView also
        // removes them explicitly.
        viewModel.feedState.observe(viewLifecycleOwner, ::onFeedStateChanged)
        viewModel.feedItemState.observe(viewLifecycleOwner, ::onFeedItemStateChanged)
        viewModel.errorFeedMessage.observe(viewLifecycleOwner, ::onErrorMessageChanged)
        viewModel.images.observe(viewLifecycleOwner, ::updateImages)
        sortViewModel.state.observe(viewLifecycleOwner, ::onSortStateChanged)

        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner, ::onAccountDataSynced)
    }

    override fun onDestroyView() {
        // Cancels a running download and notifies while the view still exists, then detaches the
        // observers and the list, because the adapter outlives the view.
        cancelDownloadAndNotify(R.string.set_canceled)
        unobserveViewModel()
        closeSortDialogIfNeeded()
        view?.findViewById<RecyclerView>(R.id.content_list)?.apply {
            layoutManager = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onSortActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        val sort = prefs.sort
        // Stores the PARALLAX tab's default sort from a parent CategoryAllFragment; with any other
        // parent the value stored under that key is null.
        sort[TabMain.PARALLAX.name] = (parentFragment as? CategoryAllFragment)
                ?.viewModel?.getDefaultSort(TabMain.PARALLAX)?.name
        prefs.sort = sort

        super.onDestroy()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        // Hiding an attached fragment cancels its pending download and shows the cancellation
        // message.
        if (!menuVisible && isAdded) cancelDownloadAndNotify(R.string.set_canceled)
    }

    override fun onSort(value: SortItem) {
        applySort(value)
    }

    private fun onSortStateChanged(value: SortItem) {
        if (menuVisible) {
            applySort(value)
        }
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<RecyclerView>(R.id.content_list).apply {
            // Saves the first visible item and the top of its view; if that holder is not laid
            // out, the offset falls back to 0.
            firstVisiblePosition = (layoutManager as? WallGridLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            firstVisibleOffset =
                    findViewHolderForAdapterPosition(firstVisiblePosition)?.itemView?.top ?: 0
        }
    }

    private fun onFeedStateChanged(state: ParallaxFeedState) {
        // Taken before the state is handled: with items on screen, errors go to the paginator
        // footer; with none, the full-screen progress or error view is used.
        val hasItems = adapter.itemCount > 0

        requireView().findViewById<SwipeRefreshLayout>(R.id.content_refresh).isRefreshing = false

        when (state) {
            is ParallaxFeedState.Loading -> {
                // Resets the paginator footer to an error state with a false flag and an empty
                // message.
                noPaginate?.setState(Paginate.PaginateState.Error(false, ""))
                requireView().findViewById<ProgressWheel>(R.id.progress).apply {
                    setVisible(!hasItems)
                }
                requireView().findViewById<ErrorView>(R.id.error_view).setVisible(false)
            }
            is ParallaxFeedState.Error -> {
                // Example: a page load that fails with 20 items shown passes true and the message
                // to the footer and keeps the full-screen error hidden, while a failure with 0
                // items shows the full-screen error.
                noPaginate?.setState(Paginate.PaginateState.Error(hasItems, resources.getString(state.errorMessageRes)))
                requireView().findViewById<ProgressWheel>(R.id.progress).apply {
                    setVisible(false)
                }
                requireView().findViewById<ErrorView>(R.id.error_view).apply {
                    setErrorMessageText(state.errorMessageRes)
                    setVisible(!hasItems)
                }
                requireView().findViewById<EmptyView>(R.id.content_empty).setVisible(false)
            }
            is ParallaxFeedState.Content -> {
                noPaginate?.setState(Paginate.PaginateState.Error(false, ""))
                requireView().findViewById<ProgressWheel>(R.id.progress).setVisible(false)
                requireView().findViewById<RecyclerView>(R.id.content_list).setVisible(true)
                requireView().findViewById<ErrorView>(R.id.error_view).setVisible(false)
                requireView().findViewById<EmptyView>(R.id.content_empty).apply {
                    setVisible(state.isEmpty)
                }

                // The full redraw is skipped when the adapter is empty, since there is nothing to
                // rebind.
                if (adapter.itemCount > 0) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onFeedItemStateChanged(state: ParallaxFeedItemState) {
        when (state) {
            is ParallaxFeedItemState.DownloadUnable -> showTopMessage(R.string.error_internet)
            else -> adapter.updateItemState(state.id, state)
        }
    }

    private fun onAccountDataSynced(unit: Unit) {
        adapter.notifyDataSetChanged()
    }

    private fun onErrorMessageChanged(@StringRes message: Int) {
        requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessageText(message)
    }

    private fun onNavigationClick(view: View) {
        viewModel.navigator.back()
    }

    private fun onImageClick(id: Long, position: Int) {
        viewModel.feedClickImage(id, position)
        cancelDownloadAndNotify(R.string.set_previous_canceled, id)
        (activity as BaseActivity).requestStoragePermission {
            ParallaxStateContainer.image = viewModel.images.getById(id)

            viewModel.download(id)
        }
    }

    private fun applySort(value: SortItem) {
        // Clears the shown items and rebinds a fresh paginator before the new sort is requested,
        // so pages from the old order are not mixed in.
        adapter.clear()
        setupPaginate()

        viewModel.sort(value.sort)
    }

    private fun unobserveViewModel() {
        viewModel.run {
            images.removeObservers(viewLifecycleOwner)
            feedState.removeObservers(viewLifecycleOwner)
            feedItemState.removeObservers(viewLifecycleOwner)
            errorFeedMessage.removeObservers(viewLifecycleOwner)
        }
    }

    private fun onRefresh() {
        adapter.clear()
        setupPaginate()

        viewModel.onRefresh()
    }

    private fun setupPaginate() {
        // Unbinds the previous paginator before creating another, so one list never has two
        // load-more triggers.
        noPaginate?.unbind()
        noPaginate = null

        createPaginate(
                recyclerView = requireView().findViewById(R.id.content_list),
                loadmore = { viewModel.load(true) },
                errorRetry = { viewModel.errorRetry() },
                noMoreItems = { !viewModel.needLoadMore }
        )
    }

    private fun updateImages(list: List<ParallaxWallpaper?>) {
        // Null entries are dropped before diffing.
        var updateList = list.filterNotNull()

        // Resets the Idler counters: GLOBAL on every update, and FEEDIMAGE also when the filtered
        // list is empty.
        Idler.reset("GLOBAL")
        if (updateList.isEmpty()) {
            Idler.reset("FEEDIMAGE")
        }

        if (adapter.itemCount > 0) {
            // Keeps only items not already in the adapter, in list order; with A and B shown and
            // the list holding A, B and C, only C is passed on, and duplicates within the list
            // collapse to one.
            updateList = updateList.subtract(adapter.items).toList()
        }

        if (updateList.isNotEmpty()) {
            adapter.update(updateList)
        }
    }

    private fun cancelDownloadAndNotify(resId: Int, id: Long? = null) {
        // The message appears only when cancelDownload returns true; a null id is passed through
        // unchanged from the callers that omit it.
        if (viewModel.cancelDownload(id)) showTopMessage(resId)
    }

}
