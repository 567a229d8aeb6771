/*
 * Scales a bitmap so it covers a fixed target size while keeping its aspect ratio, and crops the
 * overflow by drawing it into a pooled bitmap. The horizontal position is always centered, and
 * cropType only picks the vertical offset. Equality, hash code and disk cache key all derive from
 * width, height and cropType, so Glide reuses a cached result only when all three settings match.
 */
package com.galvotro.wallpaper.lib.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

open class CropTransformation(
    var width : Int,
    var height : Int,
    val cropType : CropType = CropType.CENTER
) : BitmapTransformation() {

    /**
     * Uses the width and height fields rather than Glide's outWidth and outHeight.
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // A zero width or height is replaced by the source size for this call only.
        val targetWidth = if (width == 0) toTransform.width else width
        val targetHeight = if (height == 0) toTransform.height else height
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val bitmap = pool.get(targetWidth, targetHeight, config)
        bitmap.setHasAlpha(true)

        // The larger ratio makes the scaled image cover both target sides; e.g. a 1000x500 source
        // into 400x400 gives max(0.4, 0.8) = 0.8, so w = 800, h = 400, x = -200 and, for CENTER, y
        // = 0.
        val scale = max(targetWidth / toTransform.width.toFloat(),
            targetHeight / toTransform.height.toFloat()
        )

        val w = toTransform.width * scale
        val h = toTransform.height * scale

        val x = (targetWidth - w) / 2
        val y = getVerticalOffset(h, targetHeight)

        val scaledRect = RectF(x, y, x + w, y + h)

        setCanvasBitmapDensity(toTransform, bitmap)

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, null, scaledRect, null)
        return bitmap
    }

    /**
     * Uses the height field as given, so here a zero height is not replaced by the source height.
     */
    fun getVerticalOffset(h: Float): Float = getVerticalOffset(h, height)

    private fun getVerticalOffset(h: Float, height: Int): Float = when(cropType) {
        CropType.TOP -> 0f
        CropType.BOTTOM -> height - h
        CropType.CENTER -> (height - h) / 2
    }

    override fun equals(other: Any?): Boolean =
        if (other is CropTransformation)
            other.width == width && other.height == height &&  other.cropType == cropType
        else false

    override fun hashCode(): Int =
        ID_HASH_CODE + width * 100000 + (height * 1000) + (cropType.ordinal * 10)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$width$height$cropType".toByteArray(Key.CHARSET))
    }

    override fun toString(): String {
        return "CropTransformation(width=$width, height=$height, cropType=$cropType)"
    }

    enum class CropType {
        TOP, CENTER, BOTTOM
    }

    open fun setCanvasBitmapDensity(toTransform: Bitmap, canvasBitmap: Bitmap){
        canvasBitmap.density = toTransform.density
    }

    companion object {
        private const val ID = "com.galvotro.wallpaper.lib.glide.1"
        private const val ID_HASH_CODE = -223913763
    }
}
