/*
 * Full-screen player for a video wallpaper, with save and set buttons. The wallpaper comes from
 * VideoWallpapersStateContainer, or failing that it is fetched by the id in the arguments.
 * showWallpaper then binds the buttons and builds a PlayerWrapper over a local file or the
 * portrait stream URL. Save and set run as view model tasks (actions 0 and 1), and their results
 * come back as VIDEO_STATUS broadcasts to a receiver registered on the activity. A finished set
 * stores the file as the preview path and opens the system chooser; RESULT_OK then copies that
 * path into videoWallpaperUrl.
 */
package com.galvotro.wallpaper.feature.video.wall

import android.app.Activity
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.Player
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.video.VideoWallpapersStateContainer
import com.galvotro.wallpaper.feature.video.lib.VideoLiveWallpaper
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.NotifyManager
import com.galvotro.wallpaper.lib.PlayerWrapper
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.ktx.fitTopInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.VideoWallpapersLiveData
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.VideoWallpaper
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_video_wallpaper.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays the video wallpaper the feed put in VideoWallpapersStateContainer (from the file the feed
 * preloaded when there is one) and offers save (task action 0) and set (task action 1).
 */
class VideoWallpaperFragment : BaseFragment(), CoroutineScope {
    @Inject
    internal lateinit var viewModel: VideoWallpaperViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var navigator: Navigator
    @Inject
    internal lateinit var fullscreenManager: FullscreenManager
    @Inject
    lateinit var exHandler: CoroutineExceptionHandler
    /**
     * Used only when the screen opens without a wallpaper in the state container.
     */
    @Inject
    lateinit var repository: Repository

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exHandler

    /**
     * Null until showWallpaper runs; the receiver and imageId read it, so broadcasts that arrive
     * before then are ignored.
     */
    private var wallpaper: VideoWallpaper? = null
    private var playerWrapper: PlayerWrapper? = null
    /**
     * onViewCreated runs again after a back-stack return, and this flag stops a second
     * registration; onDestroy unregisters.
     */
    private var receiverRegistered = false

    private val imageId: Int
        get() = wallpaper?.id?.toInt() ?: -1

    private val fullscreenListener = { fullscreen: Boolean ->
        if (isAdded) {
            container_top?.setVisible(!fullscreen)
            tools_container?.setVisible(!fullscreen)
        }
    }

    private val downloadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // Each extra defaults to -1, which the checks below treat as absent.
            val status = intent.getIntExtra("status", -1)
            val id = intent.getLongExtra("imageId", -1)
            val action = intent.getIntExtra("task_action", -1)

            // Preloads (action 2) belong to the feed; only this wallpaper's save and set are
            // handled here, once the task manager holds no task for them any more.
            if (id != wallpaper?.id || status == -1 || (action != 0 && action != 1)) return
            if (viewModel.hasTaskByImageIdAndAction(id, action)) return

