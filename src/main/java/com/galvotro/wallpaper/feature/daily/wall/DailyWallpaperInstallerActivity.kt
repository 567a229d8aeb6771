/*
 * Previews a dynamic wallpaper's images and lets the user apply it to the home screen, the lock
 * screen or both. onCreate takes the wallpaper and its local image paths from the intent extras
 * and pairs each path with its image's hour by position. It then shows the image whose hour
 * matches the current time. Taps on the image toggle fullscreen through FullscreenManager, whose
 * listener slides the toolbar and action bar out of view. An action button stops
 * WallpaperChangerManager, starts DailyWallpaperManager with the chosen screen, reports the
 * outcome as the activity result and finishes.
 */
package com.galvotro.wallpaper.feature.daily.wall

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.davemorrissey.labs.subscaleview.ImageSource
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedAdapterStatic
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManager
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManagerImage
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManagerScreenData
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.changer.WallpaperChangerManager
import com.galvotro.wallpaper.model.WallpaperScreen
import com.galvotro.wallpaper.tests.Idler
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.domian.DynamicWallpaper
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_daily_wallpaper_installer.*

class DailyWallpaperInstallerActivity : BaseActivity() {

    @Inject
    lateinit var fullscreenManager: FullscreenManager

    lateinit var wallpaper: DynamicWallpaper

    lateinit var imagesPaths: Array<String>

    // Built in onCreate by index from both extras, so imagesPaths must hold at least as many
    // entries as wallpaper.images.
    lateinit var images: List<DailyWallpaperManagerImage>

    private val actionClickListener = View.OnClickListener { view -> onActionClick(view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_wallpaper_installer)
        // Without extras the activity finishes at once, and none of the lateinit fields are set.
        if (intent == null || intent.extras == null) finish()
        else {
            Idler.block("GLOBAL")
            intent.extras?.apply {
                wallpaper = getParcelable(KEY_EXTRA_WALLPAPER)!!
                imagesPaths = getStringArray(KEY_EXTRA_IMAGES_PATHS)!!
                images = wallpaper.images.mapIndexed { index, dynamicImage ->
                    DailyWallpaperManagerImage(imagesPaths[index], dynamicImage.hour)
                }
            }
            // Show the latest image whose hour has already started, wrapping to the last one
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            // For image hours 6, 12 and 18 at 14:00, the first later hour is at index 2, so index
            // 1 is shown. At 03:00 that search gives 0, and at 20:00 it gives -1; both cases show
            // index 2, the 18:00 image.
            val index = images.indexOfFirst { it.hour > hour }.let { if (it == -1 || it == 0) images.size - 1 else it - 1 }
            showImage(index)
            content_image.apply {
                // The image view is handed to FullscreenManager first. Each listener call then
                // passes the new fullscreen flag to animateActions.
                fullscreenManager.fullscreenView = this
                fullscreenManager.addListener {
                    animateActions(it)
                }
            }
            toolbar_button_back.setOnClickListener(::onBackClick)
            content_image.setOnClickListener(::onImageClick)
            button_lock.setOnClickListener(actionClickListener)
            button_home.setOnClickListener(actionClickListener)
            button_both.setOnClickListener(actionClickListener)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onImageClick(view: View) {
        fullscreenManager.toggle()
    }

    private fun animateActions(fullscreen: Boolean) {
        Idler.block("GLOBAL")
        // Entering fullscreen pushes the action bar down by its own height and the toolbar up by
        // its own height. Leaving fullscreen moves both back to 0.
        ViewCompat.animate(content_actions)
                .translationY(if (fullscreen) content_actions.height.toFloat() else 0f)
                .start()
        ViewCompat.animate(toolbar_layout)
                .translationY(if (fullscreen) -toolbar_layout.height.toFloat() else 0f)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {}

                    override fun onAnimationCancel(view: View) {}

                    override fun onAnimationEnd(view: View) {
                        // Only the toolbar animation has a listener, and its end releases the
                        // block taken at the top of animateActions.
                        Idler.unblock("GLOBAL")
                    }
                })
                .start()
    }

    private fun onActionClick(view: View) {
        // Nothing is applied while the image view reports no state.
        if (content_image.state == null) return
        val screen = when (view.id) {
            R.id.button_home -> WallpaperScreen.HOME
            R.id.button_lock -> WallpaperScreen.LOCK
            else -> WallpaperScreen.BOTH
        }
        // The running wallpaper changer is stopped before the daily manager starts. A null error
        // code from start gives RESULT_OK, and any other value gives RESULT_ERROR.
        WallpaperChangerManager.getInstance(this).stop(true)
        val errorCode = DailyWallpaperManager.getInstance(this)
                .start(screen, DailyWallpaperManagerScreenData(wallpaper.type, images))
        if (errorCode == null) setResult(RESULT_OK) else setResult(RESULT_ERROR)
        finish()
    }

    // The position indexes both imagesPaths and wallpaper.images, so it must be valid for both
    // lists.
    private fun showImage(position: Int) {
        content_image.setImage(ImageSource.uri(imagesPaths[position]))
        time.text = DailyFeedAdapterStatic.formatTime(wallpaper.images[position].hour)
        date.text = DailyFeedAdapterStatic.formatDate()
    }

    companion object {

        const val KEY_EXTRA_WALLPAPER = "WALLPAPER"
        const val KEY_EXTRA_IMAGES_PATHS = "IMAGES_PATHS"

        const val REQUEST_CODE = 5555
        /**
         * Value 2 differs from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so callers
         * can tell a failed install apart.
         */
        const val RESULT_ERROR = 2
    }
}
