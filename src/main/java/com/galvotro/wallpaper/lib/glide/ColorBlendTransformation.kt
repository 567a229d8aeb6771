/*
 * Copies the source into a pooled ARGB_8888 bitmap, then paints a full-size rectangle in the
 * colour over it. The paint's alpha is the colour's own alpha multiplied by ratio. Example: an
 * opaque colour at ratio 0.4 gives alpha 102, so the colour covers about 40 percent. equals,
 * hashCode and the disk cache key depend on both the colour and the ratio.
 */
package com.galvotro.wallpaper.lib.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blends the image with a colour: ratio is the colour's share of the result, as in
 * ColorUtils.blendARGB (0 leaves the image as it is, 1 gives the plain colour).
 */
class ColorBlendTransformation(private val color: Int, private val ratio: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        bitmap.density = toTransform.density
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val paint = Paint().apply {
            color = this@ColorBlendTransformation.color
            // Setting alpha after the colour replaces the colour's own alpha; toInt truncates the
            // product.
            alpha = (Color.alpha(this@ColorBlendTransformation.color) * ratio).toInt()
        }
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is ColorBlendTransformation && other.color == color && other.ratio == ratio

    /**
     * Ratios that differ by at least 0.001 hash apart, while equals compares the exact floats.
     */
    override fun hashCode(): Int = ID_HASH_CODE + color * 31 + (ratio * 1000).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$color$ratio".toByteArray(Key.CHARSET))
    }

    override fun toString(): String {
        return "ColorBlendTransformation(color=$color, ratio=$ratio)"
    }

    companion object {
        private const val ID = "com.galvotro.wallpaper.lib.glide.ColorBlendTransformation.1"
        private val ID_HASH_CODE = ID.hashCode()
    }
}
