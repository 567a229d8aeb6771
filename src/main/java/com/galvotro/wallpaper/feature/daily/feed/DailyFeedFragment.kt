/*
 * Shows a vertically scrolling, paged list of daily wallpapers, driven by an injected view model
 * whose feed state, error message and item LiveData are observed once the view exists. The sort
 * comes from the arguments at creation, from the activity-scoped SortViewModel while this
 * fragment's menu is visible, and from activity results. Pull-to-refresh and re-sorting both clear
 * the adapter, rebuild pagination, then ask the view model to reload. In single mode the fragment
 * shows its own app bar with back navigation and a sort button; otherwise it hides the bar. When
 * destroyed, it stores the parent's default daily sort in prefs.
 */
package com.galvotro.wallpaper.feature.daily.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.feature.sort.Sortable
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.fitTopAndBottomInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.visible
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.tests.Idler
import com.galvotro.wallpaper.ui.views.ErrorView
import com.galvotro.wallpaper.ui.views.SortButton
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.DynamicWallpaper
import com.lorvivia.paginate.Paginate
import com.lorvivia.progresswheel.ProgressWheel
import javax.inject.Inject

class DailyFeedFragment : BaseFragment(), Sortable {

    override val fragment: DailyFeedFragment = this
    override val sortableContent: SortableContent = SortableContent.DAILY
    override val isPersistent = true
    override lateinit var currentSort: SortItem

    @Inject
    override lateinit var repository: Repository
    private lateinit var adapter: DailyFeedAdapterStatic

    @Inject
    internal lateinit var viewModel: DailyFeedViewModel
    @Inject internal lateinit var navigator: Navigator

    override lateinit var sortButton: SortButton

    private lateinit var sortViewModel: SortViewModel

    /**
     * Read from the "is_single" argument in onCreate, so it is already set when onViewCreated
     * decides whether to show the app bar.
     */
    private var isSingle: Boolean = false

    /**
     * Mirrors setMenuVisibility, so sort changes from the shared activity-scoped SortViewModel are
     * applied only while this fragment's menu is visible.
     */
    private var menuVisible: Boolean = false

    /**
     * Clearing first makes updateItems treat the next emission as a fresh list, with no
     * de-duplication against old rows. The paginator is rebuilt before the reload so it starts
     * from a clean state.
     */
    private fun refreshFeed() {
        adapter.clear()
        setupPaginate()
        viewModel.onRefresh()
    }

    /**
     * hasItems is read before any change, and it picks between full-screen and footer feedback.
     * For example, an Error with 20 rows loaded hides the error view and passes Error(true,
     * message) to the paginator. With 0 rows, the error view shows and the paginator gets
     * Error(false, message).
     */
    private fun renderFeedState(state: DailyFeedState?) {
        val hasItems = adapter.itemCount > 0
        // The swipe spinner is stopped for every state, including null.
        requireView().findViewById<SwipeRefreshLayout>(R.id.content_refresh_static).isRefreshing = false
        when (state) {
            is DailyFeedState.Loading -> {
                requireView().findViewById<ErrorView>(R.id.error_view_static).visible = false
                requireView().findViewById<ProgressWheel>(R.id.progress_static).visible = !hasItems
                noPaginate?.setState(Paginate.PaginateState.Error(false, ""))
            }
            is DailyFeedState.Error -> {
                requireView().findViewById<ErrorView>(R.id.error_view_static).setErrorMessageText(state.errorMessageRes)
                requireView().findViewById<ErrorView>(R.id.error_view_static).visible = !hasItems
                requireView().findViewById<ProgressWheel>(R.id.progress_static).visible = false
                noPaginate?.setState(
                        Paginate.PaginateState.Error(
                                hasItems,
                                resources.getString(state.errorMessageRes)
                        )
                )
            }
            is DailyFeedState.Content -> {
                requireView().findViewById<RecyclerView>(R.id.content_list_static).visible = true
                requireView().findViewById<ErrorView>(R.id.error_view_static).visible = false
                requireView().findViewById<ProgressWheel>(R.id.progress_static).visible = false
                noPaginate?.setState(Paginate.PaginateState.Error(false, ""))
            }
            null -> {}
        }
    }

    /**
     * After the first page, only items not already in the adapter are appended. For example, the
     * adapter holds A,B and the emission is A,B,C, so subtract yields C and only C is added.
     * subtract builds a set, so duplicates inside one emission collapse. An empty result leaves
     * the adapter untouched.
     */
    private fun updateItems(items: List<DynamicWallpaper>) {

        Idler.reset("GLOBAL")

        if (items.isEmpty()) {
            Idler.reset("FEEDIMAGE")
        }

        var data = items

        if (adapter.itemCount > 0 ) {
            data = (items subtract adapter.items).toList()
        }

        if (data.isNotEmpty()) {
            adapter.update(data)
        }
    }

    private fun onSortStateChanged(state: SortItem?) {
        if (menuVisible) {
            onSort(state!!)
        }
    }

