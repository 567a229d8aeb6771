/*
 * Base for parallax renderers that adds image settings, layer descriptions and decoded layer
 * bitmaps keyed by layer index to Renderer's lifecycle.
 */
package com.galvotro.wallpaper.feature.parallax.engine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import com.galvotro.wallpaper.lib.DynamicParams
import com.lorvivia.domian.Layer
import com.lorvivia.domian.Resolution

abstract class ImageRenderer(
        var resolution: Resolution = DynamicParams.parallaxPreviewSize,
        context: Context,
) : Renderer(context) {

    open var imageBackgroundColor = "#000000"
    open var imageResolution: Resolution = Resolution(0, 0)

    open var imageLayers: List<Layer> = arrayListOf()
    open var rotation: FloatArray = floatArrayOf(0f, 0f)
    var ratio = PointF(0f, 0f)

    @SuppressLint("UseSparseArrays")
    val bitmapLayers = hashMapOf<Int, Bitmap?>()
    var translationRatio = PointF(0f, 0f)

    /**
     * Writes under the map's own lock, which readers must also take; a null bitmap is stored as an
     * entry, not removed.
     */
    fun addBitmapLayer(index: Int, layer: Bitmap?) {
        synchronized(bitmapLayers) { bitmapLayers[index] = layer }
    }
}
