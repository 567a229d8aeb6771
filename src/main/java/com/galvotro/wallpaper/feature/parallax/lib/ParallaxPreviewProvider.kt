/*
 * Loads a parallax image's layer and mask bitmaps through Glide for preview and reports each
 * result through the constructor callbacks. Calling init stores the image, passes it to onImage,
 * then starts a background thread that fetches layers one at a time, then masks, and finally calls
 * onLoad or onError. Every pending Glide target is recorded in a shared list so destroy can clear
 * requests that are still running.
 */
package com.galvotro.wallpaper.feature.parallax.lib

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.galvotro.wallpaper.lib.DynamicParams
import com.lorvivia.domian.ParallaxImage
import com.lorvivia.domian.Resolution

class ParallaxPreviewProvider constructor(
    override val context: Context,
    override val onImage: (ParallaxImage) -> Unit,
    override val onLayerBitmap: (Int, Bitmap?) -> Unit,
    override val onLayerMask: ((Int, Bitmap?) -> Unit)? = null,
    override val onLoad: (() -> Unit)? = null,
    override val onError: ((Throwable) -> Unit)? = null,
    override val onProgress: ((Int) -> Unit)? = null
) : ParallaxImageProvider {

    private val requestManager: RequestManager = Glide.with(context)
    /**
     * Guarded by synchronized blocks because the loader thread adds to it while destroy may clear
     * it from another thread.
     */
    private val targets = ArrayList<Target<Bitmap>>()
    private lateinit var image: ParallaxImage

    private fun notifyImageReady() {
        onImage(image)
        startLoading(image)
    }

    private fun startLoading(image: ParallaxImage) {
        // A plain thread is used because loadBitmap blocks until each bitmap is ready, so every
        // callback runs off the calling thread.
        Thread { loadLayers(image, this) }.start()
    }

    private fun loadLayers(image: ParallaxImage, provider: ParallaxPreviewProvider) {
        try {
            image.layers.forEachIndexed { i, layer ->
                val size = DynamicParams.previewSize
                // Each layer is requested as a square whose side is the preview height.
                provider.onLayerBitmap(
                    layer.index,
                    loadBitmap(
                        layer.url,
                        Resolution(size.height, size.height)
                    )
                )
                // Progress is the zero-based position, so three layers report 0, 1 and 2.
                provider.onProgress?.invoke(i)
            }
            if (provider.onLayerMask != null) {
                image.layers.forEach { layer ->
                    layer.mask?.let {
                        provider.onLayerMask!!(layer.index, loadBitmap(it.url, Resolution(512, 512)))
                    }
                }
            }
            provider.onLoad?.invoke()
        } catch (th: Throwable) {
            // Any failure, including one from a blocking Glide get, stops the remaining loads and
            // skips onLoad.
            provider.onError?.invoke(th)
        }
    }

    private fun loadBitmap(url: String, bitmapSize: Resolution): Bitmap {
        val target = requestManager.applyDefaultRequestOptions(
            RequestOptions().override(bitmapSize.width, bitmapSize.height)
        ).asBitmap().load(url).submit(bitmapSize.width, bitmapSize.height)
        synchronized(targets) { targets.add(target) }
        // Blocks until Glide finishes, and throws if the load fails or is cancelled.
        return target.get()
    }

    fun init(image: ParallaxImage) {
        this.image = image
        notifyImageReady()
    }

    override fun destroy() {
        clearTargets()
    }

    private fun clearTargets() {
        synchronized(targets) {
            targets.forEach { requestManager.clear(it) }
            targets.clear()
            targets.trimToSize()
        }
    }

}
