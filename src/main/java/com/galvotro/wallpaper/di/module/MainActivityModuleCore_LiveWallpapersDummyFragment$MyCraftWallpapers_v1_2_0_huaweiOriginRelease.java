/*
 * Makes LiveWallpapersDummyFragment injectable by declaring a child subcomponent for it and
 * binding that subcomponent's factory into the class-keyed map. Removing either the subcomponents
 * entry or the binding leaves no injector for this fragment.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link LiveWallpapersDummyFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    /**
     * Never called, because the class exists only for its annotations.
     */
    private MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    @PerFragment
    @Subcomponent
    public interface LiveWallpapersDummyFragmentSubcomponent
            extends AndroidInjector<LiveWallpapersDummyFragment> {

        /**
         * Dagger implements this interface, and calling create with a fragment yields an injector
         * whose inject call fills that fragment's injectable members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LiveWallpapersDummyFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(LiveWallpapersDummyFragment.class)
    public abstract AndroidInjector.Factory<?> bindLiveWallpapersDummyFragmentInjectorFactory(
            LiveWallpapersDummyFragmentSubcomponent.Factory builder);
}
