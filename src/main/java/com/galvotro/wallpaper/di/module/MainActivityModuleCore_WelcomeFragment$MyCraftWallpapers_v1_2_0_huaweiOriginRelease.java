/*
 * Declares the per-fragment subcomponent used to inject WelcomeFragment and exposes its factory to
 * the parent graph, so the fragment can be injected by class lookup.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module */
@dagger.Module(subcomponents = MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /** Subcomponent */
    @PerFragment
    @Subcomponent
    public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
        /** Subcomponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(WelcomeFragment.class)
    public abstract AndroidInjector.Factory<?> bindWelcomeFragmentInjectorFactory(WelcomeFragmentSubcomponent.Factory builder);
}
