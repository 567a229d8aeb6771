/*
 * Lets Dagger's Android injection inject BaseActivity. The binding below adds the nested
 * subcomponent's factory to the injector map, keyed by the BaseActivity class. An injection
 * request for such an activity finds that factory, creates a subcomponent and fills the instance's
 * fields.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.ui.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.class
)
public abstract class AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(BaseActivity.class)
    public abstract AndroidInjector.Factory<?> bindBaseActivityFactory(BaseActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BaseActivity> {
        }
    }
}
