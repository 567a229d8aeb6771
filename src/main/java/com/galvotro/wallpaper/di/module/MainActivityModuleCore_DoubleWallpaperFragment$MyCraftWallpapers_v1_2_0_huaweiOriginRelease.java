/*
 * Registers a per-fragment injector for DoubleWallpaperFragment. The parent component that
 * installs this module can create the nested subcomponent, and the binding below publishes its
 * factory in a class-keyed map, so injection requests for that fragment class reach it.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link DoubleWallpaperFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    /**
     * Private, so the holder is never instantiated; Dagger only reads its annotations.
     */
    private MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    @PerFragment
    @Subcomponent
    public interface DoubleWallpaperFragmentSubcomponent
            extends AndroidInjector<DoubleWallpaperFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DoubleWallpaperFragment> {
        }
    }

    /**
     * The map key must be unique within a component, and a second module keyed on this class
     * causes a duplicate-key build error.
     */
    @Binds
    @IntoMap
    @ClassKey(DoubleWallpaperFragment.class)
    public abstract AndroidInjector.Factory<?> bindDoubleWallpaperFragmentInjectorFactory(
            DoubleWallpaperFragmentSubcomponent.Factory builder);
}
