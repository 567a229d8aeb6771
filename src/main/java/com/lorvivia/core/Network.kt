package com.lorvivia.core

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The app's shared HTTP client setup; callers add their own interceptors and build it.
 */
@Suppress("UNUSED_PARAMETER")
object Network {
    fun okHttpClient(context: Context): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(Constants.DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(Constants.DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(Constants.DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
}