            // Example: status 1, action 1, a matching id and no task left make the set button stop
            // spinning and pass the file path to onSetFileReady. On a save, status 0 shows the
            // download error, while status 1 only stops the spinner.
            if (action == 0) {
                button_download?.setDownload(false)
                if (status == 0) showTopMessage(R.string.error_downloading_error)
            } else {
                button_set?.setDownload(false)
                when (status) {
                    0 -> showTopMessage(R.string.set_failed)
                    1 -> onSetFileReady(intent.getStringExtra("image_filepath"))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_video_wallpaper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        container_top.fitTopInDrawerLayout()
        toolbar.inflateMenu(R.menu.menu_double)
        toolbar.setNavigationOnClickListener { navigator.back() }
        toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        player_view.useController = false
        // The player view passes touches on when it has no controller, so the root takes the tap.
        view.setOnClickListener { fullscreenManager.toggle(false) }
        viewModel.favoriteState.observe(viewLifecycleOwner, ::updateFavoriteIcon)

        val current = VideoWallpapersStateContainer.wallpaper
        // 0 when there are no arguments, which loads nothing and leaves the player empty.
        val videoId = arguments?.getLong(KEY_VIDEO_ID) ?: 0L
        // The feed always fills the container; only a screen opened without it (a link) loads the
        // wallpaper by its id.
        if (current != null) {
            showWallpaper(current)
        } else if (videoId > 0) {
            loadWallpaper(videoId)
        }

        if (!receiverRegistered) {
            receiverRegistered = true
            // Registered on the activity, so it has to be unregistered on that same activity in
            // onDestroy.
            requireActivity().registerReceiver(downloadStatusReceiver, IntentFilter("com.galvotro.wallpaper.VIDEO_STATUS"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Null until a wallpaper is shown; showWallpaper starts playback itself when the fragment
        // is already resumed.
        playerWrapper?.start()
        fullscreenManager.run {
            addListener(fullscreenListener)
            fullscreenListener(fullscreen)
        }
    }

    override fun onPause() {
        super.onPause()
        fullscreenManager.removeListener(fullscreenListener)
        playerWrapper?.pause()
    }

    override fun onDestroyView() {
        // A set that has not finished is dropped with the screen; a save goes on in the background.
        wallpaper?.let {
            if (viewModel.hasTaskByImageIdAndAction(it.id, 1)) viewModel.cancelTask(it.id, 1)
        }
        // The wrapper is stopped and dropped with the view, and showWallpaper builds a new one
        // next time.
        playerWrapper?.stop()
        playerWrapper = null
        viewModel.favoriteState.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (receiverRegistered) requireActivity().unregisterReceiver(downloadStatusReceiver)
        super.onDestroy()
    }

    /**
     * Fetches on IO into a fresh list and uses only the first item. That item is stored in the
     * state container and shown only if the fragment is still added when the fetch returns.
     */
    private fun loadWallpaper(videoId: Long) = launch {
        val items = VideoWallpapersLiveData()
        withContext(Dispatchers.IO) {
            repository.getVideoImages().fetch(ImageQuery.deeplink(videoId.toInt(), objectType = 8), items)
        }
        items.items.firstOrNull()?.let {
            VideoWallpapersStateContainer.wallpaper = it
            if (isAdded) showWallpaper(it)
        }
    }

    private fun showWallpaper(wallpaper: VideoWallpaper) {
        this.wallpaper = wallpaper
        updateFavoriteIcon(viewModel.isFavorite(imageId))
        // Button states come from pending tasks, so a save or set still running when the screen
        // reopens shows as in progress.
        button_download.setDownload(viewModel.hasTaskByImageIdAndAction(wallpaper.id, 0))
        button_set.setDownload(viewModel.hasTaskByImageIdAndAction(wallpaper.id, 1))
        button_download.setOnClickListener {
            (activity as BaseActivity).requestStoragePermission {
                button_download?.setDownload(true)
                viewModel.addTask(wallpaper, 0)
            }
        }
        button_set.setOnClickListener {
            button_set.setDownload(true)
            viewModel.addTask(wallpaper, 1)
        }

        // The file the feed preloaded is played when it is there, else the portrait stream.
        val uri = viewModel.checkFiles(wallpaper)?.let { Uri.fromFile(it) }
            ?: Uri.parse(wallpaper.videoVariations.getValue(ImageType.PORTRAIT).url)
        // Progress shows only while the player buffers and is hidden on a player error.
        playerWrapper = PlayerWrapper(
            requireContext(),
            uri,
            onPlayerError = {
                player_progress?.setVisible(false)
                showTopMessage(R.string.message_download_wallpaper_error)
            },
            onPlayerStateChanged = { player_progress?.setVisible(it == Player.STATE_BUFFERING) }
        )
        player_view.player = playerWrapper!!.getInstance()
        // Otherwise onResume starts it.
        if (isResumed) playerWrapper?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The previewed file becomes the one the live wallpaper plays only once it has been set.
        if (requestCode == SET_VIDEO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // videoWallpaperUrl is overwritten only after the chooser reports success; a canceled
            // chooser leaves the previous value.
            prefs.videoWallpaperUrl = prefs.videoWallpaperPreviewUrl
            NotifyManager.showSetNotificationVideo(requireContext())
        }
    }

    /**
     * The set download is done: the file is kept as the preview and the system live wallpaper
     * screen is opened for the video live wallpaper.
     */
    private fun onSetFileReady(filepath: String?) {
        // A success broadcast without a file path does nothing.
        filepath ?: return
        prefs.videoWallpaperPreviewUrl = filepath
        startActivityForResult(
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(requireContext(), VideoLiveWallpaper::class.java)
            ),
            SET_VIDEO_REQUEST_CODE
        )
    }

    private fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        R.id.menu_item_favorite_toggle -> {
            // The click is left unconsumed; the icon changes only through favoriteState.
            viewModel.onFavoritesClick(imageId)
            false
        }
        else -> false
    }

    private fun updateFavoriteIcon(enabled: Boolean) {
        toolbar?.menu?.findItem(R.id.menu_item_favorite_toggle)?.apply {
            setIcon(if (enabled) R.drawable.ic_favorites_fill else R.drawable.ic_favorites_border)
            setTitle(if (enabled) R.string.action_remove_from_favorites else R.string.action_add_to_favorites)
        }
    }

    companion object {
        private const val KEY_VIDEO_ID = "video_id"
        const val SET_VIDEO_REQUEST_CODE = 3323

        /**
         * Puts the id in the arguments so the wallpaper can be fetched when the state container is
         * empty.
         */
        fun newInstance(videoId: Long) = VideoWallpaperFragment().apply {
            arguments = Bundle().apply { putLong(KEY_VIDEO_ID, videoId) }
        }
    }
}
