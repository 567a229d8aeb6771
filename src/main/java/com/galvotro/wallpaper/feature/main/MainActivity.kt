/*
 * Hosts the screens and the side menu. onCreate binds the navigator, the drawer and the fullscreen
 * view, sets itself as the welcome listener, and registers the deep link receiver for the whole
 * activity lifetime. A fresh start shows the welcome screen with the drawer locked, and
 * openMainScreen unlocks it, builds the main screen and then opens any deep link. Video and
 * parallax links either open at once when the file is already downloaded, or start a download and
 * record deepLinkDownloadId. The receiver then opens the screen when a matching broadcast arrives.
 */
package com.galvotro.wallpaper.feature.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersStateContainer
import com.galvotro.wallpaper.feature.parallax.ParallaxStateContainer
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager
import com.galvotro.wallpaper.feature.video.VideoWallpapersStateContainer
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel
import com.galvotro.wallpaper.lib.DeepLinker
import com.galvotro.wallpaper.lib.DrawerView
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.task.DownloadReceiver
import com.galvotro.wallpaper.model.LinkType
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.galvotro.wallpaper.presenter.SideMenuInteractor
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.DoubleImageListLiveData
import com.lorvivia.data.repository.livedata.ParallaxWallpapersLiveData
import com.lorvivia.data.repository.livedata.VideoWallpapersLiveData
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.ParallaxWallpaper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The activity that hosts almost every screen: the Navigator swaps them in container_main, and the
 * side menu lives in the drawer. Every start goes through the welcome screen, which calls
 * [openMainScreen] when it is done.
 */
class MainActivity : BaseActivity(), DrawerView, WelcomeViewModel.DataListener {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var drawerInteractor: DrawerInteractor

    @Inject
    lateinit var sideMenuInteractor: SideMenuInteractor

    @Inject
    lateinit var fullscreenManager: FullscreenManager

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var videoWallpapersTaskManager: VideoWallpapersTaskManager

    @Inject
    lateinit var parallaxWallpapersTaskManager: ParallaxWallpapersTaskManager

    @Inject
    lateinit var exHandler: CoroutineExceptionHandler

    @Inject
    lateinit var welcomeViewModel: WelcomeViewModel

    /**
     * Screens refresh their items when the account data has been synced.
     */
    val accountDataSynced: LiveData<Unit> = MutableLiveData()

    /**
     * Id of the video or parallax wallpaper a deep link opens once its download has finished.
     */
    private var deepLinkDownloadId: Long? = null

    /**
     * Looked up again on each access.
     */
    private val drawerLayout: DrawerLayout
        get() = findViewById(R.id.drawer_layout)

