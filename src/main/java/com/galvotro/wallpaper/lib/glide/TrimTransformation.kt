/*
 * Scales a bitmap to cover a fixed width and height and centers it, cropping whatever overflows,
 * by drawing through a scale-then-translate matrix onto a pooled bitmap. transform validates
 * Glide's requested size but builds the output from the constructor's width and height. Equality,
 * hash code and cache key use only imageUrl, so instances with the same URL but different sizes
 * compare equal and share a cache key.
 */
package com.galvotro.wallpaper.lib.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util
import java.security.MessageDigest

class TrimTransformation(private var imageUrl: String, private var width: Int, private var height: Int) : Transformation<Bitmap> {

    private fun trimBitmap(pool: BitmapPool, toTransform: Bitmap): Bitmap {
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        // Each ratio is target over source, so a source bigger than the target is scaled down.
        var scale = width.toFloat() / toTransform.width
        val tempScale = height.toFloat() / toTransform.height

        // Keeping the larger ratio makes the scaled source cover both sides; e.g. a 500x1000
        // source into 300x300 gives scale 0.6, a scaled size of 300x600, targetX 0 and targetY
        // -150.
        if (tempScale > scale) {
            scale = tempScale
        }
        // targetX holds the full horizontal spare space and is halved at the translate, while
        // targetY is already halved, so both axes end up centered.
        val targetX = width - toTransform.width * scale
        val targetY = (height - toTransform.height * scale) / 2f
        val matrix = Matrix()
        matrix.reset()
        // Scaling comes before the translation, so the offsets are measured in output pixels.
        matrix.postScale(scale, scale)
        matrix.postTranslate(targetX / 2, targetY)
        canvas.drawBitmap(toTransform, matrix, null)
        return bitmap
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        require(Util.isValidDimensions(outWidth, outHeight)) {
            ("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL")
        }

        val pool = Glide.get(context).bitmapPool
        val toTransform = resource.get()
        val transformed = trimBitmap(pool, toTransform)

        return if (toTransform == transformed) {
            resource
        } else {
            BitmapResource.obtain(transformed, pool)!!
        }
    }


    override fun equals(other: Any?): Boolean {
        return other is TrimTransformation && other.imageUrl == imageUrl
    }

    override fun hashCode(): Int {
        return ID_HASH_CODE + imageUrl.hashCode() * 10
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("$ID${imageUrl.hashCode()}").toByteArray(Key.CHARSET))
    }

    override fun toString(): String {
        return "TrimTransformation(maskId=${imageUrl.hashCode()})"
    }

    companion object {
        private const val ID = "com.lorvivia.wallpager.glede.TrimTransformation.1"
        private const val ID_HASH_CODE = -1338372164
        private val paint = Paint()
    }
}
