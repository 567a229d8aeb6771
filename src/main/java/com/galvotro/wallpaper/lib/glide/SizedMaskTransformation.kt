/*
 * Cuts a bitmap to the shape of a drawable mask. transform checks the requested size, then
 * applyMask draws the mask onto a pooled canvas sized from the screen width and paints the source
 * through an SRC_IN paint, so source pixels survive only where the mask has alpha. Equality, hash
 * code and cache key depend on maskId alone.
 */
package com.galvotro.wallpaper.lib.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util
import com.galvotro.wallpaper.lib.DynamicParams
import java.security.MessageDigest

class SizedMaskTransformation(private val maskId: Int) : Transformation<Bitmap> {

    private fun getMaskDrawable(context: Context, maskId: Int): Drawable {
        return ContextCompat.getDrawable(context, maskId) ?: throw IllegalArgumentException("maskId is invalid")
    }

    override fun transform(context: Context, resource: Resource<Bitmap>,
                           outWidth: Int, outHeight: Int): Resource<Bitmap> {

        // Throws IllegalArgumentException unless both sizes are positive or Target.SIZE_ORIGINAL;
        // the sizes are only checked, never used.
        require(Util.isValidDimensions(outWidth, outHeight)) {
            ("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL")
        }

        val pool = Glide.get(context).bitmapPool
        val toTransform = resource.get()
        val transformed = applyMask(context.applicationContext, pool, toTransform)

        // A new bitmap is wrapped with the pool so that it returns to the pool once released.
        return if (toTransform == transformed) {
            resource
        } else {
            BitmapResource.obtain(transformed, pool)!!
        }
    }

    private fun applyMask(context: Context, pool: BitmapPool, toTransform: Bitmap): Bitmap {
        val width = DynamicParams.screenSize.width
        // Height is the width times a fixed factor; a width of 1080 gives 1259 after truncation.
        val height = (width * 1.1666666f).toInt()
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val mask = getMaskDrawable(context.applicationContext, maskId)
        val canvas = Canvas(bitmap)
        mask.setBounds(0, 0, width, height)
        mask.draw(canvas)
        // The mask must be drawn first, because SRC_IN keeps the source colour only where the
        // canvas already has alpha. The source is drawn unscaled at the top left, so anything past
        // the canvas edge is cut off.
        canvas.drawBitmap(toTransform, 0f, 0f, maskPaint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is SizedMaskTransformation && other.maskId == maskId
    }

    override fun hashCode(): Int {
        return ID_HASH_CODE + maskId * 10
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("$ID$maskId").toByteArray(Key.CHARSET))
    }

    override fun toString(): String {
        return "SizedMaskTransformation(maskId=$maskId)"
    }

    companion object {
        private const val ID = "com.lorvivia.wallpager.glede.SizedMaskTransformation.1"
        private const val ID_HASH_CODE = -838637939
        private val maskPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
    }
}
