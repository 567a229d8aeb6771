/*
 * Shows a vertically snapping list of video wallpapers, plays only the item snapped into view, and
 * asks for more items through a paginator as the list nears its end. State flows from the injected
 * VideoFeedViewModel through LiveData observers set up in onViewCreated into the adapter and the
 * progress, error and empty views. User actions such as clicks, refresh and sort go back to the
 * view model. A broadcast receiver forwards download status to the view model. Sort changes come
 * from the activity-scoped SortViewModel, and are applied only while this fragment's menu is
 * visible, or through onSort.
 */
package com.galvotro.wallpaper.feature.video.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.doublewallpapers.feed.SnapPaginator
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.feature.sort.Sortable
import com.galvotro.wallpaper.feature.video.VideoWallpapersStateContainer
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.ktx.fitTopAndBottomInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.ui.BaseActivity
import com.galvotro.wallpaper.ui.views.SortButton
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.VideoWallpaper
import com.lorvivia.multisnaprecyclerview.OnSnapListener
import com.lorvivia.multisnaprecyclerview.SnapGravity

import kotlinx.android.synthetic.main.fragment_video_feed.*

import javax.inject.Inject

class VideoFeedFragment : BaseFragment(), OnSnapListener, Sortable {

    /**
     * Source of all feed, item and error state observed below, and the target of every load, sort
     * and download request.
     */
    @Inject internal lateinit var viewModel: VideoFeedViewModel

    lateinit var imageQuery: ImageQuery
    private lateinit var adapter: VideoFeedAdapter
    private lateinit var sortViewModel: SortViewModel
    /**
     * Recreated by setupPaginator on every refresh and sort, which unbinds the previous one first.
     */
    private var paginator: SnapPaginator? = null

    /**
     * True when the feed is shown on its own screen with its own toolbar and sort button, read
     * from the "is_single" argument.
     */
    private var isSingle: Boolean = false
    /**
     * Mirrors setMenuVisibility; sort changes from the shared SortViewModel are applied only while
     * this is true.
     */
    private var menuVisible = false
    private var receiverRegistered = false
    /**
     * Adapter position whose player is active; the adapter reads it through the is-current lambda
     * passed in onCreate.
     */
    private var currentPosition: Int = 0

    override val fragment: VideoFeedFragment = this

    override val isPersistent: Boolean = true

    override val sortableContent: SortableContent = SortableContent.VIDEO

    @Inject override lateinit var repository: Repository

    override lateinit var currentSort: SortItem

    override lateinit var sortButton: SortButton

    private val downloadStatusReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            val status = intent.getIntExtra("status", -1)
            val downloadId = intent.getLongExtra("imageId", -1)
            val actionTask = intent.getIntExtra("task_action", -1)

            // The -1 defaults mark missing extras; only broadcasts with an image id, a status and
            // task action 2 are handled.
            if (downloadId == -1L || actionTask != 2 || status == -1) return
            // A broadcast is ignored while the task manager still holds a task for this image and
            // action.
            if (viewModel.taskManager.hasTaskByImageIdAndAction(
                    downloadId.toInt(), actionTask)) return

            if (status == 0) {
                intent.getIntExtra("reason", -1)
            }

            viewModel.onDownloadComplete(downloadId, status)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last lambda reads currentPosition at call time, so it follows updatePlayback without
        // rebuilding the adapter.
        adapter = VideoFeedAdapter(
            requireContext(),
            { id, pos -> onImageClick(id, pos) },
            { viewModel.checkIsLoading(it) },
            { it == currentPosition }
        )
        // Scoped to the activity, so the sort state is shared with other fragments of the same
        // activity.
        sortViewModel = ViewModelProviders.of(requireActivity()).get(SortViewModel::class.java)
        lifecycle.addObserver(sortViewModel)

