/*
 * Dagger module that creates injectors for the two favorites fragments, scoped per fragment, and
 * binds FavoritesViewModel into the ViewModel map under its class key.
 */
package com.galvotro.wallpaper.feature.favorites

import androidx.lifecycle.ViewModel
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class FavoritesModule {
    @PerFragment
    @ContributesAndroidInjector
    abstract fun favoritesFragment(): FavoritesFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun favoritesPagerFragment(): FavoritesPagerFragment

    @PerFragment
    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    abstract fun favoritesViewModel(model: FavoritesViewModel): ViewModel
}
