/*
 * Shows the user's favorite images in a grid and turns loading, empty, error and content states
 * from the injected FavoritesViewModel into view visibility. On view creation it passes itself to
 * the view model, takes the adapter the view model owns, and wires pull-to-refresh, pagination,
 * Glide preloading and bottom inset padding. The adapter outlives each view, so onDestroyView
 * drops every view-side reference to it. The view model reports states back through onLCEState.
 */
package com.galvotro.wallpaper.feature.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.glide.ImagePreloaderModelProvider
import com.galvotro.wallpaper.lib.ktx.doOnApplyWindowInsets
import com.galvotro.wallpaper.lib.ktx.isAddedWork
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.domian.Image
import com.lorvivia.paginate.Paginate
import kotlinx.android.synthetic.main.fragment_favorites.*
import javax.inject.Inject

class FavoritesFragment : BaseFragment(), LCEStateListener {
    /**
     * Only the first onViewCreated of this fragment instance passes true to presenter.init; later
     * view recreations pass false.
     */
    private var isFirstLoad = true
    /**
     * Nullable so onDestroyView can clear it; notifyFeedChanged uses a safe call, so a sync event
     * with no adapter set does nothing.
     */
    private var feedAdapter: FeedAdapter? = null
    private lateinit var glidePreloader: RecyclerViewPreloader<Image>
    private lateinit var preloadModelProvider: ImagePreloaderModelProvider

    @Inject
    internal lateinit var presenter: FavoritesViewModel

    @Inject
    internal lateinit var pref: Preference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle, not the view lifecycle, so the observer stays
        // attached while the view is destroyed and recreated.
        lifecycle.addObserver(presenter)
    }

    override fun onDestroyView() {
        // The error flag set by onLCEState belonged to the view being destroyed, so it is reset
        // here.
        presenter.setError(false)
        feedAdapter = null
        // Clearing the layout manager and adapter detaches the RecyclerView from the adapter owned
        // by the view model, which outlives this view.
        content_list.layoutManager = null
        content_list.adapter = null
        super.onDestroyView()
    }

    override fun onLCEState(state: Int) {
        // The callback can arrive while the fragment is not attached, and then getString and
        // resources would throw.
        if (isAdded) {
            if (state == LCEStateListener.EMPTY) content_empty_favorite.text =
                    getString(R.string.favorites_empty)
            // Visibility depends on both the state and whether items are already shown. A LOAD
            // with items present, such as a next-page load, keeps the list visible and the
            // progress spinner hidden.
            val isEmpty = presenter.adapter.items.size == 0
            content_refresh.isRefreshing = false
            progress.visibility = if (state == LCEStateListener.LOAD && isEmpty) View.VISIBLE else View.GONE
            content_empty_favorite.visibility = if (state == LCEStateListener.EMPTY) View.VISIBLE else View.GONE
            // An ERROR with 0 items shows the full-screen error view and passes false to setError.
            // An ERROR with 5 items hides that view and sends true to setError and the paginator's
            // Error state instead.
            val isNotEmptyError = state == LCEStateListener.ERROR && isEmpty
            error_view.visibility = if (isNotEmptyError) View.VISIBLE else View.GONE
            val isError = state == LCEStateListener.ERROR && !isEmpty
            presenter.setError(isError)
            noPaginate?.setState(Paginate.PaginateState.Error(isError, resources.getString(presenter.errorMessage)))
            error_view.setErrorMessageText(presenter.errorMessage)
            // Hidden only when there are no items and the state is not CONTENT.
            content_list.visibility = if (state != LCEStateListener.CONTENT && isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.setFeedIsVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        error_view.setErrorRetryButtonClick { v -> presenter.errorRetry() }
        content_refresh.setColorSchemeResources(R.color.main_white)
        content_refresh.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
        // Pull-to-refresh asks the view model to reload. The spinner is stopped in onLCEState on
        // the next state.
        content_refresh.setOnRefreshListener { refreshFeed(this) }

        content_list.addItemDecoration(GridSpacingItemDecoration())
        // The bottom system inset becomes bottom padding on the list and the empty text. Start,
        // top and end padding are kept.
        content_list.doOnApplyWindowInsets { _, insetsCompat, _ ->
            content_list.setPaddingRelative(
                    content_list.paddingStart,
                    content_list.paddingTop,
                    content_list.paddingEnd,
                    insetsCompat.systemWindowInsetBottom)

            content_empty_favorite.setPaddingRelative(
                    content_empty_favorite.paddingStart,
                    content_empty_favorite.paddingTop,
                    content_empty_favorite.paddingEnd,
                    insetsCompat.systemWindowInsetBottom)
        }
        // init runs before presenter.adapter is read. isFirstLoad is cleared right after, so only
        // this first call sees true.
        presenter.init(this, isFirstLoad)
        isFirstLoad = false
        feedAdapter = presenter.adapter
        content_list.adapter = feedAdapter
        // The paginator gets three callbacks: load the next page, retry after an error, and report
        // whether all items are loaded.
        createPaginate(content_list, { presenter.load(true) }, { presenter.errorRetry() }, { presenter.isNoMoreItems() })
        // The layout manager is built from the adapter, so the adapter has to be set first.
        content_list.layoutManager = getLayoutManager(content_list.adapter)
        // Posted so the scroll runs after the adapter and layout manager are attached. It restores
        // the position the view model kept.
        content_list.post { scrollToSavedPosition(this) }
        preloadModelProvider = ImagePreloaderModelProvider(this)
        // Preloads 3 items ahead at the fixed preview size.
        glidePreloader = RecyclerViewPreloader(
                this,
                preloadModelProvider,
                FixedPreloadSizeProvider(DynamicParams.previewSize.width, DynamicParams.previewSize.height),
                3)
        content_list.addOnScrollListener(glidePreloader)
        // Each item list from the view model is forwarded to the preload provider, so the
        // preloader knows which images to fetch.
        presenter.onFeedItems = { items -> preloadModelProvider.updateItems(items) }
        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner, Observer { notifyFeedChanged(this, it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    companion object {
        private fun refreshFeed(fragment: FavoritesFragment) {
            fragment.presenter.refresh()
        }

        private fun scrollToSavedPosition(fragment: FavoritesFragment) {
            // The posted runnable may run after the fragment is detached or the view is gone,
            // hence the guard and the safe call on content_list.
            fragment.isAddedWork {
                fragment.content_list?.scrollToPosition(fragment.presenter.adapterPosition)
            }
        }

        /**
         * The emitted Unit carries no data. Any emission rebinds the whole list.
         */
        private fun notifyFeedChanged(fragment: FavoritesFragment, unit: Unit) {
            fragment.feedAdapter?.notifyDataSetChanged()
        }
    }
}
