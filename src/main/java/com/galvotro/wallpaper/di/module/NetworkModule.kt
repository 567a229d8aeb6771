/*
 * Builds the single OkHttpClient for the app component.
 */
package com.galvotro.wallpaper.di.module

import android.content.Context
import com.galvotro.wallpaper.di.PerApplication
import com.lorvivia.core.Network
import com.lorvivia.data.api.interceptors.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class NetworkModule {
    /**
     * Starts from the Network builder for this Context and appends UserAgentInterceptor, so every
     * request made through this client passes through it. RepoModule's Repository receives this
     * instance.
     */
    @PerApplication
    @Provides
    internal fun okHttpClient(context: Context): OkHttpClient = Network.okHttpClient(context)
        .addInterceptor(UserAgentInterceptor())
        .build()
}
