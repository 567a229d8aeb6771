/*
 * Holds process-wide screen, preview and language values. resetParams recomputes them from a
 * Context and writes them into long-lived Resolution objects in place, so code holding those
 * objects sees the new sizes. The property getters and resetParams share the object's lock.
 * previewOptions and screenOptions build Glide options from the current sizes on each read. After
 * the first resetParams call, any later call that changes a value fires changeListener.
 */
package com.galvotro.wallpaper.lib

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.bumptech.glide.request.RequestOptions
import com.galvotro.wallpaper.R
import com.lorvivia.domian.Lang
import com.lorvivia.domian.Resolution

object DynamicParams {
    /**
     * Cleared by the first resetParams call, which therefore never fires changeListener.
     */
    private var firstRun: Boolean = true

    @get:Synchronized
    val previewSize = Resolution()

    @get:Synchronized
    val screenSize = Resolution()

    @get:Synchronized
    val realScreenSize = Resolution()

    @get:Synchronized
    val parallaxPreviewSize = Resolution()

    /**
     * Starts as "en" and is changed only by resetParams, using detectSupportedLang.
     */
    @get:Synchronized
    var lang = "en"
        private set

    /**
     * Derived from the stored screen width alone: a width of 1080 gives 518 by 1140 after
     * truncation.
     */
    fun getParallaxSize(context: Context): Resolution {
        return Resolution(
                (screenSize.width * 0.48).toInt(),
                (screenSize.width * 1.056).toInt()
        )
    }

    /**
     * Returns the first configured locale's language code when Lang.LANGUAGES contains it,
     * otherwise "en".
     */
    fun detectSupportedLang(context: Context): String = with(context.resources.configuration.locales[0].language) {
        Lang.LANGUAGES.forEach {
            if (this == it) return this
        }

        return "en"
    }

    /**
     * Keeps the display's aspect ratio at the wallpaper's desired minimum height: a 1080x2400
     * display with a 2400 minimum height gives 1080x2400. With no desired height (0 or less) the
     * display's height is used, as WallpaperManager advises.
     */
    fun getWallpaperScreenSize(context: Context): Resolution {
        val point = Point()

        val result = Resolution()

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(point)

        result.height = WallpaperManager.getInstance(context).desiredMinimumHeight.takeIf { it > 0 } ?: point.y
        // With a 1080x2400 display and a desired height of 2880, the width becomes 1080 / 2400 *
        // 2880 = 1296.
        result.width = (point.x.toFloat() / point.y.toFloat() * result.height).toInt()

        return result
    }

    fun getDisplaySize(context: Context): Resolution {
        val point = Point()

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // If no default display is returned, the point stays at 0,0 and the result is 0x0.
        wm.defaultDisplay?.getRealSize(point)

        return Resolution(point.x, point.y)
    }

    /**
     * Sizes one cell of a three-column grid that keeps the display's aspect ratio after two line
     * widths of spacing are removed. On 1080x2400 with a 3 px line, the width is (1080 - 6) / 3 =
     * 358 and the height is 2400 * 358 / 1080 = 795 by integer division.
     */
    fun getGridThumbnailSize(context: Context): Resolution {
        val ds = getDisplaySize(context)

        val space = context.resources.getDimensionPixelSize(R.dimen.line_width_normal) * 2
        val width = (ds.width - space) / 3
        val height = (ds.height * width) / ds.width
        return Resolution(width, height)
    }

    /**
     * Glide shows the placeholder while loading and decodes the image to exactly the given width
     * and height.
     */
    fun createRequestOptions(resolution: Resolution): RequestOptions = RequestOptions()
            .placeholder(R.drawable.img_placeholder)
            .override(resolution.width, resolution.height)

    val previewOptions: RequestOptions
        get() = createRequestOptions(previewSize)

    val screenOptions: RequestOptions
        get() = createRequestOptions(screenSize)

    fun getApiLang(context: Context): String = with(context.resources.configuration.locales[0].language) {
        Lang.API_LANGUAGES.forEach {
            if (this == it) return this
        }

        return "en"
    }

    /**
     * Unlike the other two language helpers, this one falls back to "cn" rather than "en".
     */
    fun getCategoriesApiLang(context: Context): String = with(context.resources.configuration.locales[0].language) {
        Lang.CATEGORIES_API_LANGUAGES.forEach {
            if (this == it) return this
        }

        return "cn"
    }

    @Synchronized
    fun resetParams(context: Context) {
        var changed = false

        val previewSize = getGridThumbnailSize(context)
        if (previewSize != this.previewSize) {
            // Copies into the existing object rather than replacing it, because the property is
            // read-only and other code may hold the reference.
            this.previewSize.set(previewSize.width, previewSize.height)
            changed = true
        }

        val screenSize = getDisplaySize(context)
        if (screenSize != this.screenSize) {
            this.screenSize.set(screenSize.width, screenSize.height)
            changed = true
        }

        val realScreenSize = getWallpaperScreenSize(context)
        if (realScreenSize != this.realScreenSize) {
            this.realScreenSize.set(realScreenSize.width, realScreenSize.height)
            changed = true
        }

        // Computed after screenSize is updated, because getParallaxSize reads the stored screen
        // width.
        val parallaxPreviewSize = getParallaxSize(context)
        if (parallaxPreviewSize != this.parallaxPreviewSize) {
            this.parallaxPreviewSize.set(parallaxPreviewSize.width, parallaxPreviewSize.height)
            changed = true
        }

        detectSupportedLang(context).let {
            if (it != lang) {
                lang = it
                changed = true
            }
        }

        // The listener is only notified on changes after the first run
        if (!firstRun and changed)
            changeListener?.invoke()
        else
            firstRun = false
    }

    /**
     * Single callback slot: assigning replaces any previous listener, and null turns notification
     * off.
     */
    var changeListener: (() -> Unit)? = null
}
