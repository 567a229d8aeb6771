/*
 * Connects WelcomeAgeFragment to dependency injection: a per-fragment subcomponent is declared as
 * a child of the graph that includes this module, and its factory is exposed for lookup.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module */
@dagger.Module(subcomponents = MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /** Subcomponent */
    @PerFragment
    @Subcomponent
    public interface WelcomeAgeFragmentSubcomponent extends AndroidInjector<WelcomeAgeFragment> {
        /** Subcomponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeAgeFragment> {
        }
    }

    /**
     * Maps WelcomeAgeFragment.class to the subcomponent factory. When the fragment is injected,
     * dagger-android finds this entry and creates a subcomponent for that one instance. Without
     * this binding, injection of the fragment fails at runtime because no factory is found.
     */
    @Binds
    @IntoMap
    @ClassKey(WelcomeAgeFragment.class)
    public abstract AndroidInjector.Factory<?> bindWelcomeAgeFragmentInjectorFactory(WelcomeAgeFragmentSubcomponent.Factory builder);
}
