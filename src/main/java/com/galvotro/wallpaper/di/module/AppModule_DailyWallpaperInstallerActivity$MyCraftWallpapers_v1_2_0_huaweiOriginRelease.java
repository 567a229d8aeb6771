/*
 * Registers DailyWallpaperInstallerActivity with Dagger's Android injection. The nested
 * subcomponent's factory is bound into the class-keyed injector map. An injection request for that
 * activity looks the factory up, builds a fresh subcomponent and injects the instance's members
 * from it.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerActivity;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.class
)
public abstract class AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(DailyWallpaperInstallerActivity.class)
    public abstract AndroidInjector.Factory<?> bindDailyWallpaperInstallerActivityFactory(DailyWallpaperInstallerActivitySubcomponent.Factory builder);

    /**
     * PerActivity ties scoped bindings to one subcomponent instance. Since a new subcomponent is
     * created for each injection request, scoped objects are not shared between activity
     * instances.
     */
    @Subcomponent
    @PerActivity
    public interface DailyWallpaperInstallerActivitySubcomponent extends AndroidInjector<DailyWallpaperInstallerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyWallpaperInstallerActivity> {
        }
    }
}
