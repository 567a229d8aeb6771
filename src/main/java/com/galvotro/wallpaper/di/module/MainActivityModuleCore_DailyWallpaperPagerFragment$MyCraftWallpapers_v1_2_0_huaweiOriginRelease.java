/*
 * Registers DailyWallpaperPagerFragment with Dagger's Android injection. The nested subcomponent's
 * factory is bound into the injector map, keyed by the fragment's class. An injection request for
 * that fragment finds the factory there, builds a subcomponent and injects the instance.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.class
)
public abstract class MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(DailyWallpaperPagerFragment.class)
    public abstract AndroidInjector.Factory<?> bindDailyWallpaperPagerFragmentFactory(DailyWallpaperPagerFragmentSubcomponent.Factory builder);

    /**
     * Without modules, this subcomponent draws every binding from its parent. PerFragment reuses
     * scoped objects within one subcomponent, which is created anew for each injection request.
     */
    @Subcomponent
    @PerFragment
    public interface DailyWallpaperPagerFragmentSubcomponent extends AndroidInjector<DailyWallpaperPagerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyWallpaperPagerFragment> {
        }
    }
}