    /**
     * Uses the same clear, paginate, reload order as refreshFeed, but passes the chosen sort key
     * to the view model.
     */
    override fun onSort(value: SortItem) {
        adapter.clear()
        setupPaginate()
        viewModel.sort(value.sort)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_feed_static, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to Sortable's sort-result handling after the base class handles it.
        onSortActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = DailyFeedAdapterStatic(::onImageClick)

        sortViewModel = ViewModelProviders.of(requireActivity())[SortViewModel::class.java]
        lifecycle.addObserver(sortViewModel)

        // A stored "sort" string resolves through SortItem.findBySort and falls back to the
        // content's default option if unknown. A missing string uses initialSort. If there is no
        // bundle at all, currentSort stays uninitialised and the view model is not initialised;
        // newInstance always supplies a bundle.
        arguments?.let { arguments ->
            currentSort = arguments.getString("sort")
                    ?.let { sort -> SortItem.findBySort(sort) ?: sortableContent.defaultOption }
                    ?: initialSort
            isSingle = arguments.getBoolean("is_single", isSingle)

            viewModel.init(currentSort.sort)
        }
    }

    override fun onDestroyView() {
        // The adapter is created in onCreate and outlives the view, so the RecyclerView is
        // detached from it and its layout manager before the view goes away.
        view?.findViewById<RecyclerView>(R.id.content_list_static)?.apply {
            layoutManager = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Puts the parent CategoryAllFragment's default daily sort name under the DAILY tab key,
        // or null when the parent is another type. The map is then assigned back to prefs.sort.
        prefs.sort.apply {
            put(
                     TabMain.DAILY.name,
                    (parentFragment as? CategoryAllFragment)?.viewModel?.getDefaultSort(TabMain.DAILY)?.name
            )
            prefs.sort = this
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the view model's current sort into the arguments, so onCreate restores it after
        // recreation through the "sort" key.
        arguments?.putString("sort", viewModel.sort)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sortButton = view.findViewById(R.id.sort_button)
        val appBar = view.findViewById<AppBarLayout>(R.id.wallpaper_app_bar)
        view.findViewById<Toolbar>(R.id.feed_wallpaper_toolbar).apply {

            if (isSingle) {
                appBar.visible = true
                view.fitTopAndBottomInDrawerLayout()
                setNavigationOnClickListener(this@DailyFeedFragment::navigateBack)

                updateSortButton()
                setSortButtonClickListener()
            } else {
                appBar.visible = false
                setBottomInsetPadding()
            }
        }

        requireView().findViewById<ErrorView>(R.id.error_view_static).setErrorRetryButtonClick {
            viewModel.errorRetry()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.content_refresh_static).let {
            it.setColorSchemeResources(R.color.main_white)
            it.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
            it.setOnRefreshListener(::refreshFeed)
        }

        requireView().findViewById<RecyclerView>(R.id.content_list_static).apply {
            adapter = this@DailyFeedFragment.adapter

            // No item animations run when pages are appended or the list is cleared.
            itemAnimator = null
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(this@DailyFeedFragment.context, RecyclerView.VERTICAL, /* reverseLayout= */false))
        }

        // Runs after the adapter and layout manager are attached, because the paginator binds to
        // this RecyclerView.
        setupPaginate()

        // Observers are tied to the view lifecycle, so they are dropped in onDestroyView and
        // registered again on the next onViewCreated.
        viewModel.feedState.observe(viewLifecycleOwner, Observer(::renderFeedState))
        viewModel.errorFeedMessage.observe(viewLifecycleOwner, Observer(::showErrorMessage))
        viewModel.items.observe(viewLifecycleOwner, Observer(::updateItems))
        sortViewModel.state.observe(viewLifecycleOwner, Observer(::onSortStateChanged))
        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner, Observer(::onAccountDataSynced))
    }

    /**
     * Reports the click to the view model, then looks up the wallpaper by id in the current items
     * to navigate to it.
     */
    private fun onImageClick(id: Long, position: Int) {
        viewModel.feedClickImage(id, position)
        navigator.toDailyWallpaper(viewModel.items.getById(id)!!)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
    }

    /**
     * The previous paginator is unbound before a new one is created, so two listeners never drive
     * loading at once. The noMoreItems lambda reads needLoadMore fresh on each check.
     */
    private fun setupPaginate() {
        noPaginate?.unbind()
        noPaginate = null

        createPaginate(
                recyclerView = requireView().findViewById(R.id.content_list_static),
                loadmore = { viewModel.load(true) },
                errorRetry = { viewModel.errorRetry() },
                noMoreItems = {
            !viewModel.needLoadMore
        })
    }

    private fun navigateBack(v: View) {
        navigator.back()
    }

    private fun showErrorMessage(messageRes: Int) {
        requireView().findViewById<ErrorView>(R.id.error_view_static).setErrorMessageText(messageRes)
    }

    /**
     * Redraws every row once account data has synced, since row content may depend on it.
     */
    private fun onAccountDataSynced(unit: Unit) {
        adapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * A null sort makes onCreate fall back to initialSort. isSingle defaults to embedded mode.
         */
        fun newInstance(sort: String?, isSingle: Boolean = false): DailyFeedFragment {
            return DailyFeedFragment().apply {
                arguments = Bundle().apply {
                    putString("sort", sort)
                    putBoolean("is_single", isSingle)
                }
            }
        }
    }
}
