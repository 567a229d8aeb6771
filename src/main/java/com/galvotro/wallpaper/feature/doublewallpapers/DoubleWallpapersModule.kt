/*
 * Dagger wiring for the double-wallpaper feed. It generates an injector for
 * DoubleWallpapersFeedFragment whose per-fragment graph includes the adapter module. It also binds
 * DoubleWallpapersFeedViewModel into the ViewModel map under its own class key, scoped per
 * fragment.
 */
package com.galvotro.wallpaper.feature.doublewallpapers

import androidx.lifecycle.ViewModel

import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.di.ViewModelKey
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpaperAdapterModule

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class DoubleWallpapersModule {
    @PerFragment
    @ContributesAndroidInjector(
        modules = [
            DoubleWallpaperAdapterModule::class
        ]
    )
    internal abstract fun doubleWallpapersFeedFragment(): DoubleWallpapersFeedFragment

    @Binds
    @PerFragment
    @IntoMap
    @ViewModelKey(DoubleWallpapersFeedViewModel::class)
    abstract fun doubleWallpapersFeedViewModel(model: DoubleWallpapersFeedViewModel): ViewModel
}
