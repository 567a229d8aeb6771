/*
 * Shows a vertically snapping feed of double wallpapers for one ImageQuery, backed by
 * DoubleWallpapersFeedViewModel and an injected adapter. onCreate reads the query and flags from
 * the arguments, settles the sort, writes it into the query and initialises the view model.
 * onViewCreated wires the views, the snap paginator and the LiveData observers. View-state updates
 * switch between progress, error, empty and content views, and image-list updates append only
 * images the adapter lacks. Sort changes from the activity-wide SortViewModel apply only while
 * this fragment's menu is visible, and each one rebuilds the paginator and clears the adapter
 * before the view model gets the new sort.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleImageFeedState
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersStateContainer
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpapersAdapter
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate.DoubleWallpapersAdapterDelegate
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.feature.sort.Sortable
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.ktx.fitTopAndBottomInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.ui.views.SortButton
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.DoubleImage
import com.lorvivia.domian.ImageQuery
import com.lorvivia.multisnaprecyclerview.OnSnapListener
import com.lorvivia.multisnaprecyclerview.SnapGravity
import kotlinx.android.synthetic.main.fragment_double_wall_feed.*
import javax.inject.Inject

class DoubleWallpapersFeedFragment : BaseFragment(),
    OnSnapListener,
    Sortable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var repository: Repository

    @Inject
    lateinit var adapter: DoubleWallpapersAdapter

    /**
     * Created lazily on first access in onCreate, so viewModelFactory must already be injected by
     * then.
     */
    val viewModel by viewModels<DoubleWallpapersFeedViewModel> { viewModelFactory }

    /**
     * Holder attached by the latest snap; snapped detaches it before attaching the next one.
     */
    var lastItem: DoubleWallpapersAdapterDelegate.DoubleWallpaperHolder? = null
    private var snapPaginator: SnapPaginator? = null
    /**
     * Mirrors setMenuVisibility; onSortStateChanged uses it so only the visible feed reacts to the
     * shared sort state.
     */
    private var menuVisible = false
    /**
     * True shows the standalone toolbar with its own sort button; false hides the toolbar and pads
     * for the bottom inset.
     */
    private var isSingle = false

    override val sortableContent = SortableContent.DOUBLE
    override lateinit var sortButton: SortButton
    override lateinit var currentSort: SortItem

    override val fragment: DoubleWallpapersFeedFragment = this

    /**
     * Scoped to the activity, so every feed in it observes the same sort state.
     */
    val sortViewModel by activityViewModels<SortViewModel>()

    lateinit var imageQuery: ImageQuery

    override val isPersistent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(sortViewModel)

        arguments?.let {
            // The "!!" throws if the arguments lack a query, which newInstance always supplies.
            imageQuery = it.getParcelable("image_query")!!
            // With is_initial_sort set, initialSort wins; otherwise the query's own sort is looked
            // up, falling back to the DOUBLE default option when no SortItem matches it.
            currentSort =
                if (it.getBoolean("is_initial_sort")) {
                    initialSort
                } else {
                    SortItem.findBySort(imageQuery.sort) ?: sortableContent.defaultOption
                }
            // Written back so the query loaded by the view model and the sort shown on the button
            // agree.
            imageQuery.sort = currentSort.sort

            isSingle = it.getBoolean("is_single", isSingle)
            viewModel.init(imageQuery)
        }
    }

    override fun onDestroyView() {
        // The injected adapter is a field that outlives the view, so the list's references to it
        // and to the layout manager are dropped here.
        content_list.layoutManager = null
        content_list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        snapPaginator?.unbind()
        snapPaginator = null
        // Mutates the per-tab sort map and reassigns it to prefs.sort; the stored name is null
        // when the parent is not a CategoryAllFragment.
        prefs.sort = prefs.sort.apply {
            this[TabMain.DOUBLE_WALLPAPERS.name] =
                (parentFragment as? CategoryAllFragment)?.viewModel?.getDefaultSort(TabMain.DOUBLE_WALLPAPERS)?.name
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the view model's current query, sort included, so a recreated fragment's onCreate
        // starts from it rather than the original argument.
        arguments?.putParcelable("image_query", viewModel.imageQuery)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_double_wall_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortButton = sort_button
        if (isSingle) {
            app_toolbar.setVisible(true)
            view.fitTopAndBottomInDrawerLayout()
            toolbar.setNavigationOnClickListener(::navigateBack)
            updateSortButton()
            setSortButtonClickListener()
        } else {
            app_toolbar.setVisible(false)
            setBottomInsetPadding()
        }
        // Category id -2 is the favorites feed
        if (imageQuery.categoryId == -2) {
            content_empty.text = resources.getString(R.string.favorites_empty)
            content_empty.setIcon(R.drawable.ic_favorites_fill_feed)
        }
        error_view.setErrorRetryButtonClick { viewModel.onErrorRetryClick() }
        content_refresh_double.setColorSchemeResources(R.color.main_white)
        content_refresh_double.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
        content_refresh_double.setOnRefreshListener(::refreshContent)

        // Puts the clicked image in the shared state container and navigates only when the lookup
        // by id found one.
        adapter.clickListener = { id, position ->
            val item = viewModel.getImageData(id)
            DoubleWallpapersStateContainer.image = item
            if (DoubleWallpapersStateContainer.image != null) viewModel.toDoubleImage(id, position)
        }

        content_list.adapter = adapter
        content_list.itemAnimator = null
        content_list.setHasFixedSize(true)
        content_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        content_list.setOnSnapListener(this)

        setupSnapPaginator()

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again with a new one.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, ::onViewStateChanged)
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, errorMessageObserver)
        viewModel.doubleImageListLiveData.observe(viewLifecycleOwner, imageListObserver)
        sortViewModel.state.observe(viewLifecycleOwner, ::onSortStateChanged)
        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner) {
            onAccountDataSynced(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onSortActivityResult(requestCode, resultCode, data)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
    }

    override fun snapped(position: Int) {
        // The last item snaps to END so it can settle at the list's end; with 10 items, position 9
        // gets END and positions 0 to 8 get CENTER.
        if (position == adapter.itemCount - 1) content_list.changeSnapGravity(SnapGravity.END)
        else content_list.changeSnapGravity(SnapGravity.CENTER)

        lastItem?.detach()
        val viewHolder = content_list.findViewHolderForAdapterPosition(position)
        // A holder not yet laid out still detaches the adapter's other items and leaves lastItem
        // null; holders of other types are ignored.
        if (viewHolder == null || viewHolder is DoubleWallpapersAdapterDelegate.DoubleWallpaperHolder) {
            // Passes true for every position except 0.
            adapter.detachIfNotFirst(position != 0)
            val newItem = viewHolder as? DoubleWallpapersAdapterDelegate.DoubleWallpaperHolder
            newItem?.attach(position, 0)
            lastItem = newItem
        }
    }

    private fun setupSnapPaginator() {
        snapPaginator?.unbind()
        // The callbacks load the next page, retry after an error, and report that paging is done
        // when the view model needs no more.
        snapPaginator = createSnapPaginate(
            content_list,
            { viewModel.load(true) },
            { viewModel.errorRetry() },
            { !viewModel.needLoadMore }
        )
    }

    private fun applySort(value: SortItem) {
        // A fresh paginator and an empty adapter come first, so results for the new sort are not
        // merged with the old list.
        setupSnapPaginator()
        adapter.clear()
        viewModel.sort(value.sort)
    }

    // Observers
    private val errorMessageObserver = Observer<Int> { showErrorMessage(it) }
    private val imageListObserver = Observer<List<DoubleImage?>> { updateImages(it) }

    override fun onSort(value: SortItem) = applySort(value)

    private fun showErrorMessage(@StringRes messageRes: Int) {
        error_view.setErrorMessageText(messageRes)
    }

    private fun navigateBack(view: View) = viewModel.navigator.back()

    /**
     * Rebinds every item so rows reflect account data synced by MainActivity.
     */
    private fun onAccountDataSynced(unit: Unit) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Nulls are dropped; an empty result only rebinds. Otherwise, if the adapter holds ids 1 and 2
     * and the list has 1, 2 and 3, only image 3 is passed to update.
     */
    private fun updateImages(networkImages: List<DoubleImage?>) {
        val filteredList = networkImages.filterNotNull()
        if (filteredList.isEmpty()) {
            adapter.notifyDataSetChanged()
            return
        }
        var updatedList = filteredList
        if (adapter.itemCount > 0) {
            updatedList = filteredList.filter { !adapter.hasItem(it.imageId) }
        }
        if (updatedList.isNotEmpty()) adapter.update(updatedList)
    }

    private fun refreshContent() {
        setupSnapPaginator()
        adapter.clear()
        viewModel.onRefresh()
    }

    private fun onViewStateChanged(state: DoubleImageFeedState) {
        // Decides whether loading and errors use the full-screen views or the paginator's footer.
        var hasItems = adapter.itemCount > 0
        // The pull-to-refresh spinner is stopped for every state.
        content_refresh_double.isRefreshing = false
        when (state) {
            is DoubleImageFeedState.Content -> {
                snapPaginator?.showError(false)
                snapPaginator?.showLoading(false)
                progress.setVisible(false)
                content_list.setVisible(true)
                content_empty.setVisible(state.isEmpty)
                error_view.setVisible(false)
            }
            is DoubleImageFeedState.Error -> {
                // With items shown, the error goes to the paginator footer; with none, the
                // full-screen error view shows it instead.
                snapPaginator?.showError(hasItems, state.messageRes)
                snapPaginator?.showLoading(false)
                progress.setVisible(false)
                error_view.setErrorMessageText(state.messageRes)
                error_view.setVisible(!hasItems)
                content_empty.setVisible(false)
            }
            is DoubleImageFeedState.Loading -> {
                progress.setVisible(!hasItems)
                error_view.setVisible(false)
                snapPaginator?.showLoading(hasItems)
            }
            is DoubleImageFeedState.ContentDownloadFinished -> {}
        }
    }

    private fun onSortStateChanged(item: SortItem) {
        // Hidden feeds ignore the shared sort state so that only the visible one reloads.
        if (menuVisible) applySort(item)
    }

    companion object {
        /**
         * The argument keys written here are the ones onCreate reads back.
         */
        fun newInstance(imageQuery: ImageQuery, isSingle: Boolean = false, isInitialSort: Boolean = false): DoubleWallpapersFeedFragment {
            val fragment = DoubleWallpapersFeedFragment()
            val args = Bundle()
            args.putParcelable("image_query", imageQuery)
            args.putBoolean("is_single", isSingle)
            args.putBoolean("is_initial_sort", isInitialSort)
            fragment.arguments = args
            return fragment
        }
    }
}
