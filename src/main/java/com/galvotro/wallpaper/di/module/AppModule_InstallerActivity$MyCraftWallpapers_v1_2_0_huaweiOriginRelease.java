/*
 * Lets Dagger's Android injection inject InstallerActivity. The nested subcomponent's factory is
 * placed in the class-keyed injector map. An injection request for the activity uses it to build a
 * subcomponent and populate the instance's fields.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerActivity;
import com.galvotro.wallpaper.feature.installer.InstallerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.class
)
public abstract class AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(InstallerActivity.class)
    public abstract AndroidInjector.Factory<?> bindInstallerActivityFactory(InstallerActivitySubcomponent.Factory builder);

    /**
     * InstallerActivityModule adds bindings that are visible only inside this subcomponent, on top
     * of those from the parent. PerActivity keeps each scoped binding for the life of one
     * subcomponent.
     */
    @Subcomponent(
        modules = {InstallerActivityModule.class}
    )
    @PerActivity
    public interface InstallerActivitySubcomponent extends AndroidInjector<InstallerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InstallerActivity> {
        }
    }
}
