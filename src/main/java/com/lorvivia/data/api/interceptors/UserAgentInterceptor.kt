package com.lorvivia.data.api.interceptors

import android.os.Build
import com.galvotro.wallpaper.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's id and version and the device on every request, e.g.
 * "com.galvotro.wallpaper/1.2.0 (10200; Android 15; Google Pixel 8)". Characters OkHttp refuses
 * in a header value are dropped.
 */
class UserAgentInterceptor : Interceptor {
    private val userAgent = ("${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} " +
        "(${BuildConfig.VERSION_CODE}; Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})")
        .filter { it in ' '..'~' }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
