/*
 * Contract for a source of parallax images: a context, callbacks for the image description, each
 * layer bitmap by index, optional masks, completion, errors and progress, and `destroy` to stop
 * delivery.
 */
package com.galvotro.wallpaper.feature.parallax.lib

import android.content.Context
import android.graphics.Bitmap
import com.lorvivia.domian.ParallaxImage

interface ParallaxImageProvider {

    val context: Context
    val onImage:(ParallaxImage)->Unit
    val onLayerBitmap:(Int, Bitmap?)->Unit
    val onLayerMask:((Int, Bitmap?)->Unit)?
    val onLoad:(()->Unit)?
    val onError:((Throwable)->Unit)?
    val onProgress:((Int)->Unit)?

    fun destroy()
}
