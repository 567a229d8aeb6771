/*
 * Shows one wallpaper image inside a pager and reports how its load went to the parent pager
 * fragment. onCreate reads the URL and id that getInstance put in the arguments and resolves the
 * parent as DoubleWallpaperPagerFragment. onViewCreated wires an image tap to fullscreen toggling
 * and the error retry button to the parent's reloadImages, then starts loadImage and reruns it on
 * each startReload emission. loadImage resets the error and progress views, tells the parent a
 * load began and hands the URL to Glide, whose listener hides progress and forwards either success
 * or a shortened error message to the parent.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.wall

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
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
import com.galvotro.wallpaper.ui.views.ErrorView
import com.lorvivia.progresswheel.ProgressWheel
import javax.inject.Inject

class DoubleWallpaperFragment : BaseFragment() {

    @Inject
    internal lateinit var fullscreenManager: FullscreenManager

    lateinit var imageUrl: String
    /**
     * Stays null when the fragment has no arguments; otherwise holds the id from getInstance.
     */
    var imageId: Long? = null
    lateinit var requestManager: RequestManager

    private var pagerFragment: DoubleWallpaperPagerFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_double_wallpaper, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Instances must come from getInstance, because this is the only place imageUrl is
            // assigned before loadImage reads it; a missing key throws on the !! here.
            imageUrl = arguments!!.getString(DoubleWallpaperFragment.EXTRA_IMAGE_URL)!!
            imageId = arguments!!.getLong(DoubleWallpaperFragment.EXTRA_IMAGE_ID)
        }
        // Glide bound to this fragment, so its requests follow the fragment's lifecycle.
        requestManager = Glide.with(this)
        // Null when the parent is not a DoubleWallpaperPagerFragment; every parent callback below
        // is then skipped through the safe call.
        pagerFragment = parentFragment as? DoubleWallpaperPagerFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatImageView>(R.id.image).setOnClickListener {
            toggleFullscreen(it)
        }

        view.findViewById<ErrorView>(R.id.error).apply {
            setErrorMessageText(R.string.message_download_wallpaper_error)
            setErrorRetryButtonClick {
                pagerFragment?.reloadImages()
            }
        }

        loadImage()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and it
        // is registered again when the view is recreated.
        pagerFragment?.startReload?.observe(viewLifecycleOwner) {
            loadImage()
        }
    }

    /**
     * Needs the view to exist, since requireView throws otherwise; the parent's startLoad runs
     * before its matching imageLoaded or imageError callback.
     */
    fun loadImage() {
        hideError()
        showProgress()
        pagerFragment?.startLoad()
        // The black placeholder covers both the loading phase and a failed load.
        requestManager
            .applyDefaultRequestOptions(DynamicParams.screenOptions)
            .load(imageUrl)
            .placeholder(R.drawable.img_placeholder_black)
            .error(R.drawable.img_placeholder_black)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    hideProgress()
                    showError()
                    var errorMessage: String? = e?.message
                    // Caps the text at 100 characters: a 250-character Glide message reaches
                    // imageError as its first 100 characters, and a null message passes through as
                    // null.
                    if (errorMessage != null && errorMessage.length > 100) {
                        errorMessage = errorMessage.substring(0, 100)
                    }
                    pagerFragment?.imageError(errorMessage)
                    // Returning false lets Glide still put the error drawable into the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    hideProgress()
                    pagerFragment?.imageLoaded()
                    // Returning false lets Glide set the drawable on the image view itself.
                    return false
                }
            })
            .into(requireView().findViewById<AppCompatImageView>(R.id.image))
    }

    private fun toggleFullscreen(v: View) {
        fullscreenManager.toggle(false)
    }

    /**
     * These four helpers look the view up on each call, and the nullable type lets a missing view
     * be skipped; the fragment view itself must still exist.
     */
    fun showError() {
        requireView().findViewById<FrameLayout?>(R.id.error_wrapper)?.visibility = View.VISIBLE
    }

    fun hideError() {
        requireView().findViewById<FrameLayout?>(R.id.error_wrapper)?.visibility = View.GONE
    }

    fun showProgress() {
        requireView().findViewById<ProgressWheel?>(R.id.image_progress)?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        requireView().findViewById<ProgressWheel?>(R.id.image_progress)?.visibility = View.GONE
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "image_url"
        private const val EXTRA_IMAGE_ID = "image_id"

        /**
         * Url and id travel in the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun getInstance(url: String, imageId: Long): DoubleWallpaperFragment {
            val fragment = DoubleWallpaperFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_IMAGE_URL, url)
            bundle.putLong(EXTRA_IMAGE_ID, imageId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
