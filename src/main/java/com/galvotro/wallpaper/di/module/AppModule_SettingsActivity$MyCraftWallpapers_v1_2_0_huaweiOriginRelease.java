/*
 * Registers SettingsActivity with Dagger's Android injection. The nested subcomponent's factory is
 * added to the class-keyed injector map. An injection request for a SettingsActivity fetches that
 * factory, creates a subcomponent and fills the activity's fields from it.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerActivity;
import com.galvotro.wallpaper.feature.settings.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.class
)
public abstract class AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindSettingsActivityFactory(SettingsActivitySubcomponent.Factory builder);

    /**
     * There are no modules, so any PerActivity-scoped objects must come from parent bindings. They
     * are reused only within one subcomponent, which means within one injected activity.
     */
    @Subcomponent
    @PerActivity
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {
        }
    }
}
