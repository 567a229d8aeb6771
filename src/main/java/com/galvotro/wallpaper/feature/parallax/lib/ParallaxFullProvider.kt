/*
 * Loads a parallax image description and streams its decoded layer and mask bitmaps to the
 * callbacks. The description comes from preferences, or from a built-in set of three asset layers
 * when none is stored. `init` sets the mode, registers a preference listener and starts the first
 * load, and each matching preference change restarts loading after cancelling the previous job.
 * Each load runs in a GlobalScope coroutine: `onImage`, then layer bitmaps in list order, then
 * masks if a mask callback is set, then `onLoad`. `destroy` unregisters the listener and cancels
 * the running job.
 */
package com.galvotro.wallpaper.feature.parallax.lib

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.TaskManager
import com.lorvivia.domian.Layer
import com.lorvivia.domian.Mask
import com.lorvivia.domian.ParallaxImage
import com.lorvivia.domian.Power
import com.lorvivia.domian.Resolution
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ParallaxFullProvider(
    override val context: Context,
    private val prefs: Preference,
    override val onImage: (ParallaxImage) -> Unit,
    override val onLayerBitmap:(Int, Bitmap?)->Unit,
    override var onLayerMask:((Int, Bitmap?)->Unit)? = null,
    override val onLoad:(()->Unit)? = null,
    override val onError:((Throwable)->Unit)? = null,
    override val onProgress:((Int)->Unit)? = null
): ParallaxImageProvider {

    /**
     * Chooses both which stored image is loaded and which preference key triggers a reload; `init`
     * sets it before the first load.
     */
    private var preview = true

    /**
     * Only the newest load is kept here, so cancelling it stops callbacks at its next `isActive`
     * check.
     */
    private var loadJob: Job? = null

    /**
     * A change reloads only when its key matches the current mode: "parallax_image_preview" in
     * preview mode, "parallax_image" otherwise. Other keys and a null key are ignored.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, s ->
        s?.let {
            if (preview and (s == "parallax_image_preview"))
                loadCurrentImage()
            else if (!preview and (s == "parallax_image"))
                loadCurrentImage()
        }
    }

    /**
     * Declared on `CoroutineScope` so that `loadLayers` can check `isActive` of the coroutine that
     * launched it.
     */
    fun CoroutineScope.deliverImage(image: ParallaxImage, fromAssets: Boolean, subsample: Boolean = false) {
        onImage(image)
        loadLayers(image, fromAssets, subsample)
    }

    /**
     * Returns null when a file path does not exist or when BitmapFactory cannot decode the stream.
     * Asset urls are relative, such as "images/parallax_def_back.jpg", while other urls are
     * absolute file paths.
     */
    private fun decodeLayer(url: String, fromAssets: Boolean, subsample: Boolean): Bitmap? {
        var bitmap: Bitmap? = null

        if (fromAssets) {
            context.assets.open(url).also {
                bitmap = BitmapFactory.decodeStream(it)
            }.close()
        } else {
            val file = File(url)
            if (file.exists()) {
                file.inputStream().also {
                    bitmap = if (subsample) {
                        // An `inSampleSize` of 2 halves each dimension, so a 2048x2048 layer
                        // decodes as 1024x1024, a quarter of the pixels.
                        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = 2 })
                    } else {
                        BitmapFactory.decodeStream(it)
                    }
                }.close()
            }
        }

        return bitmap
    }

    /**
     * Copies the image and rewrites every layer and mask url into the private pictures directory,
     * using file names built from `imageId` and the layer. Layer order, index, power and the other
     * image fields are kept as they are.
     */
    private fun resolveLayerPaths(context: Context, image: ParallaxImage): ParallaxImage {
        val dir = TaskManager.getPrivateStorageDir(context, Environment.DIRECTORY_PICTURES)

        val imageId = image.imageId
        val resolution = image.resolution
        val thumbnail = image.thumbnail
        val backgroundColor = image.backgroundColor

        val layers = image.layers.map {
            val index = it.index
            val isStatic = it.static
            val url = "${dir.absolutePath}/${ParallaxWallpapersTaskManager.layerFilename(image.imageId, it)}"
            val power = it.power
            val mask =
                if (it.mask != null) {
                    val maskUrl = "${dir.absolutePath}/${ParallaxWallpapersTaskManager.maskFilename(image.imageId, it)}"
                    val maskPower = it.mask!!.power
                    Mask(
                        url = maskUrl,
                        power = maskPower
                    )
                } else null

            Layer(
                index = index,
                static = isStatic,
                url = url,
                power = power,
                mask = mask
            )
        }

        return ParallaxImage(
            imageId = imageId,
            resolution = resolution,
            thumbnail = thumbnail,
            backgroundColor = backgroundColor,
            layers = layers
        )
    }

    /**
     * Checks `isActive` after each decode, so a cancelled load makes no further callback. Masks
     * are always decoded without subsampling, even during a retry.
     */
    private fun CoroutineScope.loadLayers(image: ParallaxImage, fromAssets: Boolean, subsample: Boolean) {
        image.layers.forEach {
            val bitmap = decodeLayer(it.url, fromAssets, subsample)
            // A cancelled load (a newer image, or destroy) hands on nothing more.
            if (!isActive) return
            onLayerBitmap(it.index, bitmap)
        }

        // Masks are decoded only when a mask callback is set, and layers without a mask are
        // skipped.
        onLayerMask?.let { maskCallback ->
            image.layers.forEach {
                it.mask?.apply {
                    val mask = decodeLayer(it.mask!!.url, fromAssets, false)
                    if (!isActive) return
                    maskCallback.invoke(it.index, mask)
                }
            }
        }

        // Runs only when every layer and mask was handed on without cancellation.
        if (isActive) onLoad?.invoke()
    }

    private fun loadCurrentImage() {
        loadJob?.cancel()
        val image = if (preview) prefs.parallaxImagePreview else prefs.parallaxImage
        // An `imageId` of 0 means no stored image, which is the same id the asset-based default
        // uses.
        if (image.imageId != 0L) {
            val extendedImage = resolveLayerPaths(context, image)
            onImage(extendedImage)
            loadJob = launchLoad(extendedImage, false)
        } else {
            onImage(defaultImage)
            loadJob = launchLoad(defaultImage, true)
        }
    }

    fun init(isPreview: Boolean) {
        preview = isPreview
        prefs.registerListener(prefsListener)

        loadCurrentImage()
    }

    /**
     * Any Throwable from the first pass leads to one subsampled retry, unless the job was
     * cancelled. The retry starts again from `onImage`, so layers that were already delivered are
     * delivered again. Only a failure of the retry reaches `onError`.
     */
    fun launchLoad(image: ParallaxImage, fromAssets: Boolean): Job {
        return GlobalScope.launch {
            try {
                deliverImage(image, fromAssets)
            }
            catch (e: Throwable) {
                // Retry with subsampled decoding on failure
                if (isActive) {
                    try {
                        deliverImage(image, fromAssets, true)
                    } catch (retryError: Throwable) {
                        onError?.invoke(retryError)
                    }
                }
            }
        }
    }

    /**
     * A decode already in progress still finishes, but no callback follows it.
     */
    override fun destroy() {
        prefs.unregisterListener(prefsListener)
        loadJob?.cancel()
        loadJob = null
    }

    companion object {
        /**
         * Asset fallback image: 2048x2048 with a black background. The layer power halves from
         * back to top: 1, 0.5, then 0.25.
         */
        val defaultImage = ParallaxImage(
            resolution = Resolution(2048, 2048),
            backgroundColor = "#000000",
            thumbnail = "",
            imageId = 0,
            layers = arrayListOf(
                Layer(
                    index = 1,
                    static = false,
                    url = "images/parallax_def_back.jpg",
                    power = Power(x = 1f, y = 1f)
                ),
                Layer(
                    index = 2,
                    static = false,
                    url = "images/parallax_def_middle.png",
                    power = Power(x = 0.5f, y = 0.5f)
                ),
                Layer(
                    index = 3,
                    static = false,
                    url = "images/parallax_def_top.png",
                    power = Power(x = 0.25f, y = 0.25f)
                )
            )
        )
    }


}
