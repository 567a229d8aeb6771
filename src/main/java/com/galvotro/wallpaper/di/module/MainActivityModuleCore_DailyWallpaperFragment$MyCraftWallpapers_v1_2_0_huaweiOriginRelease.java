/*
 * Lets Dagger's Android injection inject DailyWallpaperFragment. The nested subcomponent's factory
 * is placed in the class-keyed injector map. When such a fragment requests injection, the factory
 * is retrieved, a subcomponent is created and the fragment's members are filled from it.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.class
)
public abstract class MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(DailyWallpaperFragment.class)
    public abstract AndroidInjector.Factory<?> bindDailyWallpaperFragmentFactory(DailyWallpaperFragmentSubcomponent.Factory builder);

    /**
     * PerFragment makes scoped bindings live as long as this subcomponent. A separate subcomponent
     * is built for every fragment injection, so scoped objects stay per fragment.
     */
    @Subcomponent
    @PerFragment
    public interface DailyWallpaperFragmentSubcomponent extends AndroidInjector<DailyWallpaperFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyWallpaperFragment> {
        }
    }
}
