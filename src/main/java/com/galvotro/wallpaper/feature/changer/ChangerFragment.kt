/*
 * Shows the changer categories and runs their play and stop actions against
 * WallpaperChangerManager. viewModel.currentDownloadingCategory marks the one category being
 * downloaded. The play path sets it through the view model, the adapter reads it when binding
 * rows, and the status receiver, DownloadUnable and startChanger clear it. The receiver lives from
 * onViewCreated to onDestroyView, guarded by a flag. Feed state drives the progress and error
 * views, and each item state is shown as a message and then passed to the adapter row with that
 * category id.
 */
package com.galvotro.wallpaper.feature.changer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManager
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.NotifyManager
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.changer.WallpaperChangerManager
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.task.DownloadReceiver
import com.galvotro.wallpaper.model.ChangerCategory
import com.galvotro.wallpaper.model.ChangerSettings
import com.galvotro.wallpaper.model.WallpaperScreen
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.domian.Category
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_changer.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The wallpaper changer screen: the settings header and the categories. Playing a category
 * downloads its images (ChangerTaskManager); when DownloadReceiver reports CHANGER_STATUS success
 * the changer is started with the downloaded files.
 */
class ChangerFragment : BaseFragment(), CoroutineScope {

    @Inject
    lateinit var viewModel: ChangerViewModel

    @Inject
    lateinit var drawerInteractor: DrawerInteractor

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var exHandler: CoroutineExceptionHandler

    @Inject
    lateinit var navigator: Navigator

    private lateinit var adapter: ChangerAdapter

    /**
     * True while changerStatusReceiver is registered with the activity, so a recreated view does
     * not register it twice and onDestroyView unregisters it only once.
     */
    private var receiverRegistered = false

    /**
     * Coroutines in this scope run on the main thread, and uncaught failures go to the injected
     * exHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exHandler

    /**
     * Looked up on every access through the application context, so it needs the fragment to be
     * attached.
     */
    private val changerManager: WallpaperChangerManager
        get() = WallpaperChangerManager.getInstance(requireContext().applicationContext)

