/*
 * Makes WelcomeInfoFragment injectable by declaring a per-fragment child subcomponent of the
 * including graph and publishing that subcomponent's factory for class-based lookup.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module */
@dagger.Module(subcomponents = MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /** Subcomponent */
    @PerFragment
    @Subcomponent
    public interface WelcomeInfoFragmentSubcomponent extends AndroidInjector<WelcomeInfoFragment> {
        /** Subcomponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeInfoFragment> {
        }
    }

    /**
     * Binds the factory into the map keyed by WelcomeInfoFragment.class, which the dispatching
     * injector reads to find the fragment's factory. Because lookup uses the exact class, this key
     * must match the fragment type that is actually injected.
     */
    @Binds
    @IntoMap
    @ClassKey(WelcomeInfoFragment.class)
    public abstract AndroidInjector.Factory<?> bindWelcomeInfoFragmentInjectorFactory(WelcomeInfoFragmentSubcomponent.Factory builder);
}
