/*
 * Lets Dagger's Android injection inject MainActivity. The factory of the nested subcomponent is
 * bound into the injector map under the MainActivity class key. An injection request for that
 * activity retrieves it, creates a subcomponent and injects the instance.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerActivity;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersModule;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule;
import com.galvotro.wallpaper.feature.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.class
)
public abstract class AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    public abstract AndroidInjector.Factory<?> bindMainActivityFactory(MainActivitySubcomponent.Factory builder);

    /**
     * The four listed modules contribute bindings visible only within this subcomponent, in
     * addition to the parent's bindings. Bindings scoped PerActivity are created once per
     * subcomponent, and each injection request builds a new subcomponent.
     */
    @Subcomponent(
        modules = {MainActivityModule.class, MainActivityValuesModule.class, FavoritesModule.class, DoubleWallpapersModule.class}
    )
    @PerActivity
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