    private val changerStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // Both extras default to -1. A broadcast with no status matches no branch and is
            // ignored.
            val categoryId = intent.getIntExtra(DownloadReceiver.EXTRA_CATEGORY_ID, -1)
            when (intent.getIntExtra(DownloadReceiver.EXTRA_STATUS, -1)) {
                // Success goes through startChanger, which checks again that this category is
                // still the current download.
                DownloadReceiver.STATUS_SUCCESS -> startChanger(categoryId)
                DownloadReceiver.STATUS_ERROR -> {
                    // The marker is cleared only when this report is for the current category. A
                    // late error for a download that was already replaced leaves the newer one
                    // marked.
                    if (viewModel.currentDownloadingCategory == categoryId) viewModel.currentDownloadingCategory = null
                    viewModel.updateFeedItemState(ChangerFeedItemState.DownloadError(categoryId, R.string.changer_downloading_error))
                }
                DownloadReceiver.STATUS_CANCELED -> {
                    if (viewModel.currentDownloadingCategory == categoryId) viewModel.currentDownloadingCategory = null
                    viewModel.updateFeedItemState(ChangerFeedItemState.DownloadCanceled(categoryId))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_changer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changer_toolbar.setNavigationOnClickListener { drawerInteractor.interact(true) }
        changer_error.setErrorRetryButtonClick { viewModel.errorRetry() }

        // The state lambdas are called when a row binds, so the notifyDataSetChanged calls below
        // make rows read the working and downloading state again from changerManager and
        // viewModel.
        adapter = ChangerAdapter(
            ::onPlayClick,
            ::onStopClick,
            { changerManager.isWorkingCategory(it) },
            { viewModel.currentDownloadingCategory == it },
            { changerManager.getSettings() },
            ::onApplySettings
        )
        changer_list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        changer_list.adapter = adapter

        // The observers are bound to viewLifecycleOwner, so they end with the view and are added
        // again when it is recreated.
        viewModel.feedState.observe(viewLifecycleOwner, Observer(::onFeedState))
        viewModel.feedItemState.observe(viewLifecycleOwner, Observer(::onFeedItemState))
        viewModel.categories.observe(viewLifecycleOwner, Observer(::onCategories))

        if (!receiverRegistered) {
            receiverRegistered = true
            requireActivity().registerReceiver(changerStatusReceiver, IntentFilter(DownloadReceiver.ACTION_CHANGER_STATUS))
        }
        // Loading starts only after the observers and the receiver are in place.
        viewModel.load()
    }

    override fun onDestroyView() {
        if (receiverRegistered) {
            receiverRegistered = false
            requireActivity().unregisterReceiver(changerStatusReceiver)
        }
        // Detaches the adapter so the list no longer holds it once the view is gone.
        changer_list.adapter = null
        super.onDestroyView()
    }

    private fun onFeedState(state: ChangerFeedState) {
        when (state) {
            is ChangerFeedState.Loading -> {
                changer_progress.visibility = View.VISIBLE
                changer_error.visibility = View.GONE
            }
            is ChangerFeedState.Error -> {
                changer_progress.visibility = View.GONE
                changer_error.setErrorMessageText(state.messageId)
                changer_error.visibility = View.VISIBLE
            }
            is ChangerFeedState.Content -> {
                changer_progress.visibility = View.GONE
                changer_error.visibility = View.GONE
            }
        }
    }

    private fun onFeedItemState(state: ChangerFeedItemState) {
        when (state) {
            is ChangerFeedItemState.DownloadError -> showTopMessage(state.messageId)
            is ChangerFeedItemState.DownloadUnable -> {
                // DownloadUnable clears the marker without checking the category id, unlike the
                // receiver's error and cancel branches.
                viewModel.currentDownloadingCategory = null
                showTopMessage(R.string.error_internet)
            }
            is ChangerFeedItemState.CategoryEmpty -> showTopMessage(
                if (state.categoryId == ChangerCategory.CATEGORY_FAVORITES_ID) R.string.favorites_empty else R.string.feed_empty
            )
            is ChangerFeedItemState.Downloading, is ChangerFeedItemState.DownloadCanceled -> {}
        }
        // Every state reaches the adapter, including Downloading and DownloadCanceled, which show
        // no message.
        adapter.updateItemState(state.categoryId, state)
    }

    /**
     * Favorites come first, then the changer categories the server returned, with its titles.
     */
    private fun onCategories(categories: List<Category>) {
        // The rows follow the order of ChangerCategory.categories, not the server's order, and
        // server categories with no match there are dropped. For example, if the server returns
        // three categories and two of their ids are in ChangerCategory.categories, the list has
        // three rows: favorites and those two.
        val items = arrayListOf(ChangerCategory.favoritesCategory.copy(title = getString(ChangerCategory.CATEGORY_FAVORITES_TITLE)))
        ChangerCategory.categories.forEach { changerCategory ->
            categories.firstOrNull { it.id == changerCategory.id }?.let {
                items += changerCategory.copy(title = it.title)
            }
        }
        adapter.update(items)
    }

    private fun onPlayClick(categoryId: Int) {
        (activity as BaseActivity).requestIgnoreBatteryOptimizations("changer") {
            // Only one category downloads at a time
            viewModel.currentDownloadingCategory?.let { viewModel.stopDownload(it) }
            // This runs only inside the battery optimization callback, after any previous download
            // has been stopped.
            viewModel.play(categoryId)
        }
    }

    private fun onStopClick(categoryId: Int) {
        changerManager.stopCategory(categoryId, true)
        // The rows are rebound so each one asks isWorkingCategory again.
        adapter.notifyDataSetChanged()
    }

    private fun onApplySettings(settings: ChangerSettings) {
        // applySettings returns null on success. A non-null result is shown as a message.
        changerManager.applySettings(settings)?.let { showTopMessage(it.toResourceString()) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Starts the changer with the downloaded images of the category. The daily wallpaper is
     * stopped first, so only the changer sets the wallpaper afterwards.
     */
    private fun startChanger(categoryId: Int) {
        // A success for a category that is no longer the current download is ignored, for example
        // when the user started another category in the meantime.
        if (viewModel.currentDownloadingCategory != categoryId) return
        viewModel.currentDownloadingCategory = null
        val imagesPaths = viewModel.getImagesPaths(categoryId)
        if (imagesPaths.isNullOrEmpty()) {
            // Missing or empty paths are posted through the view model as a download error, so
            // onFeedItemState shows the message and updates the row.
            viewModel.updateFeedItemState(ChangerFeedItemState.DownloadError(categoryId, R.string.changer_downloading_error))
            return
        }
        val context = requireContext().applicationContext
        // Read before start so the notification can tell a switch from a fresh start. If the
        // changer was already running another category, wasActive is true and the category-changed
        // notification is shown.
        val wasActive = changerManager.isActive()
        DailyWallpaperManager.getInstance(context).stop(WallpaperScreen.BOTH, true)
        // start returns null on success, or an error that is shown as a message.
        val error = changerManager.start(categoryId, imagesPaths)
        if (error == null) {
            if (wasActive) NotifyManager.showChangerCategoryChangedNotification(context)
            else NotifyManager.showChangerStartedNotification(context)
        } else {
            showTopMessage(error.toResourceString())
        }
        // The rows are rebound so the working category shows its new state.
        adapter.notifyDataSetChanged()
    }
}
