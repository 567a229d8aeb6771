/*
 * Shows the popular-search feed as a grid and delegates loading, paging and the adapter to an
 * injected SearchPopularViewModel, which also observes this fragment's lifecycle. The view model
 * reports LOAD, CONTENT, EMPTY or ERROR through onLCEState, which switches the progress, empty and
 * error views and the paginate state. On CONTENT, that method also restores the scroll position
 * and hides the keyboard. The adapter belongs to the view model, so it is attached on each view
 * creation and detached in onDestroyView. A Glide preloader fetches images ahead of scrolling,
 * using the items the view model pushes through onFeedItems.
 */
package com.galvotro.wallpaper.feature.search

import android.view.View
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.PopularSearchFeedAdapter
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.glide.ImagePreloaderModelProvider
import com.galvotro.wallpaper.lib.ktx.isAddedWork
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.domian.Image
import com.lorvivia.paginate.Paginate
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_queries_grid.*

class SearchPopularFragment : BaseFragment(), LCEStateListener {

    private var feedAdapter: PopularSearchFeedAdapter? = null

    private lateinit var preloadModelProvider: ImagePreloaderModelProvider
    private lateinit var glidePreloader: RecyclerViewPreloader<Image>

    @Inject
    lateinit var viewModel: SearchPopularViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_queries_grid, container, false)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel must already be injected here, because it is registered as a lifecycle
        // observer before any view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        // Detaching the view-model-owned adapter and the layout manager stops them from holding on
        // to the RecyclerView that is being destroyed.
        clearFeedList()
        super.onDestroyView()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself to the view model, and it is the LCEStateListener whose
        // onLCEState reacts to load states.
        viewModel.init(this)

        error_view.setErrorRetryButtonClick { viewModel.errorRetry() }

        setupSwipeRefresh()
        setupFeedList()
        content_list.addItemDecoration(GridSpacingItemDecoration())
        setupPreloader()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onLCEState(state: Int) {
        // State callbacks that arrive while the fragment is detached or hidden are dropped,
        // because its views may not be usable then.
        if (!isAdded || !isVisible) return

        content_refresh.isRefreshing = false
        // The full-screen progress appears only when no items are loaded, so a reload over an
        // existing feed leaves the list in view.
        val content_hidden = viewModel.feedCount == 0

        // LOAD, CONTENT, EMPTY, ERROR
        when (state) {
            LCEStateListener.LOAD -> {
                progress.visibility = if (content_hidden) View.VISIBLE else View.GONE
                content_empty.visibility = View.GONE
                // Non-error states give the paginate an Error state whose flag is false. Only
                // ERROR passes true, and only while the view model still has more items.
                noPaginate?.setState(
                    Paginate.PaginateState.Error(false, resources.getString(viewModel.errorMessage)))
                error_view.visibility = View.GONE
            }

            LCEStateListener.CONTENT -> {
                content_empty.visibility = View.GONE
                noPaginate?.setState(
                    Paginate.PaginateState.Error(false, resources.getString(viewModel.errorMessage)))
                error_view.visibility = View.GONE
                progress.visibility = View.GONE
            }

            LCEStateListener.EMPTY -> {
                progress.visibility = View.GONE
                content_empty.visibility = View.VISIBLE
                noPaginate?.setState(
                    Paginate.PaginateState.Error(false, resources.getString(viewModel.errorMessage)))
                error_view.visibility = View.GONE
            }

            LCEStateListener.ERROR -> {
                progress.visibility = View.GONE
                content_empty.visibility = View.GONE
                error_view.setErrorMessageText(viewModel.errorMessage)
                noPaginate?.setState(
                    Paginate.PaginateState.Error(!viewModel.isNoMoreItems, resources.getString(viewModel.errorMessage)))
                // With items loaded, the full-screen error stays hidden. For example, ERROR with
                // feedCount 5 keeps the list visible, and the failure reaches only the paginate
                // state.
                error_view.visibility = if (viewModel.feedCount == 0) View.VISIBLE else View.GONE
            }
        }

        // The list stays visible on CONTENT or whenever items exist, so EMPTY or ERROR after a
        // partial load does not blank it.
        content_list.visibility = if (state == LCEStateListener.CONTENT || viewModel.feedCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (state == LCEStateListener.CONTENT) {
            // Posting defers the jump until the list has laid out its new items.
            content_list.post { restoreScrollPosition() }

            // If the view model had no adapter when the view was created, setupFeedList attached
            // nothing, so it is tried again once content arrives.
            if (content_list.adapter == null) {
                setupFeedList()
            }

            (activity as BaseActivity?)?.hideSoftKeyboard()
        }
    }


    private fun setupSwipeRefresh() {
        content_refresh.setColorSchemeResources(R.color.main_white)
        content_refresh.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
        content_refresh.setOnRefreshListener {
            viewModel.refresh(true)
            // The paginate is unbound and rebuilt after a pull-to-refresh, so its state starts
            // again with the refreshed feed.
            reloadPaginate()
        }
    }

    private fun setupFeedList() {
        feedAdapter = viewModel.feedAdapter

        // A null adapter leaves the list empty and without a paginate until a later CONTENT state
        // retries.
        if (feedAdapter != null) {
            content_list.adapter = feedAdapter
            content_list.layoutManager = getLayoutManager(content_list.adapter)
            // The paginate loads more pages, retries after errors, and stops asking once
            // isNoMoreItems is true.
            createPaginate(
                content_list,
                { viewModel.load(true) },
                { viewModel.errorRetry() },
                { viewModel.isNoMoreItems })
        }
    }

    private fun clearFeedList() {
        feedAdapter = null
        content_list.layoutManager = null
        content_list.adapter = null
    }

    private fun reloadPaginate() {
        noPaginate?.unbind()
        noPaginate = null
        createPaginate(
            content_list,
            { viewModel.load(true) },
            { viewModel.errorRetry() },
            { viewModel.isNoMoreItems })
    }

    private fun setupPreloader() {
        preloadModelProvider = ImagePreloaderModelProvider(this)
        // Each item list the view model emits replaces the provider's items, so the preloader
        // knows which images lie ahead.
        viewModel.onFeedItems = {
            preloadModelProvider.updateItems(it)
        }
        val sizeProvider: ListPreloader.PreloadSizeProvider<Image> =
            FixedPreloadSizeProvider(DynamicParams.previewSize.width,
                DynamicParams.previewSize.height)
        glidePreloader =
            RecyclerViewPreloader(this, preloadModelProvider, sizeProvider, 3)
        content_list.addOnScrollListener(glidePreloader)
    }

    // This runs from the post in onLCEState and jumps to the page position kept by the view model.
    private fun restoreScrollPosition() {
        isAddedWork {
            content_list.scrollToPosition(viewModel.pagePosition)
        }
    }
}
