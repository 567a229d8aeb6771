/*
 * Renders a bitmap through a GLFilter offscreen, either returning the result directly or, from a
 * new thread, posting it to a main-thread callback. Each path builds a GLRenderer and a
 * PixelBuffer, reads the bitmap, then releases the filter, the texture and the EGL objects.
 */
package com.lorvivia.gpuimage

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

object GLImage {

    fun checkGlV2(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val confInfo = am.deviceConfigurationInfo
        return confInfo.reqGlEsVersion >= 0x20000
    }

    fun bitmapFrom(context: Context, image: Bitmap, filter: GLFilter): Bitmap? {
        val renderer = GLRenderer(context, filter, image)
        val pixelBuffer = PixelBuffer(image.width, image.height, renderer)
        val bitmap = pixelBuffer.bitmap
        filter.destroy()
        // deleteImage only queues the deletion; the frame drawn by pixelBuffer.destroy runs it
        // while the context is still current.
        renderer.deleteImage()
        pixelBuffer.destroy()
        return bitmap
    }

    fun bitmapFrom(context: Context, image: Bitmap, filter: GLFilter, onBitmap: (Bitmap?) -> Unit) {
        // All steps stay on this one thread, because the EGL context is current only on the thread
        // that built the PixelBuffer.
        Thread {
            val renderer = GLRenderer(context, filter, image)
            val pixelBuffer = PixelBuffer(image.width, image.height, renderer)
            val bitmap = pixelBuffer.bitmap
            filter.destroy()
            renderer.deleteImage()
            pixelBuffer.destroy()
            Handler(Looper.getMainLooper()).post { onBitmap(bitmap) }
        }.start()
    }
}
