/*
 * Shows one DynamicWallpaper, taken from the fragment arguments, as pages. The Set button starts a
 * download after the battery optimization request and shows the downloading state. The status
 * receiver keeps only broadcasts for this wallpaper's id, and on success it starts the installer
 * activity for a result, which then gives a notification or an error message. The fullscreen
 * listener is active only between onResume and onPause, and it hides the top bar and the button.
 */
package com.galvotro.wallpaper.feature.daily.wall

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.NotifyManager
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.task.DownloadReceiver
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.domian.DynamicWallpaper
import com.lorvivia.domian.ImageType
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_daily_wallpaper_pager.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Pages through the images of one daily (24-hour) wallpaper. Set downloads all its images
 * (DynamicWallpapersTaskManager); when DownloadReceiver reports DYNAMIC_WALLPAPER_STATUS success
 * DailyWallpaperInstallerActivity lets the user choose the screens.
 */
class DailyWallpaperPagerFragment : BaseFragment(), CoroutineScope {

    @Inject
    internal lateinit var viewModel: DailyWallpaperPagerViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    internal lateinit var fullscreenManager: FullscreenManager

    @Inject
    lateinit var exHandler: CoroutineExceptionHandler

    /**
     * Read from the arguments in onCreate. Every later step uses it, so the fragment has to be
     * made with newInstance.
     */
    private lateinit var wallpaper: DynamicWallpaper

    /**
     * Same guard as in the other fragments: it makes registration happen once per view and
     * unregistration happen only after registration.
     */
    private var receiverRegistered = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exHandler

    /**
     * isAdded is checked so a call after the fragment has left its activity does not touch the
     * views.
     */
    private val fullscreenListener = { fullscreen: Boolean ->
        if (isAdded) {
            applyFullscreen(fullscreen)
        }
    }

    private val downloadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // Broadcasts for other wallpapers are ignored. A broadcast without the id extra reads
            // as -1L.
            if (intent.getLongExtra(DownloadReceiver.EXTRA_WALLPAPER_ID, -1L) != wallpaper.id) return
            // Any status for this wallpaper ends the downloading state, including statuses with no
            // branch below.
            daily_button_set?.setDownload(false)
            when (intent.getIntExtra(DownloadReceiver.EXTRA_STATUS, -1)) {
                DownloadReceiver.STATUS_SUCCESS -> startInstaller()
                DownloadReceiver.STATUS_ERROR -> showTopMessage(R.string.message_download_wallpaper_error)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment was made without the wallpaper argument.
        wallpaper = requireArguments().getParcelable(KEY_WALLPAPER)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_daily_wallpaper_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        daily_toolbar.setNavigationOnClickListener { navigator.back() }
        setupPager()
        // The button shows as downloading when a task for this wallpaper is already running, for
        // example when the screen is opened again during a download.
        daily_button_set.setDownload(viewModel.taskManager.isTaskForWallpaper(wallpaper.id))
        daily_button_set.setOnClickListener { onSetClick() }
        if (!receiverRegistered) {
            receiverRegistered = true
            requireActivity().registerReceiver(
                downloadStatusReceiver,
                IntentFilter(DownloadReceiver.ACTION_DYNAMIC_WALLPAPER_STATUS)
            )
        }
    }

    override fun onDestroyView() {
        if (receiverRegistered) {
            receiverRegistered = false
            requireActivity().unregisterReceiver(downloadStatusReceiver)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        fullscreenManager.addListener(fullscreenListener)
        // The current state is applied at once, since the listener only hears changes made after
        // it is added.
        fullscreenListener(fullscreenManager.fullscreen)
    }

    override fun onPause() {
        super.onPause()
        // Removed on pause, so a paused fragment ignores fullscreen changes.
        fullscreenManager.removeListener(fullscreenListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DailyWallpaperInstallerActivity.REQUEST_CODE) {
            // Any result other than RESULT_OK and RESULT_ERROR, such as a cancel, does nothing.
            when (resultCode) {
                Activity.RESULT_OK -> NotifyManager.showDailyWallpapersSetNotification(requireContext())
                DailyWallpaperInstallerActivity.RESULT_ERROR -> showTopMessage(R.string.message_install_wallpaper_error)
            }
        }
    }

    /**
     * DailyWallpaperPagerAdapter shows the image after the page position, so the pager opens one
     * page before the image of the current hour.
     */
    private fun setupPager() {
        // Pairs of image id and portrait URL, in the order of wallpaper.images.
        val items = wallpaper.images.map { Pair(it.id, it.variations.getValue(ImageType.PORTRAIT).url) }
        daily_pager.adapter = DailyWallpaperPagerAdapter(childFragmentManager, items, wallpaper.id)
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // Picks the latest image whose hour has started. With images at hours 0, 6, 12 and 18 and
        // the time at 14:00, the first hour after 14 is at index 3, so the index is 2. At 20:00 no
        // hour is later, so -1 gives the last index, 3. An index of 0 also wraps to the last
        // image.
        val index = wallpaper.images.indexOfFirst { it.hour > hour }.let { if (it == -1 || it == 0) items.size - 1 else it - 1 }
        // One page back, modulo the page count: index 2 of 4 gives page 1, and index 0 gives page
        // 3.
        daily_pager.currentItem = (index + items.size - 1) % items.size
    }

    private fun applyFullscreen(fullscreen: Boolean) {
        val visibility = if (fullscreen) View.GONE else View.VISIBLE
        // Safe calls, because the listener can run when the view is not there.
        daily_container_top?.visibility = visibility
        daily_button_set?.visibility = visibility
    }

    private fun onSetClick() {
        (activity as BaseActivity).requestIgnoreBatteryOptimizations("24hours") {
            // The button shows as downloading before the download request is made.
            daily_button_set?.setDownload(true)
            viewModel.download(wallpaper)
        }
    }

    private fun startInstaller() {
        val imagesPaths = viewModel.taskManager.getImagesPaths(wallpaper)
        // Null paths are treated as a failed download.
        if (imagesPaths == null) {
            showTopMessage(R.string.message_download_wallpaper_error)
            return
        }
        // The result comes back in onActivityResult under
        // DailyWallpaperInstallerActivity.REQUEST_CODE.
        startActivityForResult(
            Intent(requireContext(), DailyWallpaperInstallerActivity::class.java)
                .putExtra(DailyWallpaperInstallerActivity.KEY_EXTRA_WALLPAPER, wallpaper)
                .putExtra(DailyWallpaperInstallerActivity.KEY_EXTRA_IMAGES_PATHS, imagesPaths),
            DailyWallpaperInstallerActivity.REQUEST_CODE
        )
    }

    companion object {
        private const val KEY_WALLPAPER = "wallpaper"

        fun newInstance(wallpaper: DynamicWallpaper): DailyWallpaperPagerFragment {
            return DailyWallpaperPagerFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_WALLPAPER, wallpaper) }
            }
        }
    }
}
