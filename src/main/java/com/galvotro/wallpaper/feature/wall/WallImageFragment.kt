/*
 * Shows one wallpaper image: onCreate reads the image id from the arguments, looks up its portrait
 * and preview images and marks it viewed. onViewCreated then either shows both images at once or,
 * if either is missing, fetches the image's history query in a coroutine and shows them
 * afterwards. The preview loads into thumb and the portrait into image. Once the portrait request
 * succeeds or fails, thumb is hidden and image is shown. Coroutines run on the main thread under
 * one SupervisorJob, whose children are cancelled with the view. The listener registered on
 * imageSubject updates imageId.
 */
package com.galvotro.wallpaper.feature.wall

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.FullscreenManager
import com.galvotro.wallpaper.lib.ktx.isVisibleCheckedLaunch
import com.galvotro.wallpaper.model.ImageHolder
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.Result
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_wall_image.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WallImageFragment : BaseFragment(), CoroutineScope {

    private var imageId = -1
    private var portraitImage: Image? = null
    private var previewImage: Image? = null
    private var userId = 0L
    /**
     * Ignores -1, which is also the value onCreate falls back to when the argument is absent, so a
     * -1 position never overwrites a real id.
     */
    private val positionListener: (Int) -> Unit

    @Inject
    internal lateinit var fullscreenManager: FullscreenManager
    @Inject
    internal lateinit var imageHolder: ImageHolder
    @Inject
    internal lateinit var repository: Repository
    @Inject
    lateinit var imageSubject: ImageHolder
    @Inject
    lateinit var exHandler: CoroutineExceptionHandler
    private var lastStartTime = System.currentTimeMillis()
    private lateinit var requestManager: RequestManager

    private val job = SupervisorJob()

    /**
     * The getter reads the lateinit exHandler, so any launch before injection throws
     * UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exHandler

    init {
        positionListener = {
            if (it != -1) {
                imageId = it
            }
        }
    }

    companion object {
        fun getInstance(imageId: Int): WallImageFragment {
            val fragment = WallImageFragment()
            val bundle = Bundle()
            // The key must match the one onCreate reads; otherwise imageId stays -1.
            bundle.putInt("com.galvotro.wallpaper.ui.arg_image", imageId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The preview is requested first so thumb can show something while the larger portrait image
     * loads.
     */
    private fun showImages() {
        loadPreview()
        loadAdapted()
    }

    private fun loadAdapted() {
        // Plain let is used rather than ?.let, so the block runs even when takeIf yields null; the
        // return inside then covers both a missing image and a detached fragment.
        portraitImage?.takeIf { isAdded }.let {
            val portraitImage = it ?: return
            var requestOptions = DynamicParams.screenOptions
            // The current drawable becomes the placeholder, so the view keeps its present picture
            // instead of going blank while the new one loads.
            if (image.drawable != null) {
                requestOptions = requestOptions.placeholder(image.drawable)
            }
            requestManager.applyDefaultRequestOptions(requestOptions)
                .load(portraitImage.url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Failure and success perform the same swap, so the progress view and
                        // thumb never stay visible once this request ends.
                        image_loading_progress_view.visibility = View.GONE
                        image.visibility = View.VISIBLE
                        thumb.visibility = View.GONE
                        thumb.setImageBitmap(null)
                        // Returning false lets Glide go on with its default handling of the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        image_loading_progress_view.visibility = View.GONE
                        image.visibility = View.VISIBLE
                        thumb.visibility = View.GONE
                        thumb.setImageBitmap(null)
                        return false
                    }
                }).into(object : DrawableImageViewTarget(image) {
                    override fun onStart() {
                        super.onStart()
                        // Records when Glide begins this request.
                        lastStartTime = System.currentTimeMillis()
                    }
                })
        }
    }

    private fun loadPreview() {
        previewImage?.takeIf { isAdded }
            ?.let {
                // If previewImage is null or the fragment is not added, the elvis branch runs
                // loadAdapted through isVisibleCheckedLaunch instead.
                requestManager.applyDefaultRequestOptions(DynamicParams.previewOptions)
                    .load(it.url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.img_placeholder_black)
                    .error(R.drawable.img_placeholder_black)
                    .into(thumb)
            } ?: isVisibleCheckedLaunch(coroutineContext) {
            loadAdapted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to -1 when the argument is missing; userId below falls back to 0 when no
            // image info exists.
            imageId = it.getInt("com.galvotro.wallpaper.ui.arg_image", -1)
            portraitImage = ImageDAO.imageFrom(imageId, ImageType.PORTRAIT)
            previewImage = ImageDAO.imageFrom(imageId, ImageType.PREVIEW)
            repository.viewedImage.view(imageId)
            userId = ImageDAO.getImageInfo(imageId)?.userId ?: 0L
        }
        // Bound to this fragment, so Glide ties its requests to the fragment's lifecycle.
        requestManager = Glide.with(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with addListener in onViewCreated, so each recreated view registers exactly once.
        imageSubject.removeListener(positionListener)
        // Only the children are cancelled: the SupervisorJob itself stays active, so launches
        // after the view is recreated still run.
        job.cancelChildren()
        // Clearing both targets before the views go away stops pending loads from delivering into
        // dropped views.
        requestManager.clear(thumb)
        requestManager.clear(image)
        image.setImageBitmap(null)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_wall_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // thumb starts visible and image hidden; the Glide listener in loadAdapted reverses this.
        thumb.visibility = View.VISIBLE
        image.visibility = View.GONE
        image.setOnClickListener { fullscreenManager.toggle() }
        // Without both cached images, fetch the image from the history query
        if (portraitImage != null&&previewImage!=null) {
            showImages()
        } else {
            load()
        }
        imageSubject.addListener(positionListener)
    }

    /**
     * Runs on the main dispatcher. On success with a non-zero image count it re-reads both images
     * and shows them. A zero count resets only the feed-image idler, an error resets both idlers,
     * and Loading is ignored.
     */
    fun load(): Job = launch {
        val newQuery = ImageQuery.history(imageId)
        val networkResult = repository.fetch(newQuery, false, 0)
        when (networkResult) {
            is Result.Success -> {
                val imagesCount = ImageQueryDAO.getImagesCount(newQuery)
                Idler.reset("GLOBAL")
                if (imagesCount != 0L) {
                    portraitImage = ImageDAO.imageFrom(imageId, ImageType.PORTRAIT)
                    previewImage = ImageDAO.imageFrom(imageId, ImageType.PREVIEW)
                    showImages()
                } else {
                    Idler.reset("FEEDIMAGE")
                }
            }
            is Result.Error -> {
                Idler.reset("GLOBAL")
                Idler.reset("FEEDIMAGE")
            }
            is Result.Loading -> {
            }
        }
    }

}
