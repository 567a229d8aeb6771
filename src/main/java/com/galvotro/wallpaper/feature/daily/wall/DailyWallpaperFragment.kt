/*
 * Shows one wallpaper image full size inside a pager page, loading it with Glide from the URL
 * passed in its arguments. getInstance packs the ids and the URL into a Bundle, and onCreate reads
 * them back. onViewCreated wires the click and retry handlers before the first loadImage call.
 * Each load swaps the error panel for a progress indicator. The Glide listener then hides progress
 * and, on failure, shows the error panel, whose retry button runs loadImage again.
 */
package com.galvotro.wallpaper.feature.daily.wall

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.FullscreenManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_daily_wallpaper.*

class DailyWallpaperFragment : BaseFragment() {

    private lateinit var requestManager: RequestManager

    private var wallpaperId: Long? = null
    private var imageId: Long? = null
    private lateinit var imageUrl: String

    @Inject
    internal lateinit var fullscreenManager: FullscreenManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_wallpaper, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are expected to come from getInstance. A missing id key reads as 0L, and a
        // missing URL throws at the !! assertion.
        arguments?.apply {
            wallpaperId = getLong(KEY_WALLPAPER_ID)
            imageId = getLong(KEY_IMAGE_ID)
            imageUrl = getString(KEY_IMAGE_URL)!!
        }
        // The request manager is bound to this fragment, so Glide ties its requests to the
        // fragment's lifecycle.
        requestManager = Glide.with(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        image.setOnClickListener(::onImageClick)
        error.apply {
            setErrorMessageText(R.string.message_download_wallpaper_error)
            setErrorRetryButtonClick { loadImage() }
        }
        loadImage()
    }

    private fun onImageClick(v: View) {
        fullscreenManager.toggle(false)
    }

    fun loadImage() {
        hideError()
        showProgress()
        // Default options come from DynamicParams.screenOptions. The same black drawable serves as
        // the loading placeholder and as the failure image.
        requestManager.applyDefaultRequestOptions(DynamicParams.screenOptions).load(imageUrl)
                .placeholder(R.drawable.img_placeholder_black)
                .error(R.drawable.img_placeholder_black)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        hideProgress()
                        showError()
                        // Returning false lets Glide still apply the error drawable to the image
                        // view. Returning true would leave the target untouched.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        hideProgress()
                        // Returning false lets Glide put the loaded drawable into the image view
                        // itself.
                        return false
                    }
                })
                .into(image)
    }

    // Views are reached with safe calls, so a Glide callback arriving while the fragment has no
    // view changes nothing instead of throwing.
    private fun showProgress() {
        image_progress?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        image_progress?.visibility = View.GONE
    }

    private fun showError() {
        error_wrapper?.visibility = View.VISIBLE
    }

    private fun hideError() {
        error_wrapper?.visibility = View.GONE
    }

    companion object {

        private const val KEY_WALLPAPER_ID = "wallpaper_id"
        private const val KEY_IMAGE_ID = "image_id"
        private const val KEY_IMAGE_URL = "image_url"

        /**
         * All three values are needed, because onCreate reads each one back by the same key.
         */
        fun getInstance(wallpaperId: Long, imageId: Long, imageUrl: String): DailyWallpaperFragment {
            val args = Bundle().apply {
                putLong(KEY_WALLPAPER_ID, wallpaperId)
                putLong(KEY_IMAGE_ID, imageId)
                putString(KEY_IMAGE_URL, imageUrl)
            }
            return DailyWallpaperFragment().apply { arguments = args }
        }
    }
}
