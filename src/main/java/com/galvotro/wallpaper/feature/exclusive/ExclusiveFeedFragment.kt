/*
 * Shows a sortable, paginated grid of exclusive images whose data, adapter and load state are
 * owned by an injected ExclusiveFeedViewModel. onCreate reads the query from the arguments, picks
 * the starting sort and initialises the view model. onViewCreated takes the adapter from the view
 * model and wires up paging, Glide preloading and refresh. The view model then reports load states
 * back through onLCEState. Sort changes arrive from the activity-wide SortViewModel or from
 * onSort, and both go to viewModel.sort. The scroll position is saved in onPause and restored
 * after the list is laid out.
 */
package com.galvotro.wallpaper.feature.exclusive

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.feature.sort.Sortable
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.WallGridLayoutManager
import com.galvotro.wallpaper.lib.glide.ImagePreloaderModelProvider
import com.galvotro.wallpaper.lib.ktx.isAddedWork
import com.galvotro.wallpaper.lib.ktx.fitTopAndBottomInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.ui.views.SortButton
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.paginate.Paginate
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exclusive_feed.*

class ExclusiveFeedFragment : BaseFragment(),
    LCEStateListener,
    Sortable {

    // Set only in onCreate and only when arguments exist, so reading it without arguments throws.
    override lateinit var currentSort: SortItem

    override val sortableContent: SortableContent = SortableContent.EXCLUSIVE

    @Inject
    override lateinit var repository: Repository

    override val fragment: ExclusiveFeedFragment
        get() = this

    override lateinit var sortButton: SortButton

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var sortViewModel: SortViewModel

    @Inject
    lateinit var viewModel: ExclusiveFeedViewModel

    private var feedAdapter: FeedAdapter? = null

    private lateinit var preloadModelProvider: ImagePreloaderModelProvider
    private lateinit var glidePreloader: RecyclerViewPreloader<Image>

    // Mirrors setMenuVisibility so that onSortStateChanged applies shared sort events only in the
    // fragment whose menu is visible.
    private var menuVisible: Boolean = false

    // firstVisiblePosition and firstItemOffset are captured in onPause and used by
    // scrollToSavedPosition when the view model holds no remembered position.
    private var firstVisiblePosition = 0
    private var firstItemOffset = 0

    // Read from arguments and chooses between the standalone toolbar layout and the embedded
    // layout with bottom inset padding.
    private var isSingle: Boolean = false

    override val isPersistent: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_exclusive_feed, container, false)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onSortActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment sharing that activity observes the same sort
        // state, which is why menuVisible gates it.
        sortViewModel = ViewModelProviders.of(requireActivity()).get(SortViewModel::class.java)
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(sortViewModel)
        arguments?.run {
            // If "key_screen" is absent, the default "sidemenu" makes isFromCategories false.
            val isFromCategories = getString("key_screen", "sidemenu") == "categories"
            // The non-null assertion makes "image_query" a required argument; newInstance always
            // puts it.
            val query: ImageQuery = getParcelable("image_query")!!
            // If "is_initial_sort" is true, initialSort is used; otherwise the query's sort is
            // looked up, and an unmatched sort falls back to the EXCLUSIVE default option.
            currentSort = if (getBoolean("is_initial_sort")) initialSort else (SortItem.findBySort(
                query.sort
            ) ?: sortableContent.defaultOption)
            // Writes the chosen sort back so the query and currentSort agree before the view model
            // is initialised.
            query.sort = currentSort.sort
            isSingle = getBoolean("is_single", isSingle)
            viewModel.init(query, isFromCategories )
        }
    }

    override fun onDestroy() {
        with(prefs) {
            // The property is reassigned so its setter receives the changed value; if the parent
            // is not a CategoryAllFragment, null is stored under the EXCLUSIVE key.
            sort = sort.apply {
                set(
                    TabMain.EXCLUSIVE.name,
                    (parentFragment as? CategoryAllFragment)?.viewModel?.getDefaultSort(TabMain.EXCLUSIVE)?.name
                )
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter comes from the view model, which stays with the fragment across view
        // recreation, so the list is detached here to drop its references to the destroyed view.
        feedAdapter = null
        content_list.layoutManager = null
        content_list.adapter = null
        viewModel.unbind()
        super.onDestroyView()
    }

    // States: LOAD, CONTENT, EMPTY, ERROR
    override fun onLCEState(state: Int) {
        // Ignores states while the fragment is detached or hidden, because the synthetic views may
        // not be usable.
        if (!isAdded || !isVisible) return

        content_refresh.isRefreshing = false
        // The full-screen progress shows only on a first load; for example, LOAD with 20 items
        // keeps it GONE and leaves the paging footer to indicate loading.
        progress?.visibility = if (state == LCEStateListener.LOAD && viewModel.getFeedCount() == 0) View.VISIBLE else View.GONE
        content_empty.visibility = if (state == LCEStateListener.EMPTY) View.VISIBLE else View.GONE
        error_view.visibility = if (state == LCEStateListener.ERROR && viewModel.getFeedCount() == 0) View.VISIBLE else View.GONE
        // The paging footer shows an error only when items already exist; with zero items the
        // full-screen error_view is used instead.
        noPaginate?.setState(
            Paginate.PaginateState.Error(
                state == LCEStateListener.ERROR && viewModel.getFeedCount() > 0,
                resources.getString(viewModel.errorMessage)
            )
        )
        error_view.setErrorMessageText(viewModel.errorMessage)

        // The list stays visible during LOAD or ERROR whenever items exist, so a failed page load
        // does not hide loaded images.
        content_list.visibility =
            if (state == LCEStateListener.CONTENT || viewModel.getFeedCount() > 0) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        viewModel.setFeedIsVisible(false)
        // Falls back to 0 if the layout manager is missing or of another type.
        firstVisiblePosition =
                (content_list.layoutManager as? WallGridLayoutManager)?.findFirstVisibleItemPosition()
                    ?: 0
        firstItemOffset =
                content_list.findViewHolderForAdapterPosition(firstVisiblePosition)?.itemView?.top
                    ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Visibility is taken from userVisibleHint, so a resumed fragment that is not the current
        // pager page stays marked as not visible.
        viewModel.setFeedIsVisible(userVisibleHint)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current query in the arguments, not in outState, so a recreated fragment's
        // onCreate reads the latest query and sort.
        arguments?.run { putParcelable("image_query", viewModel.imageQuery) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortButton = sort_button
        if (isSingle) {
            app_toolbar.setVisible(true)
            view.fitTopAndBottomInDrawerLayout()
            toolbar.setNavigationOnClickListener(::onNavigateBack)
            updateSortButton()
            setSortButtonClickListener()
        } else {
            app_toolbar.setVisible(false)
            setBottomInsetPadding()
        }
        error_view.setErrorRetryButtonClick {
            viewModel.errorRetry()
        }
        with(content_refresh) {
            setColorSchemeResources(R.color.main_white)
            setProgressBackgroundColorSchemeResource(R.color.main_yellow)
            setOnRefreshListener(::onRefreshRequested)
        }
        content_list.addItemDecoration(GridSpacingItemDecoration())
        viewModel.restore()
        feedAdapter = viewModel.getFeedAdapter()
        content_list.adapter = feedAdapter
        content_list.setHasFixedSize(true)
        content_list.itemAnimator = null
        // Loading more is skipped while the fragment is hidden, and the last lambda lets the
        // paginator stop once the view model has no more items.
        createPaginate(
            content_list,
            { if (isVisible) viewModel.load(loadMore = true) },
            { viewModel.errorRetry() },
            { viewModel.isNoMoreItems })
        // getLayoutManager receives the adapter that was just set, so the adapter must be attached
        // first.
        content_list.layoutManager = getLayoutManager(content_list.adapter)
        // Posted so the scroll runs after the list has its layout manager and has been measured.
        content_list.post(::scrollToSavedPosition)
        preloadModelProvider = ImagePreloaderModelProvider(this)
        // Preloads three items ahead at the fixed preview size, which should match the size the
        // grid requests so Glide's cache is hit.
        glidePreloader = RecyclerViewPreloader(
            this,
            preloadModelProvider,
            FixedPreloadSizeProvider(
                DynamicParams.previewSize.width,
                DynamicParams.previewSize.height
            ), 3
        )
        content_list.addOnScrollListener(glidePreloader)

        viewModel.setListener(this)
        // Keeps the preload provider's item list in step with each feed update from the view
        // model.
        viewModel.onFeedItems = ::updatePreloadItems
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on recreation.
        sortViewModel.state.observe(viewLifecycleOwner, Observer(::onSortStateChanged))
        (activity as? MainActivity)?.accountDataSynced?.observe(
            viewLifecycleOwner,
            Observer(::onAccountDataSynced)
        )
    }

    private fun updatePreloadItems(items: List<Image>) {
        preloadModelProvider.updateItems(items)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can be set before the fragment is attached, so the view model is updated only
        // once the fragment is added.
        if (isAdded) viewModel.setFeedIsVisible(isVisibleToUser)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigateBack(view: View) {
        viewModel.navigator.back()
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    // Restores the list position remembered by the view model or saved in onPause
    private fun scrollToSavedPosition() {
        isAddedWork {
            // A lastPosition of -1 means the view model holds no position; clearing it after use
            // makes later restores fall back to the offsets saved in onPause.
            if (viewModel.lastPosition > -1) {
                content_list?.scrollToPosition(viewModel.getScrollPosition())
                viewModel.clearLastPosition()
            } else {
                (content_list?.layoutManager as? WallGridLayoutManager)
                    ?.scrollToPositionWithOffset(
                        firstVisiblePosition,
                        firstItemOffset
                    )
            }
        }
    }

    private fun onSortStateChanged(item: SortItem) {
        if (menuVisible) applySort(item)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAccountDataSynced(v: Unit) {
        // Rebinds every visible item after account data syncs, because item content may depend on
        // account state.
        feedAdapter?.notifyDataSetChanged()
    }

    override fun onSort(value: SortItem) {
        applySort(value)
    }

    private fun applySort(value: SortItem) {
        // Only the sort value is passed; the view model decides how to reload the feed.
        viewModel.sort(value.sort)
    }

    companion object {
        /**
         * The defaults produce an embedded sidemenu feed that takes its sort from the query rather
         * than from initialSort.
         */
        fun newInstance(
            imageQuery: ImageQuery,
            screen: String = "sidemenu",
            isSingle: Boolean = false,
            isInitialSort: Boolean = false
        ): ExclusiveFeedFragment {
            val fragment = ExclusiveFeedFragment()
            val bundle = Bundle()
            bundle.putString("key_screen", screen)
            bundle.putParcelable("image_query", imageQuery)
            bundle.putBoolean("is_single", isSingle)
            bundle.putBoolean("is_initial_sort", isInitialSort)
            fragment.arguments = bundle
            return fragment
        }
    }
}
