/*
 * Copies the source into a pooled ARGB_8888 bitmap and blurs that copy. Its pixels are read into
 * an int array, run three times through a horizontal then a vertical box blur that uses a second
 * array as scratch, and written back. equals, hashCode and the disk cache key depend only on the
 * radius, so Glide treats two instances with the same radius as the same transformation.
 */
package com.galvotro.wallpaper.lib.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image with a box blur of the given radius in pixels, run three times over rows and
 * columns, which comes close to a Gaussian blur.
 */
class BlurTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.density = toTransform.density
        Canvas(bitmap).drawBitmap(toTransform, 0f, 0f, null)
        // A radius below 1 returns the unblurred copy.
        if (radius < 1) return bitmap

        val pixels = IntArray(width * height)
        val buffer = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(PASSES) {
            // The first call walks rows (length width, step 1, a new line every width pixels) into
            // buffer. The second walks columns (length height, step width, a new line every pixel)
            // back into pixels, so each pass ends with its result in pixels.
            boxBlur(pixels, buffer, width, height, 1, width)
            boxBlur(buffer, pixels, height, width, width, 1)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Averages each pixel over radius pixels on either side along lines of `length` pixels (a
     * line starts every `lineStep` pixels, its pixels lie `step` apart); edge pixels repeat past
     * the ends.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        // This keeps a running per-channel sum over the window. Example with radius 2: the window
        // is 5, and the first sum covers indices -2..2 clamped to 0,0,0,1,2, so the edge pixel
        // counts three times.
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            val start = line * lineStep
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            for (i in -radius..radius) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                // ushr keeps alpha unsigned; shr followed by 0xFF isolates the other channels.
                a += p ushr 24
                r += p shr 16 and 0xFF
                g += p shr 8 and 0xFF
                b += p and 0xFF
            }
            for (i in 0 until length) {
                // Integer division truncates each average, and every channel stays within 0..255.
                dst[start + i * step] = (a / window shl 24) or (r / window shl 16) or (g / window shl 8) or (b / window)
                val outPixel = src[start + (i - radius).coerceIn(0, length - 1) * step]
                // Sliding by one drops the pixel at i - radius and adds the one at i + radius + 1,
                // both clamped to the line, which keeps each step constant time.
                val inPixel = src[start + (i + radius + 1).coerceIn(0, length - 1) * step]
                a += (inPixel ushr 24) - (outPixel ushr 24)
                r += (inPixel shr 16 and 0xFF) - (outPixel shr 16 and 0xFF)
                g += (inPixel shr 8 and 0xFF) - (outPixel shr 8 and 0xFF)
                b += (inPixel and 0xFF) - (outPixel and 0xFF)
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = ID_HASH_CODE + radius * 1000

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The ID prefix keeps this key apart from other transformations that could write the same
        // number.
        messageDigest.update("$ID$radius".toByteArray(Key.CHARSET))
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius)"
    }

    companion object {
        private const val ID = "com.galvotro.wallpaper.lib.glide.BlurTransformation.1"
        private val ID_HASH_CODE = ID.hashCode()
        private const val PASSES = 3
    }
}
