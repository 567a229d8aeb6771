/*
 * Shows the image, then sets it as wallpaper. Without intent data the activity finishes at once.
 * The image id extra defaults to Int.MIN_VALUE and is passed on to the install. Tapping the image
 * toggles fullscreen, which hides the toolbar and the actions. The listener is added in onCreate
 * and removed in onDestroy. All three action buttons share one listener, which sends the image
 * center and scale to viewModel.install, returns RESULT_OK and finishes.
 */
package com.galvotro.wallpaper.feature.installer

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.WallpaperSetService
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.data.repository.Repository
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_installer.*

/**
 * Sets an image as wallpaper: the image (intent data, ACTION_ATTACH_DATA) is shown filling the
 * screen, and the part on screen is set on the home screen, the lock screen or both.
 */
class InstallerActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: InstallerViewModel

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var fullscreenManager: FullscreenManager

    private lateinit var imageUri: Uri

    // Stays Int.MIN_VALUE when the intent has no download image id.
    private var imageId = Int.MIN_VALUE

    private val fullscreenListener = { fullscreen: Boolean ->
        val visibility = if (fullscreen) View.GONE else View.VISIBLE
        installer_toolbar_layout.visibility = visibility
        installer_actions.visibility = visibility
    }

    private val actionClickListener = View.OnClickListener { view -> onActionClick(view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_installer)
        val uri = intent?.data
        if (uri == null) {
            finish()
            return
        }
        imageUri = uri
        imageId = intent.getIntExtra(EXTRA_DOWNLOAD_IMAGE_ID, Int.MIN_VALUE)
        // With center crop as the smallest scale, the image always fills the screen, and zooming
        // out stops there.
        installer_image.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        installer_image.setImage(ImageSource.uri(uri))
        // Fullscreen mode applies to the image view.
        fullscreenManager.fullscreenView = installer_image
        fullscreenManager.addListener(fullscreenListener)
        installer_button_back.setOnClickListener { finish() }
        installer_image.setOnClickListener { fullscreenManager.toggle() }
        installer_button_home.setOnClickListener(actionClickListener)
        installer_button_lock.setOnClickListener(actionClickListener)
        installer_button_both.setOnClickListener(actionClickListener)
    }

    override fun onDestroy() {
        fullscreenManager.removeListener(fullscreenListener)
        super.onDestroy()
    }

    private fun onActionClick(view: View) {
        // Nothing happens until the image is shown, since the visible part is not known before.
        val center = installer_image.center ?: return
        // Any id other than home or lock falls to TO_ALL, which is the "both" button.
        val where = when (view.id) {
            R.id.installer_button_home -> WallpaperSetService.TO_HOME
            R.id.installer_button_lock -> WallpaperSetService.TO_LOCK
            else -> WallpaperSetService.TO_ALL
        }
        viewModel.install(this, imageUri, where, center, installer_image.scale, imageId)
        // RESULT_OK is set as soon as the install call returns.
        setResult(RESULT_OK)
        finish()
    }
}
