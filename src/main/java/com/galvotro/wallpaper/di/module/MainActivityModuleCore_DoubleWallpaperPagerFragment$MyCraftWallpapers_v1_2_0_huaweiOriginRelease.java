/*
 * Lets the installing component hand out a fresh injector for each DoubleWallpaperPagerFragment.
 * Naming the subcomponent in the module annotation makes its factory injectable, and the binding
 * below adds that factory to the map keyed by fragment class.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link DoubleWallpaperPagerFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * Bindings marked with the same annotation are shared within one subcomponent instance, so
     * each injected fragment gets its own set.
     */
    @PerFragment
    @Subcomponent
    public interface DoubleWallpaperPagerFragmentSubcomponent
            extends AndroidInjector<DoubleWallpaperPagerFragment> {

        /**
         * Its create method takes the fragment and binds it into the subcomponent, so the fragment
         * itself can be a dependency there.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DoubleWallpaperPagerFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DoubleWallpaperPagerFragment.class)
    public abstract AndroidInjector.Factory<?> bindDoubleWallpaperPagerFragmentInjectorFactory(
            DoubleWallpaperPagerFragmentSubcomponent.Factory builder);
}
