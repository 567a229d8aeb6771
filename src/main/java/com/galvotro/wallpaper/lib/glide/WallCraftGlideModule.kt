/*
 * Configures the app-wide Glide instance. applyOptions sets an internal-storage disk cache sized
 * from the device's total data storage and installs default request options. registerComponents
 * routes GlideUrl loads through OkHttp.
 */
package com.galvotro.wallpaper.lib.glide

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.app.WallApp
import java.io.InputStream

@GlideModule
class WallCraftGlideModule : AppGlideModule() {

    private fun applyRequestOptions(builder: GlideBuilder) {
        // Set default options that will be used for all requests
        var requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_error_placeholder)
                .error(R.drawable.img_error_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.NORMAL)

        // Inside apply, format and disallowHardwareConfig change requestOptions in place, and
        // their return values are not used.
        requestOptions = requestOptions.apply {
            // Android O and later decode to ARGB_8888 with hardware bitmaps disallowed; earlier
            // versions prefer RGB_565, which uses half the memory per pixel but has no alpha.
            val decodeFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                DecodeFormat.PREFER_ARGB_8888
            else
                DecodeFormat.PREFER_RGB_565
            format(decodeFormat)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                disallowHardwareConfig()
        }

        builder.setDefaultRequestOptions(requestOptions)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        // Any Throwable while fetching the app's client, such as the application context not being
        // a WallApp, falls back to a default OkHttp factory.
        val okHttpClientFactory = try {
            OkHttpUrlLoader.Factory(
                    (context.applicationContext as WallApp).repository.okHttpClient
            )
        } catch (ignored: Throwable) {
            OkHttpUrlLoader.Factory()
        }
        // replace drops Glide's other GlideUrl-to-InputStream loaders, so network image loads go
        // through this factory alone.
        registry.replace(GlideUrl::class.java, InputStream::class.java, okHttpClientFactory)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)

        val discCacheSizeBytes = getDiscCacheSizeBytes()
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, discCacheSizeBytes))

        applyRequestOptions(builder)
    }

    companion object {
        private const val MEGABYTE = 1024 * 1024
        private const val MIN_DISK_CACHE_SIZE_MB = 250L
        private const val MAX_DISK_CACHE_SIZE_MB = 750L

        /**
         * Computes appropriate disk cache size based on device storage size.
         *
         * @return Number bytes for Glide disk cache size
         */
        fun getDiscCacheSizeBytes(): Long {
            // Total storage in GiB divided by 128, capped at 1, scales the 750 MB range above the
            // 250 MB floor: 64 GiB gives 0.5, so 375 + 250 = 625 MB, and 128 GiB or more gives
            // 1000 MB.
            var computedSize = getTotalDataBytes() / 1024.0 / 1024.0 / 1024.0 / 128L
            if (computedSize > 1) computedSize = 1.0

            return MEGABYTE * ((MAX_DISK_CACHE_SIZE_MB * computedSize).toLong() + MIN_DISK_CACHE_SIZE_MB)
        }

        private fun getTotalDataBytes(): Long {
            val path = Environment.getDataDirectory()
            val statFs = StatFs(path.path)

            return statFs.totalBytes
        }
    }
}