    private val deepLinkDownloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // With no pending download, every broadcast is ignored.
            val id = deepLinkDownloadId ?: return
            // Only the pending id counts. A missing extra reads as -1.
            if (intent.getLongExtra(DownloadReceiver.EXTRA_IMAGE_ID, -1) != id) return
            // The id is cleared before acting, so a second broadcast for the same id opens
            // nothing.
            deepLinkDownloadId = null
            when (intent.action) {
                DownloadReceiver.ACTION_PARALLAX_SUCCESS ->
                    ParallaxStateContainer.image?.let { openParallaxPreview(it) }
                DownloadReceiver.ACTION_VIDEO_STATUS ->
                    if (intent.getIntExtra(DownloadReceiver.EXTRA_STATUS, -1) == DownloadReceiver.STATUS_SUCCESS) {
                        navigator.toVideoWallpaper()
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The navigator is bound before any navigation happens.
        navigator.init(this)
        drawerInteractor.drawerView = this
        fullscreenManager.fullscreenView = drawerLayout
        // Lets the welcome screen call openMainScreen when it finishes.
        welcomeViewModel.setDataListener(this)

        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                sideMenuInteractor.onOpen()
            }
        })

        // Registered for the whole life of the activity, so a download that finishes while another
        // screen is shown is still handled.
        registerReceiver(deepLinkDownloadReceiver, IntentFilter().apply {
            addAction(DownloadReceiver.ACTION_PARALLAX_SUCCESS)
            addAction(DownloadReceiver.ACTION_VIDEO_STATUS)
        })

        // After recreation with saved state, the splash and the drawer lock are not applied again.
        if (savedInstanceState == null) {
            // The side menu opens only from the main screen.
            lock(true)
            navigator.initSplash(this, R.id.navigation_welcome)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(deepLinkDownloadReceiver)
        super.onDestroy()
    }

    /**
     * Back closes the side menu first; then a screen's own back callback (the dispatcher) takes it;
     * else the Navigator pops its back stack, and with nothing left to pop the activity handles it.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            interact(false)
        } else if (onBackPressedDispatcher.hasEnabledCallbacks() || navigator.back()) {
            super.onBackPressed()
        }
    }

    override fun openMainScreen(navigateToFeature: Boolean) {
        // The drawer is unlocked and the main screen built first, so the linked screen opens above
        // the main screen.
        lock(false)
        navigator.initMain()
        openDeepLink()
    }

    override fun lock(lock: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (lock) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    override fun interact(open: Boolean) {
        if (open) {
            drawerLayout.openDrawer(GravityCompat.START)
        } else {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    fun fetchCategoriesIfEmpty() {
        lifecycleScope.launch(exHandler) {
            repository.fetchCategoriesIfEmpty()
        }
    }

    fun showLiveWallpapersNoSupportDialog() {
        showAlertDialog(
            AlertDialog.Builder(this)
                .setMessage(R.string.live_wallpapers_no_support_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Opens the wallpaper an app link (intent data) points at, above the main screen. Video and
     * parallax wallpapers are downloaded first, as their feeds do.
     */
    private fun openDeepLink() {
        // Without intent data, or when no bundle can be built, nothing opens.
        val bundle = DeepLinker.buildBundle(intent?.data) ?: return
        val id = DeepLinker.getIdFromBundle(bundle)
        // Link types with no branch do nothing.
        when (LinkType.getLinkFromBundle(bundle)) {
            // The id is a Long, and image routes take it as an Int.
            LinkType.IMAGE -> navigator.toImageFromDeeplink(id.toInt())
            LinkType.DOUBLE_IMAGE -> lifecycleScope.launch(exHandler) {
                val images = DoubleImageListLiveData(ImageType.PREVIEW)
                repository.getDoubleImages().fetch(ImageQuery.deeplink(id.toInt(), 2), images)
                // If no fetched double image has the linked id, the coroutine ends without
                // navigating. The container is filled before navigation so the next screen can
                // find the image.
                DoubleWallpapersStateContainer.image = images.list.firstOrNull { it?.imageId == id } ?: return@launch
                navigator.toDoubleImage()
            }
            LinkType.VIDEO -> lifecycleScope.launch(exHandler) {
                val wallpapers = VideoWallpapersLiveData()
                repository.getVideoImages().fetch(ImageQuery.deeplink(id.toInt(), 8), wallpapers)
                val wallpaper = wallpapers.getById(id) ?: return@launch
                VideoWallpapersStateContainer.wallpaper = wallpaper
                // There are three outcomes: an existing download opens now, a new one starts a
                // task and waits for the broadcast, and any other answer is shown as an internet
                // error.
                when (videoWallpapersTaskManager.getDownloadType(wallpaper)) {
                    VideoWallpapersTaskManager.DOWNLOAD_OLD -> navigator.toVideoWallpaper()
                    VideoWallpapersTaskManager.DOWNLOAD_NEW -> {
                        // The pending id is set before the download starts, so a download that
                        // finishes quickly still matches in the receiver.
                        deepLinkDownloadId = id
                        videoWallpapersTaskManager.addTask(wallpaper, null, 2)
                    }
                    else -> showTopMessage(R.string.error_internet)
                }
            }
            LinkType.PARALLAX -> lifecycleScope.launch(exHandler) {
                val wallpapers = ParallaxWallpapersLiveData()
                repository.getParallaxImages().fetch(ImageQuery.deeplink(id.toInt(), 4), wallpapers)
                val wallpaper = wallpapers.getById(id) ?: return@launch
                ParallaxStateContainer.image = wallpaper
                // Parallax downloads are checked and started on the full variation only.
                when (parallaxWallpapersTaskManager.getDownloadType(wallpaper.variations.full)) {
                    ParallaxWallpapersTaskManager.DOWNLOAD_OLD -> openParallaxPreview(wallpaper)
                    ParallaxWallpapersTaskManager.DOWNLOAD_NEW -> {
                        deepLinkDownloadId = id
                        parallaxWallpapersTaskManager.download(wallpaper.variations.full)
                    }
                    else -> showTopMessage(R.string.error_internet)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The full preview reads the image to show from the preview preference.
     */
    private fun openParallaxPreview(wallpaper: ParallaxWallpaper) {
        // The preference has to be written before navigating, because the preview reads its image
        // from it.
        preference.parallaxImagePreview = wallpaper.variations.full
        navigator.toParallaxImage()
    }
}