        // The image query argument is required; the !! throws if newInstance was bypassed.
        arguments?.apply {
            imageQuery = getParcelable("image_query")!!
            // With "is_initial_sort" the inherited initial sort wins; otherwise the query's own
            // sort is looked up, falling back to the video default when it matches no SortItem.
            currentSort = if (getBoolean("is_initial_sort")) {
                initialSort
            } else SortItem.findBySort(imageQuery.sort) ?: sortableContent.defaultOption
            // Writes the chosen sort back into the query so that the view model is initialised
            // with it.
            imageQuery.sort = currentSort.sort
            isSingle = getBoolean("is_single", isSingle)
            viewModel.init(imageQuery, supportLiveWallpapers)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onSortActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Unregisters only when onViewCreated registered the receiver, because Android throws when
        // unregistering an unknown receiver.
        if (receiverRegistered) requireActivity().unregisterReceiver(downloadStatusReceiver)
        paginator?.unbind()
        paginator = null
        // Stores the VIDEO tab's default sort from a parent CategoryAllFragment; with any other
        // parent the stored value becomes null.
        prefs.sort = prefs.sort.apply {
            this[TabMain.VIDEO.name] = (parentFragment as? CategoryAllFragment)
                ?.viewModel?.getDefaultSort(TabMain.VIDEO)?.name }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The message appears only if cancelDownload reports that a download was actually
        // canceled.
        cancelDownloadWithMessage(R.string.message_loading_wallpaper_canceled)
        closeSortDialogIfNeeded()
        (currentPosition - 1..currentPosition + 1).forEach {
            (content_list.findViewHolderForAdapterPosition(it) as? VideoFeedAdapter.Holder)?.releasePlayer()
        }
        // The players of the current item and its two neighbours are released first, while their
        // holders can still be found through the adapter. After that, the list drops its adapter
        // and layout manager.
        content_list.layoutManager = null
        content_list.adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.putString("sort", viewModel.sort)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_video_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before updateSortButton or any sort handling touches it.
        sortButton = sort_button

        if (isSingle) {
            app_toolbar.setVisible(true)
            view.fitTopAndBottomInDrawerLayout()
            toolbar.setNavigationOnClickListener { navigateBack() }
            updateSortButton()
            // Without live wallpaper support, the feed is replaced by a dummy child fragment. The
            // lookup keeps a recreated view from adding a second one. The return skips list setup,
            // observers and receiver registration.
            if (!supportLiveWallpapers) {
                content_refresh.setVisible(false)
                progress.setVisible(false)
                if (childFragmentManager.findFragmentById(R.id.content_dummy) == null) {
                    childFragmentManager.beginTransaction().add(R.id.content_dummy,
                        LiveWallpapersDummyFragment.newInstance(imageQuery)).commitAllowingStateLoss()
                }
                return
            }
            setSortButtonClickListener()
        } else {
            app_toolbar.setVisible(false)
            // When embedded, the fragment has no toolbar and pads only for the bottom inset.
            setBottomInsetPadding()
        }

        // Favorites category
        if (imageQuery.categoryId == -2) {
            // Replaces the generic empty state text and icon for favorites.
            content_empty.text = resources.getString(R.string.favorites_empty)
            content_empty.setIcon(R.drawable.ic_favorites_fill_feed)
        }

        error_view.setErrorRetryButtonClick { viewModel.errorRetry() }
        content_refresh.setColorSchemeResources(R.color.main_white)
        content_refresh.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
        content_refresh.setOnRefreshListener { refreshFeed() }

        content_list.adapter = adapter
        // Without an item animator, item state updates rebind in place without animating.
        content_list.itemAnimator = null
        content_list.setHasFixedSize(true)
        content_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        content_list.setOnSnapListener(this)

        setupPaginator()

        // Observers are tied to the view lifecycle, so they are dropped with the view and
        // registered again when it is recreated.
        viewModel.feedState.observe(viewLifecycleOwner, this::handleFeedState)
        viewModel.feedItemState.observe(viewLifecycleOwner, this::handleFeedItemState)
        viewModel.errorFeedMessage.observe(viewLifecycleOwner, this::showErrorMessage)
        viewModel.items.observe(viewLifecycleOwner, this::handleItems)
        sortViewModel.state.observe(viewLifecycleOwner, this::handleSortChanged)

        // The flag survives view recreation, so the receiver is registered at most once for each
        // fragment instance.
        if (!receiverRegistered) {
            receiverRegistered = true
            requireActivity().registerReceiver(downloadStatusReceiver, IntentFilter(
                "com.galvotro.wallpaper.VIDEO_STATUS"))
        }

        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner, this::onAccountDataSynced)
    }

    private fun cancelDownloadWithMessage(@StringRes message: Int, id: Long? = null) {
        if (viewModel.cancelDownload(id)) showTopMessage(message)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        // Hiding the fragment, for example when another tab takes its place, cancels a pending
        // download; isAdded avoids touching resources before attachment.
        if (!menuVisible && isAdded) cancelDownloadWithMessage(R.string.message_loading_wallpaper_canceled)
    }

    /**
     * With 10 items, snapping to position 9 switches to END gravity so the last item rests at the
     * list's end; any other position uses CENTER.
     */
    override fun snapped(position: Int) {
        updatePlayback(position)
        if (position == adapter.itemCount - 1) {
            content_list.changeSnapGravity(SnapGravity.END)
        } else content_list.changeSnapGravity(SnapGravity.CENTER)
    }

    /**
     * An empty list, as after clear, only refreshes the adapter. Otherwise only items not already
     * shown are appended: adapter A,B and incoming A,B,C passes just C.
     */
    private fun handleItems(items: List<VideoWallpaper?>) {
        items.filterNotNull().apply {
            if (isEmpty()) {
                adapter.notifyDataSetChanged()
                return
            }
            val newItems = if (adapter.itemCount > 0) {
                this.subtract(adapter.items).toList()
            } else this
            if (newItems.isNotEmpty()) adapter.update(newItems)
        }
    }

    private fun handleSortChanged(item: SortItem) { if (menuVisible) applySort(item) }

    /**
     * The clicked id is passed to cancelDownload, and a message appears only if it canceled
     * something. The download then starts once storage permission is granted.
     */
    private fun onImageClick(id: Long, position: Int) {
        viewModel.feedClickImage(id, position)
        cancelDownloadWithMessage(R.string.message_loading_wallpaper_previous_canceled, id)
        (activity as BaseActivity).requestStoragePermission {
            // Stores the wallpaper in the shared container before the download starts, so it is
            // set before any status arrives.
            VideoWallpapersStateContainer.wallpaper = viewModel.items.getById(id)
            viewModel.download(id)
        }
    }

    /**
     * A fresh paginator is bound before clearing, so its state starts over for the refreshed list.
     */
    private fun refreshFeed() {
        setupPaginator()
        adapter.clear()
        viewModel.onRefresh()
    }

    /**
     * Emptiness is measured before handling the state. With no items, the full-screen progress and
     * error views are used; otherwise, the paginator's footer shows loading or error.
     */
    private fun handleFeedState(state: VideoFeedState) {
        val isItemsEmpty = adapter.itemCount < 1
        content_refresh.isRefreshing = false
        when (state) {
            is VideoFeedState.Loading -> {
                progress.setVisible(isItemsEmpty)
                paginator?.showLoading(!isItemsEmpty)
                error_view.setVisible(false)
            }
            is VideoFeedState.Error -> {
                progress.setVisible(false)
                paginator?.showError(!isItemsEmpty, state.errorMessageRes)
                error_view.setErrorMessageText(state.errorMessageRes)
                error_view.setVisible(isItemsEmpty)
                content_empty.setVisible(false)
            }
            is VideoFeedState.Content -> {
                progress.setVisible(false)
                paginator?.showError(false)
                paginator?.showLoading(false)
                content_list.setVisible(true)
                error_view.setVisible(false)
                content_empty.setVisible(state.isEmpty)
            }
        }
    }

    private fun onAccountDataSynced(unit: Unit) { adapter.notifyDataSetChanged() }

    private fun handleFeedItemState(state: VideoFeedItemState) {
        // Items whose download cannot start show an internet error instead of changing any item.
        when (state) {
            is VideoFeedItemState.DownloadUnable -> showTopMessage(R.string.error_internet)
            else -> adapter.updateItemState(state.id, state)
        }
    }

    private fun navigateBack() { viewModel.navigator.back() }

    private fun showErrorMessage(@StringRes messageRes: Int) {
        error_view.setErrorMessageText(messageRes)
    }

    private fun setupPaginator() {
        paginator?.unbind()
        paginator = createSnapPaginate(content_list,
            loadmore = { viewModel.load(true) },
            errorRetry = { viewModel.errorRetry() },
            noMoreItems = { !viewModel.needLoadMore }
        )
    }

    /**
     * Holders that are not laid out come back null and are skipped, so only visible items pause or
     * resume.
     */
    private fun updatePlayback(pos: Int) {
        if (currentPosition != pos) {
            (content_list.findViewHolderForAdapterPosition(currentPosition) as? VideoFeedAdapter.Holder)?.pause()
            (content_list.findViewHolderForAdapterPosition(pos) as? VideoFeedAdapter.Holder)?.resume()
            currentPosition = pos
        }
    }

    override fun onSort(value: SortItem) { applySort(value) }

    private fun applySort(item: SortItem) {
        // Pauses the current item and resumes position 0 before clearing; from position 4, holder
        // 4 is paused and holder 0 resumed.
        updatePlayback(0)
        setupPaginator()
        adapter.clear()
        viewModel.sort(item.sort)
    }

    companion object {
        /**
         * Arguments are packed into a Bundle and read back in onCreate.
         */
        fun newInstance(imageQuery: ImageQuery, isSingle: Boolean = false, isInitialSort: Boolean = false) =
            VideoFeedFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("image_query", imageQuery)
                    putBoolean("is_single", isSingle)
                    putBoolean("is_initial_sort", isInitialSort)
                }
            }
    }
}
