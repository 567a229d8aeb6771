/*
 * Dagger module that provides one DoubleWallpapersAdapter per fragment scope, built with its
 * no-argument constructor.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

import com.galvotro.wallpaper.di.PerFragment

import dagger.Module
import dagger.Provides

@Module
class DoubleWallpaperAdapterModule {

    @PerFragment
    @Provides
    internal fun provideDoubleWallpaper(): DoubleWallpapersAdapter {
        return DoubleWallpapersAdapter()
    }
}
